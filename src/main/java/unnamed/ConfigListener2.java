/*
 * Single-method interface, so it can be given as a lambda.
 */
package unnamed;

/**
 * 配置上报结果回调：是否成功及失败原因
 */
public interface ConfigListener2 {
    void onResult(boolean success, String message);
}
