/*
 * Supplies Universal-Image-Loader's default display options and its one-time setup. create builds
 * a new options object on each call. init installs those same options as the global default on the
 * application context. Once the loader is initialized, later init calls return early.
 */
package unnamed;

import android.content.Context;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * 广告图片加载（Universal-Image-Loader）的初始化与默认显示参数。
 */
public class ImageOptionsFactory {

    private ImageOptionsFactory() {
    }

    /**
     * 默认显示参数：内存与磁盘缓存
     */
    public static DisplayImageOptions create() {
        return new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
    }

    /**
     * 以默认显示参数（内存与磁盘缓存）初始化图片加载器，只做一次。
     */
    public static void init(Context context) {
        if (ImageLoader.getInstance().isInited()) {
            return;
        }
        DisplayImageOptions options = create();
        ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(context.getApplicationContext())
                .defaultDisplayImageOptions(options)
                .build();
        ImageLoader.getInstance().init(configuration);
    }
}
