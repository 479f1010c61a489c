/*
 * When run, the task logs and then checks the login state. Only a state of 1 goes on to the stats
 * path; any other state logs and finishes the task. On the stats path, each pass adds a fixed
 * 10000 ms to a total kept by UsageStats and reads a stored count. If the count reaches 15 or the
 * total reaches one hour, the dialog refresh callback fires and the task finishes. Each method
 * also measures its own elapsed time and prints it only above a fixed threshold.
 */
package unnamed;

/**
 * 根据累计时长或计数触发清理的任务。
 */
public class CleanupTask extends BaseDialogTask {
    /** 一小时对应的毫秒数 */
    private static final int ONE_HOUR_MS = 60 * 60 * 1000;
    /** 触发清理的计数阈值 */
    private static final int MAX_COUNT = 15;


    private void refreshByState() {
        long t0 = System.currentTimeMillis();
        if (AuthManagerImpl.getInstance().getLoginState() == 1) {
            refreshWithStats();
        } else {
            AdLog.logInfo(StringDecoder.decode(""), StringDecoder.decode(""));
            finishTask();
        }
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1758191881822L) {
            System.out.println(dt + "");
        }
    }

    /**
     * 累加时长并读取计数，达到阈值时触发清理。
     */
    private void refreshWithStats() {
        long t0 = System.currentTimeMillis();
        final long oneHourTime = ONE_HOUR_MS;
        int TimePerClean = 10000;
        long totalTime1 = oneHourTime;
        // The value returned by addToTotal is used as the new total. For example, 3,590,000 plus
        // 10000 gives 3,600,000, which meets the one-hour limit below.
        long totalTime = UsageStats.getInstance().addToTotal(TimePerClean);
        int storedCount = UsageStats.getInstance().getStoredCount();

        AdLog.logInfo(StringDecoder.decode(""),
                StringDecoder.decode("") + totalTime + StringDecoder.decode("") + storedCount);

        // Either condition alone triggers the refresh; when neither holds, the task is not
        // finished here and only the timing check follows.
        if (storedCount >= MAX_COUNT || totalTime >= totalTime1) {
            // 触发清理
            AdHandlerProvider.getInstance().getAntiDialogProvider().onDialogRefresh();
            AdLog.logInfo(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            finishTask();
        }

        long dt = System.currentTimeMillis() - t0;
        if (dt > 1758191881822L) {
            System.out.println(dt + "");
        }
    }

    /** 核心执行逻辑 */
    @Override
    public void run() {
        // 开始时间计数
        long t0 = System.currentTimeMillis();
        AdLog.logInfo(StringDecoder.decode(""),
                StringDecoder.decode(""));
        refreshByState();
        // 结束时间计数
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1758191881822L) {
            System.out.println(dt + "");
        }
    }
}
