/*
 * Declares the views a native ad layout exposes to its binder: a layout resource id, root and
 * content views, title, description, icon, cover, tag, banner and call-to-action views, plus
 * toggles for title, icon and tag visibility.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.talratra.guang.pack.view.INativeAdView;

public interface NativeAdLayout extends INativeAdView {
    @Deprecated
    void setTitleVisible(boolean visible);

    View getAdView();

    TextView getDescriptionView();

    TextView getTitleView();

    ImageView getIconView();

    ViewGroup getBannerContainer();

    Context getContext();

    void setIconVisible(boolean visible);

    <T extends ViewGroup> T getRootContainer();

    ImageView getCoverImage();

    /**
     * Only this getter is marked non-null, so implementations may return null from the other view
     * getters and callers must check them.
     */
    @NonNull
    View getContentView();

    TextView getCallToActionView();

    void setTagVisible(boolean visible);

    ImageView getTagView();

    @LayoutRes
    int getLayoutRes();
}
