/*
 * Ad layer for bidding mode, built on BaseAdPosition. Once the bid request returns a position
 * config, applyPositionConfig flattens it into a map from platform to eCPM. It then hands that
 * map, together with this node, to the inherited applyBidPrices. configLoadTime holds whatever
 * request duration the caller set.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 竞价模式下的广告层：广告位配置由竞价请求返回后再交给本层，按返回的各平台价格定出竞价结果
 */
public abstract class AdLeafNode extends BaseAdPosition {

    /** 本次配置请求耗时（毫秒） */
    public long configLoadTime;

    public AdLeafNode(AdContext adContext, PositionConfigBean positionConfig) {
        super(adContext, positionConfig);
    }

    public void setConfigLoadTime(long configLoadTime) {
        this.configLoadTime = configLoadTime;
    }

    /**
     * 应用竞价请求返回的广告位配置：以各平台返回的价格求出竞价结果
     */
    public void applyPositionConfig(PositionConfigBean config) {
        Map<String, Double> prices = new HashMap<>();
        if (config != null && config.getAdConfig() != null) {
            for (PositionConfigBean.PositionConfigItem item : config.getAdConfig()) {
                // A platform listed twice keeps the later price; a null config or null list still
                // passes an empty map on.
                prices.put(item.getAdPlatform(), item.getEcpmPrice());
            }
        }
        applyBidPrices(prices, this);
    }

}
