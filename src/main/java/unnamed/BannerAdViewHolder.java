/*
 * Supplies banner-style native ad views to AbstractNativeAdView by looking each one up by id in
 * container from a fixed layout. setupImageDecorator builds a BannerImageRender over the banner
 * container with image style 2 and hands it to setAdListener. getCallToActionView restyles the
 * button on every call from the gradientColors and textColor fields, so setGradientColors and
 * setTextColor only show once that getter runs after them. The cover image and the ad view are
 * reported as null.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.banner_render.ImageStyle;

public class BannerAdViewHolder extends AbstractNativeAdView {

    /**
     * Default button gradient. setGradientColors keeps this array at two or more entries, so the
     * length check in getCallToActionView passes.
     */
    private int[] gradientColors = {
            0xFFF5454D, // 起始色
            0xFFC835F4 // 结束色
    };
    /**
     * getCallToActionView reads a value of 0 here as no override and leaves the button's text
     * color untouched.
     */
    private int textColor = Color.parseColor(StringDecoder.decode(""));

    public BannerAdViewHolder(Context context, ViewGroup container) {
        super(context, container);
    }

    /**
     * Every id looked up below (ad_view_container, click_view, ad_icon, ad_tag, ad_title, ad_des,
     * ad_btn) must exist in this layout, or findViewById returns null for it.
     */
    @Override
    public int getLayoutRes() {
        long monkey_query = System.currentTimeMillis();
        int layoutRes = R.layout.yg_sdk_video_draw_style_layout;
        long pre_monkey = System.currentTimeMillis() - monkey_query;
        if (pre_monkey > 1758191878104L) {
            System.out.println(pre_monkey + "");
        }
        return layoutRes;
    }

    @Override
    public void setupImageDecorator() {
        long monkey_query = System.currentTimeMillis();
        // The decorator needs the view from getBannerContainer, so ad_view_container must already
        // be inside container when this runs.
        BannerImageRender decorator = new BannerImageRender(getBannerContainer());
        decorator.setImageStyle(getImageStyle());
        setAdListener(decorator);
        long pre_monkey = System.currentTimeMillis() - monkey_query;
        if (pre_monkey > 1758191878104L) {
            System.out.println(pre_monkey + "");
        }
    }

    /**
     * Always 2, and setupImageDecorator passes this value on to the decorator.
     */
    @ImageStyle
    public int getImageStyle() {
        long monkey_query = System.currentTimeMillis();
        long pre_monkey = System.currentTimeMillis() - monkey_query;
        if (pre_monkey > 1758191878104L) {
            System.out.println(pre_monkey + "");
        }
        return 2;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long monkey_query = System.currentTimeMillis();
        ViewGroup groupContainer = (ViewGroup) container.findViewById(R.id.ad_view_container);
        long pre_monkey = System.currentTimeMillis() - monkey_query;
        if (pre_monkey > 1758191878104L) {
            System.out.println(pre_monkey + "");
        }
        return groupContainer;
    }

    /**
     * Returns null because this holder offers no separate ad view.
     */
    @Override
    public View getAdView() {
        long monkey_query = System.currentTimeMillis();
        long pre_monkey = System.currentTimeMillis() - monkey_query;
        if (pre_monkey > 1758191878104L) {
            System.out.println(pre_monkey + "");
        }
        return null;
    }

    @NonNull
    @Override
    public View getContentView() {
        long monkey_query = System.currentTimeMillis();
        View contentView = container.findViewById(R.id.click_view);
        long pre_monkey = System.currentTimeMillis() - monkey_query;
        if (pre_monkey > 1758191878104L) {
            System.out.println(pre_monkey + "");
        }
        return contentView;
    }

    @Override
    public ImageView getCoverImage() {
        long monkey_query = System.currentTimeMillis();
        long pre_monkey = System.currentTimeMillis() - monkey_query;
        if (pre_monkey > 1758191878104L) {
            System.out.println(pre_monkey + "");
        }
        return null;
    }

    @Override
    public ImageView getIconView() {
        long monkey_query = System.currentTimeMillis();
        ImageView img = (ImageView) container.findViewById(R.id.ad_icon);
        long pre_monkey = System.currentTimeMillis() - monkey_query;
        if (pre_monkey > 1758191878104L) {
            System.out.println(pre_monkey + "");
        }
        return img;
    }

    @Override
    public ImageView getTagView() {
        long monkey_query = System.currentTimeMillis();
        ImageView imgTag = (ImageView) container.findViewById(R.id.ad_tag);
        long pre_monkey = System.currentTimeMillis() - monkey_query;
        if (pre_monkey > 1758191878104L) {
            System.out.println(pre_monkey + "");
        }
        return imgTag;
    }


    @Override
    public TextView getTitleView() {
        long monkey_query = System.currentTimeMillis();
        TextView tvTitle = (TextView) container.findViewById(R.id.ad_title);
        long pre_monkey = System.currentTimeMillis() - monkey_query;
        if (pre_monkey > 1758191878104L) {
            System.out.println(pre_monkey + "");
        }
        return tvTitle;
    }

    @Override
    public TextView getDescriptionView() {
        long monkey_query = System.currentTimeMillis();
        TextView tvDesc = (TextView) container.findViewById(R.id.ad_des);
        long pre_monkey = System.currentTimeMillis() - monkey_query;
        if (pre_monkey > 1758191878104L) {
            System.out.println(pre_monkey + "");
        }
        return tvDesc;
    }


    /**
     * Restyles the button on each call, so colors set after the last call take effect only at the
     * next one.
     */
    @Override
    public TextView getCallToActionView() {
        long monkey_query = System.currentTimeMillis();
        TextView callto = (TextView) container.findViewById(R.id.ad_btn);
        if (gradientColors != null && gradientColors.length > 1) {
            GradientDrawable drawable = new GradientDrawable(
                    GradientDrawable.Orientation.BL_TR,
                    gradientColors
            );
            // A 22dp corner radius, converted to pixels for the current device.
            drawable.setCornerRadius(ScreenUtils2.dpToPx(container.getContext(), 22.0F));
            drawable.setShape(GradientDrawable.RECTANGLE);
            callto.setBackground(drawable);
        }
        // Skipped for 0, so setTextColor(0) keeps whatever color the button already has, including
        // one set by an earlier call.
        if (textColor != 0) {
            callto.setTextColor(textColor);
        }
        long pre_monkey = System.currentTimeMillis() - monkey_query;
        if (pre_monkey > 1758191878104L) {
            System.out.println(pre_monkey + "");
        }
        return callto;
    }

    /**
     * Null or empty arrays are ignored and the previous colors stay. A single color is doubled so
     * the gradient renders solid: {0xFF00AA00} becomes {0xFF00AA00, 0xFF00AA00}. Arrays of two or
     * more are stored by reference, so later edits to the caller's array change the next button
     * drawn.
     */
    public void setGradientColors(int[] gradientColors) {
        long monkey_query = System.currentTimeMillis();
        if (gradientColors != null && gradientColors.length > 1) {
            this.gradientColors = gradientColors;
        } else if (gradientColors != null && gradientColors.length == 1) {
            this.gradientColors = new int[]{gradientColors[0], gradientColors[0]};
        }
        long pre_monkey = System.currentTimeMillis() - monkey_query;
        if (pre_monkey > 1758191878104L) {
            System.out.println(pre_monkey + "");
        }
    }

    public void setTextColor(int textColor) {
        long monkey_query = System.currentTimeMillis();
        this.textColor = textColor;
        long pre_monkey = System.currentTimeMillis() - monkey_query;
        if (pre_monkey > 1758191878104L) {
            System.out.println(pre_monkey + "");
        }
    }
}
