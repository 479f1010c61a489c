package unnamed;

/**
 * 广告源注册信息：广告源标识、初始化控制器类、加载器类以及广告 SDK 的版本号与版本名
 */
public class AdConfigEntry {
    /** 广告源标识 */
    public String key;
    /** 广告源 SDK 的初始化控制器类 */
    public Class<?> controllerClass;
    /** 广告源的加载器类 */
    public Class<?> loaderClass;
    /** 广告源 SDK 版本号 */
    public int code;
    /** 广告源 SDK 版本名 */
    public String name;
}
