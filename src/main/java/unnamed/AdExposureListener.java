package unnamed;

/**
 * 广告曝光监听，由接入方在 SDK 初始化参数中传入
 */
public interface AdExposureListener {
}
