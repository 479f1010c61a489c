package unnamed;

/**
 * SDK 初始化结果回调：设备与账号初始化完成后通知是否成功及用户 ID
 */
public interface AdCallback2 {
    void onResult(boolean success, String userId);
}
