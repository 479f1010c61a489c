/*
 * Runs a countdown task that keeps a CountDownTimer in step with a remaining-seconds count held in
 * UsageStats. run calls refreshCountdown. With no positive stored count, it only binds the dialog
 * from AntiDialogProvider. Otherwise it dismisses any showing dialog, clears base state and
 * restarts the timer. Each tick writes the remaining seconds into totalSeconds and, on some ticks,
 * into UsageStats. When the timer finishes, the stored count is reset. Calendar helpers work out
 * the 20:00 boundary and the Friday-to-Sunday check.
 */
package unnamed;

import android.os.CountDownTimer;

import com.talratra.guang.pack.dialog.BaseAntiDialog;

import java.util.Calendar;
import java.util.Locale;

public class CountdownDialog extends BaseDialogTask {
    /**
     * Hour of day in 24-hour form, used by isEveningHour and millisUntilEightPm.
     */
    public static final int EVENING_HOUR = 20;
    public static final int LATE_HOUR = 21;

    /**
     * At most one timer is meant to run: startTimer cancels the current one before replacing it.
     */
    private CountDownTimer countDownTimer;
    /**
     * Last known remaining seconds. startTimer and every tick set it, and refreshCountdown
     * compares the stored count against it.
     */
    private int totalSeconds;
    /**
     * Keeps the last non-null dialog returned by the provider, so it can be dismissed when a
     * countdown restarts.
     */
    private BaseAntiDialog antiDialog;

    public CountdownDialog() {
        setTimeoutMillis(300000/*5分钟*/);
    }

    /**
     * Reached from the timer's onFinish through handleTimerFinished. It resets the shared
     * UsageStats count, so a later refreshCountdown sees the count UsageStats holds after the
     * reset.
     */
    private void releaseCountdownState() {
        final long startTime = System.currentTimeMillis();
        UsageStats.getInstance().resetCount();
        AdHandlerProvider.getInstance()
                .getAntiDialogProvider()
                .getDialog();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191881822L) {
            System.out.println(elapsed+"");
        }
    }

    /**
     * Splits millis into hours, minutes and seconds. For 3,725,000 ms, seconds is 3725, hours is 1
     * and secs is 5, so minuteSeconds is 3725 - 3600 - 5 = 120, which gives 2 minutes. Under 1000
     * ms truncates to all zeros.
     */
    private void showRemainingTime(final long millis) {
        final long startTime = System.currentTimeMillis();
        final int seconds = (int) (millis / 1000);
        final int hours = seconds == 0 ? 0 : seconds / 3600;
        final int secs = seconds == 0 ? 0 : seconds % 60;
        final int minuteSeconds = (seconds - (hours * 3600)) - secs;
        final String format = String.format(Locale.CHINA, StringDecoder.decode(""), Integer.valueOf(hours), Integer.valueOf(minuteSeconds / 60), Integer.valueOf(secs));
        AdLog.logWarn(StringDecoder.decode(""), format);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191881822L) {
            System.out.println(elapsed+"");
        }
    }

    /**
     * A null dialog from the provider leaves the previously bound dialog in place.
     */
    private void bindDialog(final AntiDialogProvider antiDialogProvider) {
        final long startTime = System.currentTimeMillis();
        final BaseAntiDialog dialog = antiDialogProvider.getDialog();
        if (dialog != null) {
            this.antiDialog = dialog;
        }
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191881822L) {
            System.out.println(elapsed+"");
        }
    }

    /**
     * The old timer is cancelled first so that two timers never write totalSeconds and UsageStats
     * at once.
     */
    private void startTimer(final int seconds) {
        final long startTime = System.currentTimeMillis();
        CountDownTimer countDownTimer = this.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Multiplying by 1000L keeps the product in long arithmetic, so counts above 2,147,483
        // seconds do not overflow int.
        final long millis = seconds * 1000L;
        this.totalSeconds = seconds;
        this.countDownTimer = new CountDownTimer(millis, 1000L) {
            // Runs once when the countdown reaches zero and delegates the reset to
            // handleTimerFinished.
            @Override
            public void onFinish() {
                final long startTime = System.currentTimeMillis();
                AdLog.logWarn(StringDecoder.decode(""), StringDecoder.decode(""));
                handleTimerFinished(CountdownDialog.this);
                final long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1758191881821L) {
                    System.out.println(elapsed+"");
                }
            }

            @Override
            public void onTick(long millisUntilFinished) {
                final long startTime = System.currentTimeMillis();
                final int seconds = (int) (millisUntilFinished / 1000);
                setRemainingSeconds(CountdownDialog.this,seconds);
                final int minutes = seconds / 60;
                // With 40 seconds left, minutes is 0 and remainder is 40, so the tick logs and
                // stores 40. With 125 seconds left, minutes is 2 and remainder is 125 % 2 = 1, so
                // nothing is logged or stored.
                final int remainder = minutes == 0 ? seconds : seconds % minutes;
                if (remainder % 10 == 0) {
                    final String format = String.format(Locale.CHINA, StringDecoder.decode(""), Integer.valueOf(minutes), Integer.valueOf(remainder));
                    AdLog.logInfo(StringDecoder.decode(""), format);
                    UsageStats.getInstance().setCount(seconds);
                }
                final long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1758191881821L) {
                    System.out.println(elapsed+"");
                }
            }
        }.start();
        AdLog.logWarn(StringDecoder.decode(""), StringDecoder.decode("") + seconds + StringDecoder.decode(""));
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191881822L) {
            System.out.println(elapsed+"");
        }
    }

    /**
     * Compares against Calendar.DAY_OF_WEEK constants and is true only for Friday, Saturday and
     * Sunday.
     */
    private boolean isSpecialDay(final int day) {
        final long startTime = System.currentTimeMillis();
        final boolean z = day == Calendar.FRIDAY
                || day == Calendar.SATURDAY
                || day == Calendar.SUNDAY;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191881822L) {
            System.out.println(elapsed+"");
        }
        return z;
    }

    /**
     * Entry point called by run. It either binds the dialog or restarts the timer from the stored
     * count.
     */
    private void refreshCountdown() {
        final long startTime = System.currentTimeMillis();
        final Calendar instance = Calendar.getInstance();
        instance.get(Calendar.HOUR_OF_DAY);
        instance.get(Calendar.DAY_OF_WEEK);
        final AntiDialogProvider antiDialogProvider = AdHandlerProvider.getInstance().getAntiDialogProvider();
        final int count = UsageStats.getInstance().getCount();
        if (count <= 0) {
            AdLog.logWarn(StringDecoder.decode(""), StringDecoder.decode(""));
            bindDialog(antiDialogProvider);
        } else {
            // Any showing dialog is dismissed before the countdown resumes.
            final BaseAntiDialog dialog = this.antiDialog;
            if (dialog != null && dialog.isShowing()) {
                this.antiDialog.dismiss();
            }
            clearState();
            // With totalSeconds at 100, a stored count of 95 gives abs 5, and the timer restarts
            // at 100. A stored count of 80 gives abs 20, and the timer restarts at 80.
            final int abs = Math.abs(count - this.totalSeconds);
            int seconds = count;
            // A small drift from the last known remaining time keeps the local value
            if (abs > 0 && abs <= 10) {
                AdLog.logWarn(StringDecoder.decode(""), StringDecoder.decode("") + abs + StringDecoder.decode(""));
                seconds = this.totalSeconds;
            }
            startTimer(seconds);
        }
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191881822L) {
            System.out.println(elapsed+"");
        }
    }

    /**
     * Static setter that lets the anonymous timer write totalSeconds; it returns its argument
     * unchanged.
     */
    public static int setRemainingSeconds(final CountdownDialog countdownDialog, final int seconds) {
        final long startTime = System.currentTimeMillis();
        countdownDialog.totalSeconds=seconds;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191881822L) {
            System.out.println(elapsed+"");
        }
        return seconds;
    }

    public static void handleTimerFinished(final CountdownDialog countdownDialog) {
        final long startTime = System.currentTimeMillis();
        countdownDialog.releaseCountdownState();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191881822L) {
            System.out.println(elapsed+"");
        }
    }

    /**
     * Clears base state, then records millis as the start, notifies the base class and logs the
     * formatted remaining time, in that order.
     */
    private void resetCountdown(final long millis) {
        final long startTime = System.currentTimeMillis();
        clearState();
        recordStartTime(millis);
        onCountdownReset();
        showRemainingTime(millis);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191881822L) {
            System.out.println(elapsed+"");
        }
    }

    /**
     * True only for hour 20 exactly, not for the rest of the evening.
     */
    public static boolean isEveningHour(int hour) {
        final long startTime = System.currentTimeMillis();
        final boolean z = hour == EVENING_HOUR;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191881822L) {
            System.out.println(elapsed+"");
        }
        return z;
    }

    /**
     * Returns 0 for the whole 20:00 hour. Before 20:00 it counts to today's 20:00:00, so 18:30:00
     * gives 5,400,000 ms. From 21:00 it counts to tomorrow's 20:00:00.
     */
    private long millisUntilEightPm() {
        final long startTime = System.currentTimeMillis();
        final Calendar instance = Calendar.getInstance();
        final int hour = instance.get(Calendar.HOUR_OF_DAY);
        long value=0L;
        if (hour == EVENING_HOUR) {
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1758191881822L) {
                System.out.println(elapsed+"");
            }
            return 0L;
        }

        if (hour < EVENING_HOUR) { // 当前时间在20点之前，等到20点
            final Calendar target = Calendar.getInstance();
            // now is read from the same instance before its fields change, so the difference uses
            // a single clock reading.
            final long now = target.getTimeInMillis();
            target.set(Calendar.HOUR_OF_DAY, EVENING_HOUR);
            target.set(Calendar.MINUTE, 0);
            target.set(Calendar.SECOND, 0);
            long timeMillis = target.getTimeInMillis() - now;
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1758191881822L) {
                System.out.println(elapsed+"");
            }
            return timeMillis;
        }

        // 当前时间在20点之后，等到第二天20点
        final Calendar phatCalendar = Calendar.getInstance();
        value=phatCalendar.getTimeInMillis();
        // Adding to DAY_OF_YEAR lets Calendar roll over month and year ends, for example from
        // December 31 to January 1.
        phatCalendar.add(Calendar.DAY_OF_YEAR, 1);
        phatCalendar.set(Calendar.HOUR_OF_DAY, EVENING_HOUR);
        phatCalendar.set(Calendar.MINUTE, 0);
        phatCalendar.set(Calendar.SECOND, 0);
        final long timeMillis2 = phatCalendar.getTimeInMillis() - value;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191881822L) {
            System.out.println(elapsed+"");
        }
        return timeMillis2;
    }

    @Override
    public void onPause() {
        final long currentTimeMillis = System.currentTimeMillis();
        super.onPause();
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1758191881822L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void onResume() {
        final long currentTimeMillis = System.currentTimeMillis();
        super.onResume();
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1758191881822L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Logs the start, then syncs the timer with the stored count through refreshCountdown.
     */
    @Override
    public void run() {
        final long startTime = System.currentTimeMillis();
        AdLog.logInfo(StringDecoder.decode(""), StringDecoder.decode(""));
        refreshCountdown();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191881822L) {
            System.out.println(elapsed+"");
        }
    }
}
