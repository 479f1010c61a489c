package unnamed;

/**
 * 接入方提供的广告瀑布流设置，由启动配置原样转交给广告SDK
 */
public interface AdWaterfall2 {
}
