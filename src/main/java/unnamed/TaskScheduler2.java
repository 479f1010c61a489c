package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class TaskScheduler2 {
    private static final String timestampPattern = StringDecoder.decode("");
    private static final int defaultDelay = 300000;

    private static final int defaultPeriod = 1500000;
    private static Timer timer;
    private static AlarmScheduler alarm;

    public static void reschedule(long delay, long period) {
        long time = System.currentTimeMillis();
        {
            scheduleTask(delay, period);
        }
        long next = System.currentTimeMillis();
        long diff = next - time;
        if (diff > 1758191878012L) {
            System.out.println(diff + "");
        }
    }

    private static void log(String msg) {
        long time = System.currentTimeMillis();
        if (SdkFacade.isDebugConfig()) {
            Log.i(StringDecoder.decode(""), msg);
        }
        if (SdkFacade.getConfig() != null ? SdkFacade.getConfig().isFileLogEnabled() : false) {
            AppLogger.newTagBuilder(timestampPattern).isLoggable(msg);
        }
        long next = System.currentTimeMillis();
        long diff = next - time;
        if (diff > 1758191878012L) {
            System.out.println(diff + "");
        }
    }

    public static void runReport() {
        long time = System.currentTimeMillis();
        Application application = SdkFacade.getApplication();
        if (application != null) {
            {
                AdLoaderHub hub = AdLoaderHub.getInstance();
                {
                    hub.startAll();
                }
            }
            {
                JSONObject extra = new JSONObject();
                {
                    ErrorReporter3.report(StringDecoder.decode(""), extra);
                }
            }
            checkContext(application);
        }
        log(currentTimestamp() + StringDecoder.decode(""));
        long next = System.currentTimeMillis();
        long diff = next - time;
        if (diff > 1758191878012L) {
            System.out.println(diff + "");
        }
    }

    /**
     * 定时上报任务是否已安排（Timer 或闹钟定时器）
     */
    public static boolean isRunning() {
        return timer != null || alarm != null;
    }

    public static String currentTimestamp() {
        long time = System.currentTimeMillis();
        Date nowDate = new Date();
        SimpleDateFormat format = new SimpleDateFormat(StringDecoder.decode(""));
        String now = format.format(nowDate);
        long next = System.currentTimeMillis();
        long diff = next - time;
        if (diff > 1758191878012L) {
            System.out.println(diff + "");
        }
        return now;
    }

    public static void initialize() {
        long time = System.currentTimeMillis();
        if (SdkFacade.getConfig().getStrategy() != null) {
            {
                SdkFacade.getConfig().getStrategy().setSchedulerCallback(new AdStrategy.SchedulerCallback() {
                    @Override
                    public void reschedule(long interval, long period) {
                        long time = System.currentTimeMillis();
                        {
                            TaskScheduler2.reschedule(interval <= 0 ? defaultDelay : interval, period <= 0 ? defaultPeriod : period);
                        }
                        long next = System.currentTimeMillis();
                        long diff = next - time;
                        if (diff > 1758191878011L) {
                            System.out.println(diff + "");
                        }
                    }
                });
            }
        } else {
            {
                scheduleTask(defaultDelay, defaultPeriod);
            }
        }
        long next = System.currentTimeMillis();
        long diff = next - time;
        if (diff > 1758191878012L) {
            System.out.println(diff + "");
        }
    }

    private static void checkContext(Context context) {
        long time = System.currentTimeMillis();
        long next = System.currentTimeMillis();
        long diff = next - time;
        if (diff > 1758191878012L) {
            System.out.println(diff + "");
        }

    }

    private static void scheduleTask(long delay, long period) {
        long time = System.currentTimeMillis();
        {
            log(currentTimestamp() + StringDecoder.decode(""));
            if (SdkFacade.getApplication().getApplicationInfo().targetSdkVersion >= 31 && Build.VERSION.SDK_INT >= 31) {
                // 使用JDK Timer机制
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                {
                    timer = new Timer();
                    {
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                long time = System.currentTimeMillis();
                                {
                                    runReport();
                                }
                                long next = System.currentTimeMillis();
                                long diff = next - time;
                                if (diff > 1758191878011L) {
                                    System.out.println(diff + "");
                                }
                            }
                        }, delay, period);
                    }
                }
            } else {
                if (alarm != null) {
                    alarm.cancel(4);
                } else {
                    SchedulerFactory factory = SchedulerFactory.create(SdkFacade.getApplication());
                    alarm = factory.get(StringDecoder.decode(""));
                }
                alarm.schedule(4, delay, period, true, new AlarmScheduler.AlarmCallback() {
                    @Override
                    public void onAlarm(int taskId) {
                        long time = System.currentTimeMillis();
                        {
                            runReport();
                        }
                        long next = System.currentTimeMillis();
                        long diff = next - time;
                        if (diff > 1758191878012L) {
                            System.out.println(diff + "");
                        }
                    }
                });
            }
        }
        long next = System.currentTimeMillis();
        long diff = next - time;
        if (diff > 1758191878012L) {
            System.out.println(diff + "");
        }
    }
}
