package unnamed;

/**
 * 配置数据回调：拉取（或读取缓存）完成后回传 {@link SyncSettings}。
 */
public interface LogAppender {

    void onConfig(SyncSettings settings);
}
