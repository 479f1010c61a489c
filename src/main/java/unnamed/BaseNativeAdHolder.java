/*
 * Renders one native ad into a layout that a subclass chooses. The constructor inflates
 * getLayoutRes() into container and sets up an image binder; setNativeDate then fills the title,
 * description, tag, call-to-action, icon and optional shake-layer views from a BaseAdWrapper.
 * Subclasses supply views through getters, and a null from most getters makes setNativeDate skip
 * that view; getBannerContainer is the exception and must return a view. Texts stored by
 * bindParams serve as fallbacks for empty ad texts, so bindParams should run before setNativeDate.
 * Once the views are filled, the holder tags the banner, registers itself as render listener, and
 * hands the banner and its clickable views to the ad.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.talratra.guang.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class BaseNativeAdHolder implements NativeAdLayout {
    /**
     * Holds the application context rather than the context passed in, so the holder keeps no
     * reference to the caller's Activity or view context.
     */
    private Context appContext;
    /**
     * Read only inside setNativeDate, so setShakeLayerEnabled must be called before it to have any
     * effect.
     */
    private boolean shakeLayerEnabled;
    /**
     * Set through setStyleType; only the value 51 turns on the overlay path when there is no
     * optional container.
     */
    private int styleType;
    /**
     * Root view inflated with attachToRoot false, so the parent only supplies layout params and
     * the caller must add the view itself; every view getter searches inside it.
     */
    public ViewGroup container;
    /**
     * Receives showItem for each rendered ad; stays null when no binder was set, and then that
     * step is skipped.
     */
    public BaseImageBinder adListener;
    public boolean expanded;
    public boolean fullscreen;
    public boolean muted;

    /**
     * Order matters: appContext is set before setupImageDecorator because overrides call
     * getContext(), and container exists before it because the getters search it. Both overridable
     * calls run before any subclass field initializer or constructor body.
     */
    public BaseNativeAdHolder(Context context, ViewGroup parent) {
        appContext = context.getApplicationContext();
        container = (ViewGroup) LayoutInflater.from(context).inflate(getLayoutRes(), parent, false);
        setupImageDecorator();
    }

    @Override
    public Context getContext() {
        long _st = System.currentTimeMillis();
        Context res = appContext;
        long _et = System.currentTimeMillis();
        if (_et - _st > 1758191878074l) {
            System.out.println((_et - _st) + "");
        }
        return res;
    }

    @Override
    public <T extends ViewGroup> T getRootContainer() {
        long _st = System.currentTimeMillis();
        T res = (T) this.container;
        long _et = System.currentTimeMillis();
        if (_et - _st > 1758191878074l) {
            System.out.println((_et - _st) + "");
        }
        return res;
    }

    /**
     * A null or empty map leaves both texts unchanged. A missing key sets that text to null. Both
     * texts feed getFallbackText.
     */
    public void bindParams(Map<String, String> styleParams) {
        long _st = System.currentTimeMillis();
        if (styleParams != null && styleParams.size() > 0) {
            primaryText = styleParams.get(StringDecoder.decode(""));
            secondaryText = styleParams.get(StringDecoder.decode(""));
            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + primaryText + StringDecoder.decode("") + secondaryText);
        }
        long _et = System.currentTimeMillis();
        if (_et - _st > 1758191878074l) {
            System.out.println((_et - _st) + "");
        }
    }

    @Override
    public void setNativeDate(BaseAdWrapper<?> nativeAd) {
        long _st = System.currentTimeMillis();
        Log.i(null, StringDecoder.decode(""));
        // A null ad returns early and leaves every view as it was.
        if (nativeAd == null) {
            long _et = System.currentTimeMillis();
            if (_et - _st > 1758191878074l) {
                System.out.println((_et - _st) + "");
            }
            return;
        }
        TextView titleView = getTitleView();
        if (titleView != null) {
            String title = resolveTitle(nativeAd);
            titleView.setText(title);
        }
        TextView descView = getDescView();
        if (descView != null) {
            // Shows the ad unit ID and hides the view when that ID is empty, so no blank line
            // takes up space.
            String desc = nativeAd.getAdUnitId();
            if (TextUtils.isEmpty(desc)) {
                descView.setVisibility(View.GONE);
            } else {
                descView.setVisibility(View.VISIBLE);
                descView.setText(desc);
            }
        }
        // The tag uses a non-zero placeholder drawable resource first. If there is none, it loads
        // the ad source URL through the image loader. With neither, the tag view is hidden.
        if (nativeAd.getPlaceholderIconRes() != 0) {
            ImageView tagView = getTagView();
            if (tagView != null) {
                tagView.setImageResource(nativeAd.getPlaceholderIconRes());
            }
            ViewUtils.showView(tagView);
        } else if (!TextUtils.isEmpty(nativeAd.getAdSource())) {
            ImageView tagView = getTagView();
            if (tagView != null) {
                ImageLoader.getInstance().displayImage(nativeAd.getAdSource(), tagView, ImageOptionsFactory.create());
            }
            ViewUtils.showView(tagView);
        } else {
            ViewUtils.hideView(getTagView());
        }
        TextView ctaView = getCallToActionView();
        if (ctaView != null) {
            ctaView.setText(nativeAd.getButtonText());
        }
        // Shows the ad's title, falling back to the style texts. The title view above shows the
        // advertiser name instead.
        TextView descriptionView = getDescriptionView();
        if (descriptionView != null) {
            String text = resolveDesc(nativeAd);
            descriptionView.setText(text);
        }
        if (adListener != null) {
            adListener.showItem(nativeAd);
        }
        // With an optional container, the shake layer is inflated straight into it. Without one,
        // only style 51 gets the overlay, and other styles get no shake layer.
        if (shakeLayerEnabled) {
            ViewGroup optional = getOptionalContainer();
            if (optional != null) {
                LayoutInflater.from(optional.getContext()).inflate(R.layout.yg_sdk_layout_shake_layer, optional, true);
            } else {
                if (styleType == 51) {
                    // no slot for the shake layer: overlay it on the banner after layout
                    addShakeLayerOnLayout();
                }
            }
        }
        // The icon comes from the ad's description string, else the first image URL. Only null
        // makes it INVISIBLE, keeping its space; an empty description with no images leaves "" and
        // the view visible.
        ImageView iconView = getIconView();
        if (iconView != null) {
            String iconUrl = nativeAd.getDescription();
            if (TextUtils.isEmpty(iconUrl)) {
                List<String> imageUrlList = nativeAd.getImageUrls();
                if (imageUrlList != null && imageUrlList.size() > 0) {
                    iconUrl = imageUrlList.get(0);
                }
            }
            if (iconUrl != null) {
                iconView.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(iconUrl, iconView, ImageOptionsFactory.create());
            } else {
                iconView.setVisibility(View.INVISIBLE);
            }
        }
        // The banner is dereferenced here, so getBannerContainer must not return null. The tags
        // let code holding the banner look up its layout resource and this holder.
        ViewGroup bannerContainer = getBannerContainer();
        bannerContainer.setTag(R.id.tag_layout_id, getLayoutRes());
        bannerContainer.setTag(R.id.tag_native_render, this);
        List<View> clickList = collectClickableViews();
        ViewGroup parent = getRootContainer();
        // The render listener is set before registerView and registerClickViews, so the ad already
        // refers to this holder when the views are registered.
        nativeAd.setRenderListener(this);
        nativeAd.registerView(bannerContainer, parent);
        nativeAd.registerClickViews(bannerContainer, clickList);
        long _et = System.currentTimeMillis();
        if (_et - _st > 1758191878074l) {
            System.out.println((_et - _st) + "");
        }
    }

    /**
     * Returns the advertiser name, or the fallback when that name is null or empty. The fallback
     * itself is null if bindParams never stored a text.
     */
    private String resolveTitle(BaseAdWrapper<?> ad) {
        long _st = System.currentTimeMillis();
        String title = ad.getAdvertiserName();
        if (TextUtils.isEmpty(title)) {
            title = getFallbackText();
        }
        long _et = System.currentTimeMillis();
        if (_et - _st > 1758191878074l) {
            System.out.println((_et - _st) + "");
        }
        return title;
    }

    /**
     * Uses primaryText when it is non-empty, else secondaryText as is. For example, primary "" and
     * secondary "Ad" gives "Ad", and both unset gives null.
     */
    private String getFallbackText() {
        long _st = System.currentTimeMillis();
        String res = !TextUtils.isEmpty(primaryText) ? primaryText : secondaryText;
        long _et = System.currentTimeMillis();
        if (_et - _st > 1758191878074l) {
            System.out.println((_et - _st) + "");
        }
        return res;
    }

    /**
     * Follows the same fallback rule as resolveTitle, but starts from the ad's title.
     */
    private String resolveDesc(BaseAdWrapper<?> ad) {
        long _st = System.currentTimeMillis();
        String title = ad.getTitle();
        if (TextUtils.isEmpty(title)) {
            title = getFallbackText();
        }
        long _et = System.currentTimeMillis();
        if (_et - _st > 1758191878074l) {
            System.out.println((_et - _st) + "");
        }
        return title;
    }

    /**
     * Fallback texts written by bindParams; both stay null until it runs with a non-empty map.
     */
    private String secondaryText;
    private String primaryText;

    /**
     * Waits for the banner's layout before adding the overlay, because measured width and height
     * are zero until the banner has been measured.
     */
    private void addShakeLayerOnLayout() {
        long _st = System.currentTimeMillis();
        Log.d(null, StringDecoder.decode(""));
        ViewGroup banner = getBannerContainer();
        banner.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                long _st = System.currentTimeMillis();
                // Removing the listener first makes this run once; otherwise every later layout
                // pass would add another layer.
                banner.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // The banner's parent must be a ViewGroup. The layer is added to that parent as a
                // sibling of the banner, not inside it.
                ViewGroup parent = (ViewGroup) banner.getParent();
                View shakeLayer = LayoutInflater.from(banner.getContext()).inflate(R.layout.yg_sdk_layout_shake_layer, parent, false);
                // Matches the banner's measured size, then moves the layer to the banner's X and Y
                // within the parent so it covers the banner.
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(banner.getMeasuredWidth(), banner.getMeasuredHeight());
                parent.addView(shakeLayer, layoutParams);
                shakeLayer.setX(banner.getX());
                shakeLayer.setY(banner.getY());
                long _et = System.currentTimeMillis();
                if (_et - _st > 1758191878073l) {
                    System.out.println((_et - _st) + "");
                }
            }
        });
        long _et = System.currentTimeMillis();
        if (_et - _st > 1758191878074l) {
            System.out.println((_et - _st) + "");
        }
    }

    /**
     * Null by default, so setNativeDate skips the ad unit ID unless a subclass overrides this.
     */
    public TextView getDescView() {
        long _st = System.currentTimeMillis();
        long _et = System.currentTimeMillis();
        if (_et - _st > 1758191878074l) {
            System.out.println((_et - _st) + "");
        }
        return null;
    }

    @Override
    public void setIconVisible(boolean visible) {
        long _st = System.currentTimeMillis();
        muted = visible;
        long _et = System.currentTimeMillis();
        if (_et - _st > 1758191878074l) {
            System.out.println((_et - _st) + "");
        }
    }

    @Override
    public void setTitleVisible(boolean visible) {
        long _st = System.currentTimeMillis();
        expanded = visible;
        long _et = System.currentTimeMillis();
        if (_et - _st > 1758191878074l) {
            System.out.println((_et - _st) + "");
        }
    }

    @Override
    public void setTagVisible(boolean visible) {
        long _st = System.currentTimeMillis();
        fullscreen = visible;
        long _et = System.currentTimeMillis();
        if (_et - _st > 1758191878074l) {
            System.out.println((_et - _st) + "");
        }
    }

    @Nullable
    public ViewGroup getOptionalContainer() {
        long _st = System.currentTimeMillis();
        long _et = System.currentTimeMillis();
        if (_et - _st > 1758191878074l) {
            System.out.println((_et - _st) + "");
        }
        return null;
    }

    public void addIfNotNull(List<View> list, View view) {
        long _st = System.currentTimeMillis();
        if (view != null) {
            list.add(view);
        }
        long _et = System.currentTimeMillis();
        if (_et - _st > 1758191878074l) {
            System.out.println((_et - _st) + "");
        }
    }

    public BaseImageBinder getListener() {
        long _st = System.currentTimeMillis();
        BaseImageBinder res = adListener;
        long _et = System.currentTimeMillis();
        if (_et - _st > 1758191878074l) {
            System.out.println((_et - _st) + "");
        }
        return res;
    }

    /**
     * Adds views in this order: call-to-action, banner, icon, title, description, content. Nulls
     * are dropped but duplicates are kept, so a view returned by two getters appears twice.
     */
    public List<View> collectClickableViews() {
        long _st = System.currentTimeMillis();
        List<View> list = new ArrayList<View>();
        addIfNotNull(list, getCallToActionView());
        addIfNotNull(list, getBannerContainer());
        addIfNotNull(list, getIconView());
        addIfNotNull(list, getTitleView());
        addIfNotNull(list, getDescriptionView());
        addIfNotNull(list, getContentView());
        long _et = System.currentTimeMillis();
        if (_et - _st > 1758191878074l) {
            System.out.println((_et - _st) + "");
        }
        return list;
    }

    @Override
    public ImageView getIconView() {
        long _st = System.currentTimeMillis();
        long _et = System.currentTimeMillis();
        if (_et - _st > 1758191878074l) {
            System.out.println((_et - _st) + "");
        }
        return null;
    }

    public void setStyleType(int style) {
        long _st = System.currentTimeMillis();
        styleType = style;
        long _et = System.currentTimeMillis();
        if (_et - _st > 1758191878074l) {
            System.out.println((_et - _st) + "");
        }
    }

    public void setAdListener(BaseImageBinder adListener) {
        long _st = System.currentTimeMillis();
        this.adListener = adListener;
        long _et = System.currentTimeMillis();
        if (_et - _st > 1758191878074l) {
            System.out.println((_et - _st) + "");
        }
    }

    /**
     * Runs from the constructor. Wraps the cover image in an ImageBinder when the layout has one;
     * otherwise adListener stays null and setNativeDate skips showItem.
     */
    public void setupImageDecorator() {
        long _st = System.currentTimeMillis();
        ImageView coverImage = getCoverImage();
        if (coverImage != null) {
            BaseImageBinder listener = new ImageBinder(coverImage);
            setAdListener(listener);
        }
        long _et = System.currentTimeMillis();
        if (_et - _st > 1758191878074l) {
            System.out.println((_et - _st) + "");
        }
    }

    /**
     * Takes effect on the next setNativeDate call; a layer that was already added stays in place.
     */
    public void setShakeLayerEnabled(boolean enabled) {
        long _st = System.currentTimeMillis();
        shakeLayerEnabled = enabled;
        long _et = System.currentTimeMillis();
        if (_et - _st > 1758191878074l) {
            System.out.println((_et - _st) + "");
        }
    }

    public static final boolean LOG_ENABLED = true;
    public static final boolean DEBUG = false;
}
