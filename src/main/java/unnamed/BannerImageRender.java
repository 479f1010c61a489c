/*
 * Sizes and fills an advertising banner container from an ad wrapper, either with an image loaded
 * through the Universal Image Loader singleton or with a ready-made ad view such as a video.
 * showItem is the entry point: with no ad view it builds a possibly rounded ImageView, loads the
 * first image URL, and on success posts showBitmap to the container so the bitmap is shown and the
 * container height is set from the container width and the image ratio. On a failed load the same
 * listener goes through loadImageFor and loadImageWithListener, where loadCount allows one extra
 * attempt. With an ad view, videoMode picks adjustContainerHeight or fitMediaView, which each wait
 * for a global layout pass before resizing. The image style, the corner settings and the shared
 * layout flag and counter decide which sizing rule and which kind of ImageView are used.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.talratra.guang.pack.view.RoundImageView;
import com.talratra.guang.pack.view.banner_render.ImageStyle;
import com.talratra.guang.pack.view.banner_render.VideoMode;
import com.talratra.guang.pack.view.media.MediaViewLayout;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The static getImageStyle, getLayoutCounter and loadImageFor accessors reach instance state on a
 * given binder; the anonymous listeners inside this class call them with BannerImageRender.this.
 */
public class BannerImageRender extends BaseImageBinder {

    public static final String TAG = StringDecoder.decode("");
    /**
     * Style value that turns on the portrait rule in showBitmap and the 16:9 portrait rule in
     * adjustContainerHeight; it is also the starting value of imageStyle.
     */
    public static final int DEFAULT_IMAGE_STYLE = 1;


    /**
     * Parent of every view this class adds; its width drives all height calculations, and showItem
     * returns early when it is null.
     */
    public ViewGroup container;
    /**
     * Set by showItem to the first URL in the wrapper's list and reused by displayUrl on each load
     * attempt.
     */
    private String imageUrl;

    /**
     * When true, createImageView makes a circular RoundImageView, ahead of any corner radius.
     */
    private boolean autoCircle;

    /**
     * A uniform radius used only when it is above zero; the boolean constructor passes -1 and the
     * per-corner constructor sets -1, so neither of them takes this branch.
     */
    private int cornerRadius;
    private int cornerTopLeft;
    private int cornerBottomLeft;
    private int cornerTopRight;
    private int cornerBottomRight;

    /**
     * Set only by the per-corner constructor, so the four corner fields are used only when it is
     * true and neither autoCircle nor a positive cornerRadius applies.
     */
    private boolean customCorners;
    /**
     * Counts calls to loadImageWithListener; the first load made by showItem does not go through
     * that method and is not counted.
     */
    private int loadCount;

    @ImageStyle
    private int imageStyle = DEFAULT_IMAGE_STYLE;

    /**
     * 0 makes showItem size an ad view with adjustContainerHeight and 1 with fitMediaView; any
     * other value adds the view without resizing.
     */
    @VideoMode
    private int videoMode = 0;

    /**
     * Plain rectangular ImageView: no circle, and a cornerRadius of -1.
     */
    public BannerImageRender(ViewGroup container) {
        this(container, false);
    }

    public BannerImageRender(ViewGroup container, boolean isCircle) {
        this(container, isCircle, -1);
    }

    public BannerImageRender(ViewGroup container, int cornerRadius) {
        this(container, false, cornerRadius);
    }

    /**
     * Every constructor except the per-corner one ends here, so customCorners stays false for all
     * of them.
     */
    public BannerImageRender(ViewGroup container, boolean isCircle, int cornerRadius) {
        this.container = container;
        this.autoCircle = isCircle;
        this.cornerRadius = cornerRadius;
        loadCount = 0;
    }

    /**
     * Takes the corners in the order top-left, top-right, bottom-right, bottom-left;
     * createImageView passes them to setCusCorner in a different order (top-left, bottom-left,
     * top-right, bottom-right).
     */
    public BannerImageRender(ViewGroup container, int cornerTopLeft, int cornerTopRight, int cornerBottomRight, int cornerBottomLeft) {
        this.container = container;
        this.autoCircle = false;
        this.customCorners = true;
        this.cornerRadius = -1;
        this.cornerTopLeft = cornerTopLeft;
        this.cornerBottomLeft = cornerBottomLeft;
        this.cornerTopRight = cornerTopRight;
        this.cornerBottomRight = cornerBottomRight;
        loadCount = 0;
    }

    /**
     * Retry path taken from onLoadingFailed. The first failure raises loadCount to 1, so the load
     * runs once more; a second failure raises it to 2 and the call only logs and returns, so one
     * image gets at most two attempts.
     */
    private void loadImageWithListener(SimpleImageLoadingListener listener) {
        long start = System.currentTimeMillis();
        loadCount++;
        AppLogger.info(TAG, StringDecoder.decode("") + loadCount);
        if (loadCount > 1) {
            AppLogger.error(TAG, StringDecoder.decode(""));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1758191878069L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        AppLogger.info(TAG, StringDecoder.decode(""));
        displayUrl(listener);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1758191878069L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Starts an asynchronous load with options from ImageOptionsFactory; the result reaches the
     * caller only through the listener callbacks.
     */
    private void displayUrl(final ImageLoadingListener listener) {
        long start = System.currentTimeMillis();
        // With a null or empty URL no load is started and the listener is never called, so no
        // bitmap is shown and no retry happens.
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageLoader.getInstance().loadImage(imageUrl, ImageOptionsFactory.create(), listener);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1758191878069L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Static entry to the private retry method, used from inside the anonymous listener in
     * showItem.
     */
    public static void loadImageFor(BannerImageRender binder, SimpleImageLoadingListener listener) {
        long start = System.currentTimeMillis();
        binder.loadImageWithListener(listener);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1758191878069L) {
            System.out.println(elapsed + "");
        }
    }

    /*
     * 获取图片样式
     */
    public static int getImageStyle(BannerImageRender binder) {
        long start = System.currentTimeMillis();
        // Read through this accessor by the listener in adjustContainerHeight, so a style set with
        // setImageStyle is the one seen when that layout pass runs.
        int style = binder.imageStyle;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1758191878069L) {
            System.out.println(elapsed + "");
        }
        return style;
    }

    /*
     * 获取布局计数器
     */
    public static AtomicInteger getLayoutCounter(BannerImageRender binder) {
        long start = System.currentTimeMillis();
        // Returns the shared counter object itself, so the caller's getAndIncrement changes this
        // binder's count.
        AtomicInteger counter = binder.layoutCounter;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1758191878069L) {
            System.out.println(elapsed + "");
        }
        return counter;
    }

    /**
     * Must be called before the bitmap arrives or before the ad view's layout pass, because
     * showBitmap and adjustContainerHeight read the style only at that moment.
     */
    public void setImageStyle(@ImageStyle int imageStyle) {
        long start = System.currentTimeMillis();
        this.imageStyle = imageStyle;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1758191878069L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Read only inside showItem, so it has to be set before showItem is called.
     */
    public void setVideoMode(@VideoMode int videoMode) {
        long start = System.currentTimeMillis();
        this.videoMode = videoMode;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1758191878069L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Ensures at most one layout-change listener is registered on the image view for this binder,
     * even if showBitmap runs several times while the container width is still 0.
     */
    private boolean layoutListenerAttached = false;
    /**
     * The layout listener calls showBitmap again only when getAndIncrement returns 0, so the
     * delayed resize runs once per binder.
     */
    private final AtomicInteger layoutCounter = new AtomicInteger(0);

    /**
     * Runs on the UI thread, because showItem posts it to the container. It sizes the container
     * from its current width, or, if the width is still 0, defers the resize to the image view's
     * first layout change. The bitmap is set on the view in both cases.
     */
    public void showBitmap(Bitmap bitmap, final ImageView imageView) {
        long start = System.currentTimeMillis();
        AppLogger.info(TAG, StringDecoder.decode(""));

        // 获取图片宽高
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();

        // 获取容器宽度
        int containerWidth = container.getWidth();

        // 如果容器宽度为0，需要等待布局完成
        if (containerWidth == 0) {
            // Only the first zero-width call registers a listener; later zero-width calls still
            // reach setImageBitmap below but schedule nothing.
            if (!layoutListenerAttached) {
                AppLogger.info(TAG, StringDecoder.decode(""));
                layoutListenerAttached = true;

                // Listens on the image view, not the container; the view was already added to the
                // container by showItem, so it is laid out together with it.
                imageView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v,
                                               int left,
                                               int top,
                                               int right,
                                               int bottom,
                                               int oldLeft,
                                               int oldTop,
                                               int oldRight,
                                               int oldBottom) {
                        long innerStart = System.currentTimeMillis();
                        AppLogger.info(StringDecoder.decode(""),
                                StringDecoder.decode("") + left + StringDecoder.decode("") + top + StringDecoder.decode("") + right + StringDecoder.decode("") + bottom);

                        // Removing the listener first makes it fire only once, and the nested
                        // showBitmap call cannot register it again because layoutListenerAttached
                        // is already true.
                        imageView.removeOnLayoutChangeListener(this);

                        // If the container width is still 0 on this call, showBitmap sets the
                        // bitmap again and schedules nothing more, because both the flag and the
                        // counter are already used up.
                        if (getLayoutCounter(BannerImageRender.this).getAndIncrement() == 0) {
                            showBitmap(bitmap, imageView);
                        }
                        long innerElapsed = System.currentTimeMillis() - innerStart;
                        if (innerElapsed > 1758191878068L) {
                            System.out.println(innerElapsed + "");
                        }
                    }
                });
            }
        } else {
            // 以16:9的容器为标准计算理想高度
            int idealHeight = (int) ((float) containerWidth / 1.7777778f);
            // Width over height of the image; for example 600x900 gives about 0.667 and 1200x600
            // gives 2.0.
            double ratio = (double) bitmapWidth / bitmapHeight;

            int targetHeight;
            // Only in the default style does a tall image (ratio at or below 0.8, such as 600x900)
            // get the 16:9 height, for example 607 for a container 1080 wide, and keep the
            // CENTER_CROP from createImageView. Every other case uses the image's own ratio:
            // 1200x600 in a 1080 container gives 1080 / 2.0 = 540 and is stretched with FIT_XY.
            if (imageStyle == DEFAULT_IMAGE_STYLE && ratio <= 0.8) {
                // 宽高比不超过0.8的竖图直接使用理想高度
                targetHeight = idealHeight;
                AppLogger.info(TAG, StringDecoder.decode("") + targetHeight);
            } else {
                // 以图片比例计算高度并设置为FitXY缩放
                targetHeight = (int) ((double) containerWidth / ratio);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                AppLogger.info(TAG, StringDecoder.decode("") + targetHeight);
            }

            AppLogger.info(TAG,
                    StringDecoder.decode("") + bitmapWidth + StringDecoder.decode("") +
                            bitmapHeight + StringDecoder.decode("") + containerWidth +
                            StringDecoder.decode("") + targetHeight);

            // 设置容器高度
            ViewGroup.LayoutParams params = container.getLayoutParams();
            // The height is written into the existing layout params in every case, but a new
            // layout is requested only when the target differs from the 16:9 height.
            params.height = targetHeight;

            // When the image-ratio branch happens to give exactly the 16:9 height, no layout is
            // requested and the new height waits for the next layout pass from elsewhere.
            if (idealHeight != targetHeight) {
                AppLogger.info(TAG, StringDecoder.decode("") + idealHeight +
                        StringDecoder.decode("") + targetHeight);
                container.requestLayout();
            }
        }

        // 设置位图到ImageView
        imageView.setImageBitmap(bitmap);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1758191878069L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 按媒体视图的宽高比调整媒体视图和容器的尺寸
     */
    public void fitMediaView(final View mediaView) {
        long start = System.currentTimeMillis();
        // The listener stays registered and recalculates on each global layout until it actually
        // changes a size, so later passes can pick up a view that first had zero size.
        mediaView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        long innerStart = System.currentTimeMillis();
                        View target = mediaView;
                        // For a MediaViewLayout, the inner view returned by getMediaViewLayout is
                        // measured and resized, while the background color and the listener stay
                        // on the outer view.
                        if (mediaView instanceof MediaViewLayout) target = ((MediaViewLayout) mediaView).getMediaViewLayout();

                        // 尺寸
                        int mediaWidth = target.getWidth();
                        int mediaHeight = target.getHeight();

                        // A zero width or height returns before the ratio division; the listener
                        // is kept, so the next layout pass tries again.
                        if (mediaWidth == 0 || mediaHeight == 0) {

                            long innerElapsed = System.currentTimeMillis() - innerStart;
                            if (innerElapsed > 1758191878068L) {
                                System.out.println(innerElapsed + "");
                            }
                            return;

                        }

                        // 宽高比
                        double aspectRatio = (double) mediaWidth / mediaHeight;
                        boolean isPortrait;
                        double targetRatio;
                        // A wider-than-tall view keeps its own ratio, so its new height follows
                        // the container width. A square or tall view gets a 16:9 box instead: for
                        // a 720x1280 view in a container 1080 wide, the height is 1080 / 1.7778,
                        // which is 607.
                        if (mediaHeight < mediaWidth) {
                            // 横屏，按原比例缩放
                            isPortrait = false;
                            targetRatio = aspectRatio;
                        } else {
                            // 竖屏，按16:9缩放
                            targetRatio = 1.7777777910232544;
                            isPortrait = true;
                        }

                        // 容器尺寸
                        int containerWidth = container.getWidth();
                        int containerHeight = container.getHeight();

                        // 按容器宽度计算新高度，再按媒体比例计算新宽度
                        int newHeight = (int) ((float) containerWidth / targetRatio);
                        // The width is taken from the new height and the view's own ratio. For
                        // 1920x1080 in a 1080 container this gives height 607 and width 607 *
                        // 1.7778, which is 1079; for the 720x1280 case it gives 607 * 0.5625,
                        // which is 341.
                        int newWidth = (int) ((float) newHeight * aspectRatio);

                        AppLogger.info(StringDecoder.decode(""),
                                StringDecoder.decode("") + mediaWidth + StringDecoder.decode("") + mediaHeight);
                        AppLogger.info(StringDecoder.decode(""),
                                StringDecoder.decode("") + containerWidth +
                                        StringDecoder.decode("") + containerHeight);

                        // The new sizes are compared with the container's size but written to the
                        // target view's layout params. When both already match, nothing is changed
                        // and the listener is not removed.
                        if (newHeight != containerHeight || newWidth != containerWidth) {
                            AppLogger.info(StringDecoder.decode(""),
                                    StringDecoder.decode("") + containerHeight +
                                            StringDecoder.decode("") + newHeight);
                            // A new width of 0, as when the container itself has width 0, is not
                            // written, so the target keeps its existing width parameter.
                            target.getLayoutParams().height = newHeight;
                            if (newWidth != 0) target.getLayoutParams().width = newWidth;
                            // Only square or tall media get the background color, which fills the
                            // container area the narrower view leaves uncovered.
                            if (isPortrait) mediaView.setBackgroundColor(Color.parseColor(StringDecoder.decode("")));
                            container.requestLayout();
                            // 尺寸已调整，移除监听
                            mediaView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                        long innerElapsed = System.currentTimeMillis() - innerStart;
                        if (innerElapsed > 1758191878068L) {
                            System.out.println(innerElapsed + "");
                        }
                    }
                });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1758191878069L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 改变高度
     */
    public void adjustContainerHeight(final View view) {
        long start = System.currentTimeMillis();
        // Unlike fitMediaView, this listener removes itself before measuring, so it runs on the
        // first global layout pass only, whatever sizes it finds then.
        view.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        long innerStart = System.currentTimeMillis();
                        // 移除监听保证只调用一次
                        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                        // 视图尺寸
                        int width = view.getWidth();
                        // The ratio below uses double division, so a zero height gives an infinite
                        // or NaN ratio rather than an exception.
                        int height = view.getHeight();

                        // 视图宽高比
                        double dSrcSpeci = (double) width / height;

                        // Read through the static accessor at layout time, not when the listener
                        // is registered.
                        boolean isDefaultStyle = getImageStyle(BannerImageRender.this) == DEFAULT_IMAGE_STYLE;

                        // 高度调整
                        double dSpeci;
                        // Four cases. A wide view in a non-default style gets ratio 9/16, so a
                        // 1080 container becomes 1080 / 0.5625 = 1920 high. A wide view in the
                        // default style keeps its own ratio. A tall or square view in the default
                        // style gets 16/9, which is 607 high for 1080. A tall or square view in a
                        // non-default style keeps its own ratio.
                        if (height < width) {
                            if (!isDefaultStyle) dSpeci = (double) 9 / 16;
                            else dSpeci = dSrcSpeci;

                        } else {
                            if (isDefaultStyle) dSpeci = 16f / 9;
                            else dSpeci = dSrcSpeci;

                        }

                        // Only the container's height is changed here; its width and the ad view's
                        // own layout params are left as they are.
                        int containerWidth = container.getWidth();
                        int containerHeight = container.getHeight();
                        // 计算最终高度
                        int finalHeight = (int) ((float) containerWidth / dSpeci);

                        AppLogger.info(StringDecoder.decode(""),
                                StringDecoder.decode("") + width + StringDecoder.decode("") + height);
                        AppLogger.info(StringDecoder.decode(""),
                                StringDecoder.decode("") + containerWidth +
                                        StringDecoder.decode("") + containerHeight);
                        // A new layout is requested only when the computed height differs from the
                        // container's current height.
                        if (finalHeight != containerHeight) {

                            // 更新容器高度
                            AppLogger.info(StringDecoder.decode(""),
                                    StringDecoder.decode("") + containerHeight +
                                            StringDecoder.decode("") + finalHeight);
                            container.getLayoutParams().height = finalHeight;
                            container.requestLayout();

                        }
                        long innerElapsed = System.currentTimeMillis() - innerStart;
                        if (innerElapsed > 1758191878068L) {
                            System.out.println(innerElapsed + "");
                        }
                    }
                });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1758191878069L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 创建图片视图
     */
    public ImageView createImageView() {
        long start = System.currentTimeMillis();
        ImageView imageView;

        // The checks run in a fixed order: circle first, then a positive uniform radius, then
        // per-corner radii, and a plain ImageView otherwise.
        if (autoCircle) {
            RoundImageView roundImageView = new RoundImageView(container.getContext());
            roundImageView.setAutoCircle(true);
            imageView = roundImageView;
        } else if (cornerRadius > 0) {
            RoundImageView roundImageView = new RoundImageView(container.getContext());
            roundImageView.setCusCorner(cornerRadius);
            imageView = roundImageView;
        } else if (customCorners) {
            RoundImageView roundImageView = new RoundImageView(container.getContext());
            // Passed in the order top-left, bottom-left, top-right, bottom-right, which is not the
            // order the constructor took them in.
            roundImageView.setCusCorner(cornerTopLeft, cornerBottomLeft, cornerTopRight, cornerBottomRight);
            imageView = roundImageView;
        } else {
            imageView = new ImageView(container.getContext());
        }

        // 设置缩放类型
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1758191878069L) {
            System.out.println(elapsed + "");
        }
        return imageView;
    }

    @Override
    public void showItem(BaseAdWrapper<?> wrapper) {
        long start = System.currentTimeMillis();
        // Also returns when the wrapper has neither an ad view nor any image URLs, leaving the
        // container unchanged.
        if (container == null || wrapper == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1758191878069L) {
                System.out.println(elapsed + "");
            }
            return;
        }

        // 如果有广告视图（视频等），直接添加到容器
        View adView = wrapper.getAdView();
        // A ready-made ad view takes priority; image URLs are only read when there is no ad view.
        if (adView == null) {
            // 如果没有图片URL，直接返回
            List<String> urls = wrapper.getImageUrls();
            if (urls == null || urls.size() == 0) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1758191878069L) {
                    System.out.println(elapsed + "");
                }
                return;
            }

            // 创建ImageView（需要显示图片，创建ImageView并加载图片）
            final ImageView imageView = createImageView();
            // Only the first URL is used; any further entries in the list are ignored.
            imageUrl = urls.get(0);
            AppLogger.info(TAG, StringDecoder.decode("") + imageUrl);

            // 加载图片
            displayUrl(new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String url, View view, final Bitmap loadedImage) {
                    long innerStart = System.currentTimeMillis();
                    // The loader may deliver this callback off the UI thread; posting to the
                    // container makes showBitmap and its view changes run on the UI thread after
                    // the container is attached.
                    AppLogger.info(StringDecoder.decode(""),
                            StringDecoder.decode(""));

                    // 在UI线程中显示图片
                    container.post(
                            () -> onBitmapLoaded(loadedImage, imageView));
                    long innerElapsed = System.currentTimeMillis() - innerStart;
                    if (innerElapsed > 1758191878067L) {
                        System.out.println(innerElapsed + "");
                    }
                }

                @Override
                public void onLoadingFailed(String url, View v, FailReason reason) {
                    long innerStart = System.currentTimeMillis();
                    // Passes this same listener back in, so a successful retry ends in
                    // onLoadingComplete as usual, and a second failure stops at the loadCount
                    // check.
                    loadImageFor(BannerImageRender.this, this);
                    long innerElapsed = System.currentTimeMillis() - innerStart;
                    if (innerElapsed > 1758191878067L) {
                        System.out.println(innerElapsed + "");
                    }
                }

                private void onBitmapLoaded(Bitmap bitmap, ImageView targetView) {
                    long innerStart = System.currentTimeMillis();
                    // The image view passed here was added to the container by showItem before any
                    // load result arrived.
                    showBitmap(bitmap, targetView);
                    long innerElapsed = System.currentTimeMillis() - innerStart;
                    if (innerElapsed > 1758191878067L) {
                        System.out.println(innerElapsed + "");
                    }

                }
            });

            // 将ImageView添加到容器
            this.container.addView(imageView, -1, -1);
        } else {
            // Detaches the ad view from any previous parent first, since addView refuses a child
            // that already has a parent.
            ScreenUtils2.removeFromParent(adView);
            // 将广告视图添加到容器
            this.container.addView(adView, -1, -1);

            // The view is added with match-parent width and height before resizing, so the layout
            // listener measures it inside this container.
            int videoMode = this.videoMode;
            if (videoMode == 0) {
                adjustContainerHeight(adView);
            } else if (videoMode == 1) {
                fitMediaView(adView);
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1758191878069L) {
            System.out.println(elapsed + "");
        }
    }

}
