/*
 * Plain holder with public fields. The AtomicBoolean lets threads flip the loaded flag with
 * compareAndSet without a shared lock.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 加载队列中的一项：广告配置项、它的加载器、按 ecpm 排出的名次（同价同名次，从 1 起）和是否已开始加载
 */
public class AdQueueItem {

    public PositionConfigBean.PositionConfigItem item;

    public AdLoader loader;

    public int position;

    public final AtomicBoolean loaded = new AtomicBoolean(false);
}
