/*
 * Wraps one fallback-pool config item. The item is fixed at construction and returned unchanged by
 * getResult. A null item is stored and returned as null.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;

/**
 * 兜底广告池中一个待加载的广告池配置项：广告位加载时直接以它作为取得的广告位配置
 */
public class PoolItemSource {

    private final BottomAdPoolConfig.BottomAdPoolConfigItem item;

    public PoolItemSource(BottomAdPoolConfig.BottomAdPoolConfigItem item) {
        this.item = item;
    }

    public BottomAdPoolConfig.BottomAdPoolConfigItem getResult() {
        return item;
    }

}
