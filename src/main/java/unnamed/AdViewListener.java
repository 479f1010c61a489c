/*
 * Binds a platform ad controller to the request that built it.
 */
package unnamed;

/**
 * 广告加载器接入平台广告：绑定平台创建的广告控制器及其请求
 */
public interface AdViewListener {
    void attachControllers(AdViewController adViewController, AdListener2 adListener);
}
