package unnamed;

import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;

/**
 * 兜底广告池中一个待加载的广告池配置项，作为广告位加载的来源
 */
public class PoolItemSource {

    public final BottomAdPoolConfig.BottomAdPoolConfigItem item;

    public PoolItemSource(BottomAdPoolConfig.BottomAdPoolConfigItem item) {
        this.item = item;
    }

}
