/*
 * Plain mutable holder that pairs two ad loaders and has no logic of its own.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 持有两个广告 loader
 */
public class AdLoaderHolder {

    public AdLoader primaryLoader;
    public AdLoader secondaryLoader;

}
