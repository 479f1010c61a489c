package unnamed;

/**
 * 应用级开关
 */
public class AppFlags {

    /**
     * 是否启用预置广告位配置
     */
    public static boolean ENABLED = true;
}
