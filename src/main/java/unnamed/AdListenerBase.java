package unnamed;

/**
 * 广告监听基类
 */
public interface AdListenerBase {
}
