/*
 * Callback that receives a touch event and returns whether it handled it.
 */
package unnamed;

import android.view.MotionEvent;

public interface TouchEventListener {
    boolean handleTouch(MotionEvent ev);
}
