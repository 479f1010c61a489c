/*
 * Factory that each ad source registers. It builds an AdLoader from one position config item, the
 * privacy controller, the listener, the slot state and the slot ID.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告源登记的加载器工厂，按广告位配置创建该广告源的广告加载器
 */
public interface AdLoaderProvider {

    AdLoader createLoader(Context context, AbstractPrivacyController privacyController,
                          PositionConfigBean.PositionConfigItem posConfig, AdListener listener,
                          AdSlotState slotState, String slotId);

}
