/*
 * Confirmation dialog of the anti-addiction flow: its text shows a date, its button label comes
 * from the app's string resources, and clicking the button calls the exit handler registered with
 * AuthManagerImpl. getContentText fills a decoded format string with the year, month and day
 * picked by getDisplayDate.
 */
package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.talratra.guang.antiaddictionsdk.R;

import java.util.Calendar;

public class ConfirmDialogButton extends AntiAddictionContentDialog {

    public ConfirmDialogButton() {
        setClickListener((View view) -> {
            long start = System.currentTimeMillis();
            //点击确认按钮时，触发防沉迷退出回调
            AddictionEventListener addictionEventListener = AuthManagerImpl.getInstance().getExitHandler();
            // When no handler is registered, no exit callback runs, but the click is still
            // reported to the tracking helper.
            if (addictionEventListener != null) {
                addictionEventListener.onExit();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1758191881817L) {
                System.out.println(elapsed + "ms)");
            }
        });
    }

    // 22点及以后取次日的年月日，否则取当天
    private int[] getDisplayDate() {
        long start = System.currentTimeMillis();
        Calendar instance = Calendar.getInstance();
        // Adding a day through Calendar rolls the month and year over, so at 23:10 on 31 December
        // the date becomes 1 January of the next year; before 22:00 nothing is added.
        instance.add(Calendar.DAY_OF_YEAR, instance.get(Calendar.HOUR_OF_DAY) >= 22 ? 1 : 0);
        int year = instance.get(Calendar.YEAR);
        // Calendar months are zero-based, so adding one gives 1 for January through 12 for
        // December.
        int month = instance.get(Calendar.MONTH) + 1;
        int day = instance.get(Calendar.DAY_OF_MONTH);
        int[] date = new int[]{year, month, day};
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1758191881817L) {
            System.out.println(elapsed + "ms)");
        }
        return date;
    }

    @Override
    public String getContentText() {
        long start = System.currentTimeMillis();

        // 获取展示日期的年月日
        int[] tomorrow = getDisplayDate();

        // 格式化文案
        String content = String.format(StringDecoder.decode("oc7ep/zcmfPyj8KM19Tl0NHejtbKl/3Jn+PR1o/ItrP0it3PmOrIldXIv62YnNumotfTpcvInMHxguaG1cfC0fzygfnJlPL8n/Dd2LLgtKnijefKns72leTAv7min+qCo9TdpO3anNz3jM6UAEi1ofGG4PKX3tuV789h16XMtaHniNTUluvBlsX/v4mKnNu5pO7lp/PansvzjPWQ1/X80d7VgvzklO3Fkf3t1YrAdgdjCoL4xVdIVxyMxbkXSXdSofnCeZflzEKd4t/ejva7mfCL98mW4vyW1uO/v6CcxICu+dOi8fA=")
                ,tomorrow[0], tomorrow[1], tomorrow[2]);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1758191881817L) {
            System.out.println(elapsed + "ms)");
        }
        return content;
    }

    @Override
    public String getButtonText() {
        long start = System.currentTimeMillis();
        // The application held by SdkFacade must be set before the dialog asks for its label.
        String buttonText = SdkFacade.getApplication().getString(R.string.module_anti_addiction_common_btn_confirm);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1758191881817L) {
            System.out.println(elapsed + "ms)");
        }
        return buttonText;
    }

}
