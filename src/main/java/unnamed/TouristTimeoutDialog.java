/*
 * Builds a BaseAntiDialog with two buttons, exit and register. newInstance stores the listener,
 * and getLayoutId supplies the layout. initDialog connects both buttons and sets the title,
 * content and exit-button texts, choosing the content text by screen orientation. Either click
 * first dismisses the dialog, then notifies the listener if there is one, then reports the click
 * to Sensors Data tracking.
 */
package unnamed;

import android.content.res.Configuration;
import android.view.View;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.antiaddictionsdk.R;
import com.talratra.guang.pack.dialog.BaseAntiDialog;

public class TouristTimeoutDialog extends BaseAntiDialog {

    /**
     * Set only through newInstance. It may be null, in which case a click just dismisses the
     * dialog and records tracking.
     */
    private TouristDialogListener listener;

    /** 点击回调 */
    public interface TouristDialogListener {
        /** 点击注册 */
        void onRegisterClick();
        /** 点击退出游戏 */
        void onExitClick();
    }

    /** 创建弹框 */
    public static TouristTimeoutDialog newInstance(TouristDialogListener listener) {
        long currentTimeMillis = System.currentTimeMillis();
        // Creating the dialog with a plain constructor call skips this method and leaves listener
        // null.
        TouristTimeoutDialog dialog = new TouristTimeoutDialog();
        dialog.listener = listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1758191881810L) {
            System.out.println(elapsed + "");
        }
        return dialog;
    }

    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        int layoutId = R.layout.antiaddiction_dialog_tourist_timeout_mode;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1758191881810L) {
            System.out.println(elapsed + "");
        }
        return layoutId;
    }

    @Override
    public void initDialog(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // The lambdas send clicks to the private handlers, which dismiss, call back and track in
        // that order.
        view.findViewById(R.id.btn_tourist_exit).setOnClickListener(v -> onExitClick(v));
        view.findViewById(R.id.btn_tourist_go_register).setOnClickListener(v -> onRegisterClick(v));

        // The orientation is read from the view's configuration when initDialog runs. The content
        // text is picked once, and this code does not change it if the orientation changes later.
        boolean landscape = view.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        ((TextView) view.findViewById(R.id.tv_content)).setText(StringDecoder.decode(landscape ? "" : ""));
        ((TextView) view.findViewById(R.id.btn_tourist_exit)).setText(StringDecoder.decode(""));
        ((TextView) view.findViewById(R.id.tv_title)).setText(StringDecoder.decode(""));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1758191881810L) {
            System.out.println(elapsed + "");
        }
    }

    /** 点击注册按钮 */
    @SensorsDataInstrumented
    private void onRegisterClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // The inherited dialog is dismissed before the listener is called, so the callback runs
        // after dismissal has been requested.
        dialog.dismiss();
        if (listener != null) {
            listener.onRegisterClick();
        }
        // Tracking comes after the callback, so an exception thrown by the listener skips it.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1758191881810L) {
            System.out.println(elapsed + "");
        }
    }

    /** 点击退出游戏 */
    @SensorsDataInstrumented
    private void onExitClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // Mirrors the register handler with the same order of dismissal, callback and tracking,
        // but calls onExitClick on the listener.
        dialog.dismiss();
        if (listener != null) {
            listener.onExitClick();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1758191881810L) {
            System.out.println(elapsed + "");
        }
    }

}
