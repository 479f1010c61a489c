/*
 * Listens to activity lifecycle callbacks to spot when the app is started again after a pause
 * longer than a timeout, and reports an event at that moment. onActivityPaused stores the pause
 * time in sessionTimer. onActivityStarted asks isSessionExpired whether the gap since that stored
 * value exceeds the timer's timeout. If it does, it records a launch time, resets the flag in
 * flagStore when set, and sends a JSON event through EventTracker. The other callbacks only run
 * the elapsed-time check.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 应用启动跟踪器类，用于跟踪应用的生命周期事件并记录相关数据
 * 实现Application.ActivityLifecycleCallbacks接口来监听Activity的生命周期变化
 */
public class AppLaunchTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * 日志标签，用于在日志中标识该类的输出
     */
    private static final String TAG = StringDecoder.decode("");

    /**
     * 标记是否已经上报过埋点事件
     */
    private boolean hasReported = false;

    /**
     * 用于存储和管理带时间戳的数据存储器
     */
    private TimedStore launchStore = new TimedStore();

    /**
     * 用于存储布尔标志位的存储器
     */
    private FlagStore flagStore = new FlagStore();

    /**
     * 过期值缓存，用于管理会话超时检测
     */
    private ExpiringValueCache sessionTimer = new ExpiringValueCache();

    /**
     * 记录当前的启动时间
     * 如果存储中没有保存启动时间，则记录当前时间作为启动时间
     */
    private void recordLaunchTime() {
        // The formatted current time is saved only when launchStore is empty, so a launch time
        // already stored is kept across later expired sessions.
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(launchStore.load())) { // 检查是否已有保存的启动时间
            // 记录当前时间为启动时间，并格式化后存储
            launchStore.save(DateUtil.formatMillis(System.currentTimeMillis(), StringDecoder.decode("")));
        }
        long endTime = System.currentTimeMillis();
        // Prints the elapsed milliseconds only when they exceed this fixed threshold; every method
        // in these files closes with the same check.
        if (endTime-startTime>1758191878111L){
            System.out.println((endTime-startTime)+"");
        }
    }

    /**
     * 判断会话是否已过期
     * 通过比较当前时间与上次保存的时间来判断是否超过了会话超时时间
     *
     * @return 如果会话已过期返回true，否则返回false
     */
    private boolean isSessionExpired() {
        long startTime = System.currentTimeMillis();
        // The clock reading is raised to a fixed lower bound, so a device clock set earlier than
        // that bound yields the bound itself rather than a smaller value.
        long currentTimeMillis = Math.max(System.currentTimeMillis(), 946656000000L); // 当前时间，不早于固定的下限时间

        // Math.abs counts the gap in either direction: with a timeout of 30000, a pause stored at
        // 100000 and now at 140000 gives 40000 > 30000, expired; a stored value 40000 ahead of now
        // also counts as expired.
        boolean isExpired = Math.abs(currentTimeMillis - sessionTimer.getValue()) > sessionTimer.getTimeout(); // 计算时间差并与超时阈值比较
        AppLogger.info(TAG, StringDecoder.decode("") + isExpired); // 记录会话状态信息

        long endTime = System.currentTimeMillis();
        if (endTime-startTime>1758191878111L){
            System.out.println((endTime-startTime)+"");
        }
        return isExpired; // 返回会话是否过期的状态
    }

    /**
     * Activity创建时的回调方法
     * 当前无具体实现逻辑
     *
     * @param activity 被创建的Activity实例
     * @param savedInstanceState 保存的实例状态
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        long startTime = System.currentTimeMillis();

        long endTime = System.currentTimeMillis();
        if (endTime-startTime>1758191878111L){
            System.out.println((endTime-startTime)+"");
        }
    }

    /**
     * Activity销毁时的回调方法
     * 当前无具体实现逻辑
     *
     * @param activity 被销毁的Activity实例
     */
    @Override
    public void onActivityDestroyed(Activity activity) {
        long startTime = System.currentTimeMillis();

        long endTime = System.currentTimeMillis();
        if (endTime-startTime>1758191878111L){
            System.out.println((endTime-startTime)+"");
        }
    }

    /**
     * Activity暂停时的回调方法
     * 保存当前时间到会话计时器中
     *
     * @param activity 暂停的Activity实例
     */
    @Override
    public void onActivityPaused(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Each pause overwrites the stored time, so the gap measured on the next start runs only
        // from the most recent pause.
        sessionTimer.saveValue(System.currentTimeMillis()); // 保存当前时间到会话计时器

        long endTime = System.currentTimeMillis();
        if (endTime-startTime>1758191878111L){
            System.out.println((endTime-startTime)+"");
        }
    }

    /**
     * Activity恢复时的回调方法
     * 当前无具体实现逻辑
     *
     * @param activity 恢复的Activity实例
     */
    @Override
    public void onActivityResumed(Activity activity) {
        long startTime = System.currentTimeMillis();

        long endTime = System.currentTimeMillis();
        if (endTime-startTime>1758191878111L){
            System.out.println((endTime-startTime)+"");
        }
    }

    /**
     * Activity保存实例状态时的回调方法
     * 当前无具体实现逻辑
     *
     * @param activity 保存状态的Activity实例
     * @param outState 保存状态的Bundle对象
     */
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        long startTime = System.currentTimeMillis();

        long endTime = System.currentTimeMillis();
        if (endTime-startTime>1758191878111L){
            System.out.println((endTime-startTime)+"");
        }
    }

    /**
     * Activity启动时的回调方法
     * 检查会话是否过期，如果过期则记录启动时间并上报埋点事件
     *
     * @param activity 启动的Activity实例
     */
    @Override
    public void onActivityStarted(Activity activity) {
        long startTime2 = System.currentTimeMillis();
        try {
            // Events are sent only for an expired session; a start within the timeout of the last
            // pause does nothing here.
            if (isSessionExpired()) { // 检查会话是否已过期
                recordLaunchTime(); // 记录启动时间

                if (flagStore.isFlagSet()) { // 检查标志位
                    flagStore.setFlag(false); // 重置标志位
                }

                JSONObject jsonObject = new JSONObject(); // 创建JSON对象用于存储埋点数据
                // hasReported is read before it is set true below, so this tracker's first event
                // carries false and every later event carries true.
                jsonObject.put(StringDecoder.decode(""), hasReported); // 添加是否已上报标志

                try {
                    // A failure while adding the activity class name is swallowed, so the event is
                    // still sent without that field.
                    jsonObject.put(StringDecoder.decode(""), activity.getClass().getName()); // 添加Activity名称
                } catch (Exception e) {
                    // 忽略异常
                }

                // A JSONException from the first put jumps to the catch below, skipping this
                // report and leaving hasReported unchanged.
                EventTracker.getShallows().trackProperties(StringDecoder.decode(""), jsonObject); // 上报事件
                hasReported = true; // 标记已上报
            }
        } catch (JSONException e) {
            e.printStackTrace(); // 打印JSON异常堆栈
        }


        long endTime2 = System.currentTimeMillis();
        if (endTime2-startTime2>1758191878111L){
            System.out.println((endTime2-startTime2)+"");
        }
    }

    /**
     * Activity停止时的回调方法
     * 当前无具体实现逻辑
     *
     * @param activity 停止的Activity实例
     */
    @Override
    public void onActivityStopped(Activity activity) {
        long startTime = System.currentTimeMillis();

        long endTime = System.currentTimeMillis();
        if (endTime-startTime>1758191878111L){
            System.out.println((endTime-startTime)+"");
        }
    }

}
