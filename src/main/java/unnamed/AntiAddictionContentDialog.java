/*
 * Base dialog that shows one message and one button, with both texts supplied by subclasses.
 * initDialog looks up the two text views in the layout, fills them and wires the button. A click
 * dismisses the dialog, passes the click to any listener set with setClickListener, and then
 * reports it to the Sensors Data click tracker.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.antiaddictionsdk.R;
import com.talratra.guang.pack.dialog.BaseAntiDialog;

public abstract class AntiAddictionContentDialog extends BaseAntiDialog {

    private TextView contentView;
    private TextView buttonView;
    private View.OnClickListener clickListener;

    @Override
    public int getLayoutId() {
        return R.layout.antiaddiction_dialog_base_content;
    }

    public abstract String getContentText();

    public abstract String getButtonText();

    public void setClickListener(View.OnClickListener listener) {
        // The listener is read when the click happens, not in initDialog, so it may also be set
        // after the dialog has been built.
        clickListener = listener;
    }

    @Override
    public void initDialog(View rootView) {
        contentView = rootView.findViewById(R.id.tv_content);
        buttonView = rootView.findViewById(R.id.tv_btn);
        String contentText = getContentText();
        // A null text leaves whatever text the layout already holds.
        if (contentText != null) {
            contentView.setText(contentText);
        }

        String buttonText = getButtonText();
        if (buttonText != null) {
            buttonView.setText(buttonText);
        }
        buttonView.setOnClickListener(v -> onButtonClicked(v));
    }

    @SensorsDataInstrumented
    private void onButtonClicked(View v) {
        // Dismissing first means the listener runs after the dialog has closed; dialog is
        // inherited from BaseAntiDialog.
        dialog.dismiss();
        if (clickListener != null) {
            clickListener.onClick(v);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
