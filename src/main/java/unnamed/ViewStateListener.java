/*
 * Callback for a view's clicks and changes to its checked state.
 */
package unnamed;

import android.view.View;

public interface ViewStateListener {

    void onClick(View view);

    void onCheckedChange(boolean isChecked);
}
