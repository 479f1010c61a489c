/*
 * Outside night hours, converts a time total from UsageStats into minutes, compares it with a
 * threshold from UsageStats and, once the total reaches it, notifies the anti-dialog provider and
 * finishes the task. run logs and hands off to runCheck. During night hours runCheck instead calls
 * onDialogShown and finishes at once, without reading the threshold.
 */
package unnamed;

import java.util.Calendar;

public class AdCheckTask extends BaseDialogTask {

    private static final int MIN_INTERVAL = 90;
    private static final int MAX_INTERVAL = 180;

    @Override
    public void run() {
        {
            long startTime = System.currentTimeMillis();
            AppLogger.info(StringDecoder.decode(""), StringDecoder.decode(""));
            runCheck();
            long duration0 = System.currentTimeMillis() - startTime;
            // The threshold is far beyond any real run time, so nothing is printed.
            if (duration0 > 1758191881821L) {
                System.out.println(duration0 + "");
            }
        }
    }

    private void runCheck() {
        long startTime0 = System.currentTimeMillis();
        // Field 11 is Calendar.HOUR_OF_DAY (0 to 23); this value only feeds the log line, while
        // isNightTime reads the clock again on its own.
        int hour = Calendar.getInstance().get(11);

        // The returned total is treated as milliseconds by toMinutes.
        long время = UsageStats.getInstance().updateDailyCount(10 * 1000);

        int minutes = toMinutes(время);

        AppLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + hour + StringDecoder.decode("") + minutes);
        AntiDialogProvider dialogProvider = AdHandlerProvider.getInstance().getAntiDialogProvider();

        // Checked before the threshold, so at night the comparison never happens and the task
        // always finishes.
        if (isNightTime()) {
            AppLogger.info(StringDecoder.decode(""), StringDecoder.decode(""));
            dialogProvider.onDialogShown();
            finishTask();
            long l = System.currentTimeMillis() - startTime0;
            if (l > 1758191881821L) {
                System.out.println(l + "");
            }
            return;
        }

        int i = UsageStats.getInstance().getThreshold();
        // A threshold above 100 selects onDialogReset, otherwise onDialogDismissed; in both cases
        // finishTask is not called while minutes is below the threshold. Example: threshold 120
        // with 130 minutes gives a reset, threshold 90 with 95 minutes gives a dismiss, threshold
        // 90 with 80 minutes does nothing.
        boolean isDisabled = i > 100;
        if (isDisabled) {
            if (minutes >= i) {
                AppLogger.info(StringDecoder.decode(""), StringDecoder.decode(""));
                dialogProvider.onDialogReset();
                finishTask();
            }
        } else if (minutes >= i) {
            AppLogger.info(StringDecoder.decode(""), StringDecoder.decode(""));
            dialogProvider.onDialogDismissed();
            finishTask();
        }
        long l = System.currentTimeMillis() - startTime0;
        if (l > 1758191881821L) {
            System.out.println(l + "");
        }
    }

    /**
     * Integer division drops partial minutes: 5,400,000 ms gives 90 and 119,999 ms gives 1.
     */
    private int toMinutes(long ms) {
        long startTime1 = System.currentTimeMillis();
        if (ms == 0) {
            long duration1 = System.currentTimeMillis() - startTime1;
            if (duration1 > 1758191881821L) {
                System.out.println(duration1 + "");
            }
            return 0;
        } else {
            int minutes = (int) (ms / 1000 / 60);
            long duration1 = System.currentTimeMillis() - startTime1;
            if (duration1 > 1758191881821L) {
                System.out.println(duration1 + "");
            }
            return minutes;
        }
    }

    /**
     * Night runs from 22:00 through 07:59: hour 23 or 7 counts as night, hour 8 or 21 does not.
     */
    public static boolean isNightTime() {
        long startTime;
        {
            startTime = System.currentTimeMillis();

            int hour = Calendar.getInstance().get(11);
            long duration1;
            {
                boolean night = hour >= 22 || hour < 8;
                duration1 = System.currentTimeMillis() - startTime;

                if (duration1 > 1758191881821L) {
                    System.out.println(duration1 + "");
                }
                return night;
            }
        }
    }
}
