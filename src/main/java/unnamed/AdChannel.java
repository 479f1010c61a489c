/*
 * getChannelName identifies the channel, and setMaxSize changes how many loaders it holds at once.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 并行加载通道：同时加载的加载器不超过上限
 */
public interface AdChannel {

    /** 未满时加入并开始加载，返回是否加入 */
    boolean add(AdLoader loader);

    void remove(AdLoader loader, boolean expose);

    int size();

    void setMaxSize(int maxSize);

    String getChannelName();
}
