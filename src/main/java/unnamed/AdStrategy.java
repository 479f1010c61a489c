package unnamed;

/**
 * 宿主提供的定时调度策略：SDK 通过 setSchedulerCallback 注册回调，策略按自己的节奏回调 reschedule
 */
public interface AdStrategy {

    void setSchedulerCallback(SchedulerCallback callback);

    /**
     * 调度回调：interval 为首次延迟，period 为之后的间隔
     */
    interface SchedulerCallback {
        void reschedule(long interval, long period);
    }
}
