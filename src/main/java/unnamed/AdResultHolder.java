package unnamed;

import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;

/**
 * 广告位配置结果持有者：提供已取得的广告位配置（成功或失败及原因）
 */
public interface AdResultHolder {
    HighEcpmPositionConfigBean.HighEcpmPositionConfigItem getResult();
}
