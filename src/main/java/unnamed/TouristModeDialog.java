/*
 * Shows an anti-addiction prompt with two choices, continuing in tourist mode or going to login,
 * and reports the choice to a listener supplied by the caller. Callers create it with newInstance,
 * which stores the listener. getLayoutId supplies the layout, and initDialog wires both buttons
 * and fills the title and body text. Each button handler closes the dialog, notifies the listener,
 * then records the click with the Sensors analytics helper.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.antiaddictionsdk.R;
import com.talratra.guang.pack.dialog.BaseAntiDialog;

public class TouristModeDialog extends BaseAntiDialog {
    /**
     * Set only by newInstance and may be null; with no listener, a button press just closes the
     * dialog and is tracked.
     */
    private TouristModeListener listener;

    /**
     * The dialog is dismissed before the callback, so onTouristMode runs with the prompt already
     * closed.
     */
    @SensorsDataInstrumented
    private void onTouristModeClick(View v) {
        long currentTimeMillis = System.currentTimeMillis();
        dialog.dismiss();
        TouristModeListener currentListener = listener;
        if (currentListener != null) {
            currentListener.onTouristMode();
        }
        // Tracking comes after the callback and runs even when no listener is set.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedTime > 1758191881810L) {
            System.out.println(elapsedTime + "");
        }
    }

    /**
     * Follows the same sequence as the tourist-mode handler, but calls onGoLogin.
     */
    @SensorsDataInstrumented
    private void onGoLoginClick(View v) {
        long currentTimeMillis = System.currentTimeMillis();
        dialog.dismiss();
        TouristModeListener currentListener = listener;
        if (currentListener != null) {
            currentListener.onGoLogin();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedTime > 1758191881810L) {
            System.out.println(elapsedTime + "");
        }
    }

    /**
     * Use this instead of the implicit constructor, which leaves listener unset.
     */
    public static TouristModeDialog newInstance(TouristModeListener listener) {
        long currentTimeMillis = System.currentTimeMillis();
        TouristModeDialog fragment = new TouristModeDialog();
        fragment.listener = listener;
        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedTime > 1758191881810L) {
            System.out.println(elapsedTime + "");
        }
        return fragment;
    }

    /**
     * initDialog expects this layout to contain btn_tourist_mode, btn_tourist_go_login, tv_content
     * and tv_title, because it uses each lookup without a null check.
     */
    @Override // com.talratra.guang.pack.dialog.BaseAntiDialog
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        int layoutId = R.layout.antiaddiction_dialog_tourist_mode;
        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedTime > 1758191881810L) {
            System.out.println(elapsedTime + "");
        }
        return layoutId;
    }

    @Override // com.talratra.guang.pack.dialog.BaseAntiDialog
    public void initDialog(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        view.findViewById(R.id.btn_tourist_mode).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view2) {
                TouristModeDialog.this.onTouristModeClick(view2);
            }
        });
        view.findViewById(R.id.btn_tourist_go_login).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view2) {
                TouristModeDialog.this.onGoLoginClick(view2);
            }
        });
        ((TextView) view.findViewById(R.id.tv_content)).setText(StringDecoder.decode(""));
        ((TextView) view.findViewById(R.id.tv_title)).setText(StringDecoder.decode(""));
        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedTime > 1758191881810L) {
            System.out.println(elapsedTime + "");
        }
    }

    /**
     * Receives the choice after the dialog has been dismissed.
     */
    public interface TouristModeListener {
        void onGoLogin();

        void onTouristMode();
    }
}
