/*
 * Receives a BaseResponse through its single onResult method.
 */
package unnamed;

/**
 * 配置结果回调。
 */
public interface ResponseCallback {
    void onResult(BaseResponse response);
}
