/*
 * Looks up an ad-source entry in AdSourceManager by a string tag and creates, by reflection, a
 * class named in that entry: the loader provider class, used to build an AdLoader, or the
 * controller class, which becomes an AbstractPrivacyController. loadAd uses the controller's
 * getLogTag() as its lookup key. A controller obtained from getAdConfig(tag) therefore leads back
 * to the same entry whenever its log tag equals that tag. Missing entries and failed instantiation
 * give null rather than an exception. Each method also measures its own elapsed time.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory2 {

    /**
     * 创建广告加载器
     */
    public static AdLoader loadAd(Context context,
                                  AbstractPrivacyController privacyController,
                                  PositionConfigBean.PositionConfigItem posConfig,
                                  AdListener listener,
                                  AdSlotState slotState,
                                  String slotId) {
        long startTime = System.currentTimeMillis();

        String tag = StringDecoder.decode("") + slotId + StringDecoder.decode("");
        // A null controller does not throw here. The lookup is made with an empty key, and if a
        // provider is found the null controller is still passed on to createLoader.
        String providerName = privacyController != null ? privacyController.getLogTag() : "";

        // 1. 从 AdSourceManager 中获取广告配置信息的AdConfigEntry对象
        AdConfigEntry configEntry = AdSourceManager.getConfig(providerName);

        // 2. 获取 AdConfigEntry 对象中指向的加载器类的实例化对象
        AdLoaderProvider provider = configEntry != null ? instantiateLoader(configEntry.loaderClass) : null;

        if (provider != null) {
            // 3. 创建广告加载器AdLoader对象
            AdLoader adLoader = provider.createLoader(context, privacyController, posConfig, listener, slotState, slotId);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1758191877763L) {
                System.out.println(elapsed + "");
            }
            // This can still be null if the provider's createLoader returns null.
            return adLoader;
        }

        // 加载器不存在
        AppLogger.error(tag, StringDecoder.decode("") + providerName + StringDecoder.decode(""));

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191877763L) {
            System.out.println(elapsed + "");
        }
        // Callers must handle null, which covers both an unknown key and a loader class that could
        // not be instantiated.
        return null;
    }

    /**
     * 实例化广告加载器
     */
    private static AdLoaderProvider instantiateLoader(Class<?> clazz) {
        long startTime = System.currentTimeMillis();

        try {
            // newInstance needs an accessible no-argument constructor. A null class gives a
            // NullPointerException, and a class that is not an AdLoaderProvider gives a
            // ClassCastException. Both are caught below along with instantiation errors, so every
            // failure becomes null.
            AdLoaderProvider result = (AdLoaderProvider) clazz.newInstance();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1758191877763L) {
                System.out.println(elapsed + "");
            }
            return result;
        } catch (Exception e) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1758191877763L) {
                System.out.println(elapsed + "");
            }
            return null;
        }
    }

    /**
     * 实例化配置类
     */
    private static AbstractPrivacyController instantiateConfig(Class<?> clazz) {
        long startTime = System.currentTimeMillis();

        AbstractPrivacyController result = null;
        // Unlike instantiateLoader, a null class is checked here up front instead of being left to
        // the catch.
        if (clazz != null) {
            try {
                result = (AbstractPrivacyController) clazz.newInstance();
            } catch (Exception e) {
                result = null;
            }
        }

        // The log line is written only when instantiation succeeded.
        if (result != null) {
            AppLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + result.getLogTag() + StringDecoder.decode("") + result);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191877763L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * 获取广告配置
     */
    public static AbstractPrivacyController getAdConfig(String tag) {
        long startTime = System.currentTimeMillis();

        // Uses the same lookup as loadAd but reads the entry's controllerClass instead of its
        // loaderClass.
        AdConfigEntry entry = AdSourceManager.getConfig(tag);
        if (entry != null) {
            AbstractPrivacyController result = instantiateConfig(entry.controllerClass);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1758191877763L) {
                System.out.println(elapsed + "");
            }
            return result;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191877763L) {
            System.out.println(elapsed + "");
        }
        return null;
    }
}
