package unnamed;

/**
 * 接入方提供的替补广告加载器类型，启动配置中以类的形式登记
 */
public interface AdReplaceLoader {
}
