/*
 * Lazily created singleton that holds one Toast for the whole application and shows messages
 * through it, skipping a message while that toast is still on screen. It learns whether the toast
 * is showing from attach and detach events on the toast's view. When the toast has no view, no
 * listener is registered and every message is shown.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

public class ToastHelper2 implements View.OnAttachStateChangeListener {

    private final Toast toast;
    private boolean attached;
    private boolean hasAttachListener = false;

    private static ToastHelper2 instance;

    public static ToastHelper2 getInstance() {
        long t1 = System.currentTimeMillis();
        if (instance == null) {
            synchronized (ToastHelper2.class) {
                // The check is repeated inside the lock so that two threads racing on first use
                // create only one instance.
                if (instance == null) {
                    instance = new ToastHelper2();
                }
            }
        }
        ToastHelper2 helper = instance;
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1758191881816L) {
            System.out.println(t2 + "");
        }
        return helper;
    }


    private ToastHelper2() {
        // The toast is created once with empty text; each later message replaces its text instead
        // of creating a new toast.
        this.toast = Toast.makeText(SdkFacade.getApplication(), "", Toast.LENGTH_SHORT);
        View view = toast.getView();
        if (view != null) {
            view.addOnAttachStateChangeListener(this);
            hasAttachListener = true;
        }
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        long t1 = System.currentTimeMillis();
        AppLogger.info(StringDecoder.decode(""), StringDecoder.decode(""));
        attached = true;
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1758191881816L) {
            System.out.println(t2 + "");
        }
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        long t1 = System.currentTimeMillis();
        AppLogger.info(StringDecoder.decode(""), StringDecoder.decode(""));
        attached = false;
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1758191881816L) {
            System.out.println(t2 + "");
        }
    }

    public synchronized void showMessage(String msg) {
        long t1 = System.currentTimeMillis();
        // Only show when the toast is not already on screen, or when attach state cannot be tracked.
        if (!attached || !hasAttachListener) {
            // Marks the toast as showing at once, before the attach callback arrives, so a second
            // call right after this one is dropped.
            attached = true;
            toast.setText(msg);
            toast.show();
        }
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1758191881816L) {
            System.out.println(t2 + "");
        }
    }
}
