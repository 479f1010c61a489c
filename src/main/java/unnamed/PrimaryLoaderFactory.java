package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 首选广告加载器工厂：没有注册首选工厂时不创建，交由后续工厂创建加载器
 */
public class PrimaryLoaderFactory {

    public static AdLoader createLoader(Context context,
                                        AbstractPrivacyController provider,
                                        PositionConfigBean.PositionConfigItem item,
                                        AdListener listener,
                                        AdSlotState slotState,
                                        String placementId) {
        return null;
    }
}
