/*
 * Looks up the ad platforms listed in the launch config that SdkFacade holds. When there is no
 * config or no item list it returns an empty list, so callers can loop without a null check.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * 接入方在启动配置中登记的广告源（{@link AdLaunchConfig#getItems()}），按广告源标识查找。
 */
public class AdItemRegistry {

    private AdItemRegistry() {
    }

    public static List<AdItem> getAllItems() {
        AdLaunchConfig config = SdkFacade.getConfig();
        if (config == null || config.getItems() == null) {
            return new ArrayList<>();
        }
        return config.getItems();
    }

    public static AdItem findItem(String sourceKey) {
        for (AdItem item : getAllItems()) {
            // The match ignores case and the first match wins; a null key matches nothing.
            if (sourceKey != null && sourceKey.equalsIgnoreCase(item.getPlatform())) {
                return item;
            }
        }
        return null;
    }
}
