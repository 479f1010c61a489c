/*
 * Loads only the wrapper's first image URL into the view through Universal-Image-Loader, using
 * ImageOptionsFactory's defaults. A null wrapper or an empty URL list leaves the view untouched.
 * The loader must already be initialized.
 */
package unnamed;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 把广告的第一张图片加载进封面图
 */
public class ImageBinder extends BaseImageBinder {
    private final ImageView imageView;

    public ImageBinder(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void showItem(BaseAdWrapper<?> wrapper) {
        List<String> urls = wrapper != null ? wrapper.getImageUrls() : null;
        if (urls != null && !urls.isEmpty()) {
            ImageLoader.getInstance().displayImage(urls.get(0), imageView, ImageOptionsFactory.create());
        }
    }
}
