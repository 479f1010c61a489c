/*
 * Declares Bundle save and restore hooks, a setter for a child-attach and size-change listener,
 * and int state constants 0 to 2.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

public interface LifecycleCallbacks {

    int STATE_IDLE = 0;

    int STATE_ACTIVE = 1;

    int STATE_PAUSED = 2;

    interface PageChangeListener {

        void onChildAttached(View view, int i);

        void onSizeChanged(int i, int i2);
    }

    void onSaveState(@NonNull Bundle bundle);

    void onRestoreState(@NonNull Bundle bundle);

    void setStateListener(PageChangeListener pageChangeListener);
}
