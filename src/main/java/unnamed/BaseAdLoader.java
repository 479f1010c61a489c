/*
 * Waterfall ad layer base that fills itself from a position config on its first load. The
 * constructor builds an AdListLoader. When the layer is empty and not yet listed, onSourceReady
 * lists the entries and loads them, then posts the waterfall's own onSourceReady through
 * TaskExecutor2. Subclasses supply the bid hooks, the id and the skip check.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 按广告位配置与竞价策略加载的广告层基类：在瀑布流广告层之上加入策略检查与竞价结果的钩子
 */
public abstract class BaseAdLoader extends AdWaterfall {

    /**
     * Static, so ids start at 1 and rise across all subclass instances in the process.
     */
    private static final AtomicInteger INSTANCE_COUNTER = new AtomicInteger();

    /** 本进程内每个广告层实例的序号 */
    public final int instanceId = INSTANCE_COUNTER.incrementAndGet();

    public String typeName;

    /** 广告策略是否已应用到本层 */
    public boolean strategyApplied;

    /** 由广告位配置排出本层的加载器（自动策略与竞价模式的层创建时没有加载器） */
    public final AdListLoader listLoader;

    private boolean listed;

    public BaseAdLoader(AdContext adContext, PositionConfigBean positionBean) {
        super(adContext);
        // isAvailable is a virtual call made from the constructor, so a subclass override runs
        // before that subclass's own fields are set.
        listLoader = new AdListLoader(this, positionBean, adContext, isAvailable());
    }

    /**
     * 第一次开始加载时本层还没有加载器：先按配置排出加载器加入本层，再照常加载
     */
    @Override
    public void onSourceReady() {
        // The listed flag is set before loading starts, so a second call during the load goes
        // straight to the base and does not list again.
        if (listed || !isEmpty()) {
            super.onSourceReady();
            return;
        }
        listed = true;
        listLoader.putEntry(logKey, logPrefix);
        listLoader.loadItems(items -> TaskExecutor2.post(super::onSourceReady, true));
    }

    /**
     * 本次加载是否跳过（例如仍在等待广告策略）；基类不跳过
     */
    public boolean shouldSkipLoad() {
        return false;
    }

    /**
     * 是否没有任何有效的竞价结果
     */
    public abstract boolean hasNoBids();

    /**
     * 竞价开始时把当前竞价结果交给广告位
     */
    public abstract void onBidStart();

    public abstract String getUniqueId();

    /**
     * 本层是否可直接作为多广告（激励视频等）层使用；基类不可以
     */
    public boolean isAvailable() {
        return false;
    }

}
