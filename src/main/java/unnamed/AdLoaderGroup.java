/*
 * Tasks tied to ad loading: startAll starts them all, and loadAll hands each one the loader.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 一组随广告加载事件运行的任务：启动时全部开始，广告加载时逐个接收该加载器
 */
public interface AdLoaderGroup {

    void loadAll(AdLoader loader);

    void startAll();

}
