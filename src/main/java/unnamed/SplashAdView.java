/*
 * Shows a splash ad with a circular countdown around its close button and a blurred copy of the ad
 * image as its backdrop. setNativeDate looks up the views, styles the ring, and builds a
 * three-second animator that fills the ring from 0 to 1 and clicks the close button when it ends.
 * It then calls the base binding and passes the animator to the ring. showOtherLayout reveals the
 * other layout and, after layout, scaleBackground shows the backdrop only on screens taller than
 * 16:9 and starts the countdown, while cancelAnimator stops it without triggering the close.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.CircleProgressView2;

import java.util.concurrent.TimeUnit;

public class SplashAdView extends BaseMarqueeAdView {

    private CircleProgressView2 progressView;
    private ImageView bgImageView;
    private ValueAnimator animator;
    private View closeButton;

    public SplashAdView(Context context, ViewGroup bannerContainer) {
        super(context, bannerContainer);
    }

    @Override
    public View getAdView() {
        // Returns the close button rather than an ad body view; it stays null until setNativeDate
        // has run.
        return closeButton;
    }

    @Override
    public TextView getDescriptionView() {
        return container.findViewById(R.id.ad_subtitle);
    }

    @Override
    public TextView getTitleView() {
        return container.findViewById(R.id.sceneadsdk_default_ad_title);
    }

    /**
     * Listeners are removed before cancel because cancelling a running ValueAnimator also fires
     * onAnimationEnd, which would click the close button; nulling the field keeps scaleBackground
     * from starting it again.
     */
    public void cancelAnimator() {
        if (animator != null) {
            animator.removeAllUpdateListeners();
            animator.removeAllListeners();
            animator.cancel();
            animator = null;
        }
    }

    @Override
    public ImageView getIconView() {
        return container.findViewById(R.id.ad_icon);
    }

    @Override
    public void setupImageDecorator() {
        // The ad image is shown as usual, then a blurred copy fills the backdrop; if blurring
        // fails the backdrop is hidden instead.
        BannerImageRender bannerImageRender = new BannerImageRender(getBannerContainer()) {
            @Override
            public void showBitmap(final Bitmap bitmap, final ImageView imageView) {
                super.showBitmap(bitmap, imageView);
                final Bitmap result = blurBitmap(imageView.getContext(), bitmap);
                if (result != null) {
                    bgImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    bgImageView.setImageBitmap(result);
                } else {
                    ViewUtils.hideView(bgImageView);
                }
            }
        };
        bannerImageRender.setImageStyle(1);
        setAdListener(bannerImageRender);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return container.findViewById(R.id.fl_ad_img);
    }

    @Override
    public ImageView getCoverImage() {
        return null;
    }

    public void scaleBackground() {
        if (container != null) {
            // Height over width, e.g. 1080x2340 gives 2.17 > 1.78, so the backdrop shows;
            // 1080x1920 gives exactly 16/9 and is hidden. With zero width the float division gives
            // Infinity (shown), or NaN for 0/0 (hidden).
            final float scaleRatio = container.getMeasuredHeight() * 1.0f / container.getMeasuredWidth();
            if (scaleRatio > 16f / 9f) {
                ViewUtils.showView(bgImageView);
            } else {
                ViewUtils.hideView(bgImageView);
            }
        }
        // The countdown starts here, only after the layout pass; if cancelAnimator already ran,
        // nothing starts.
        if (animator != null) {
            animator.start();
        }
    }

    public void showOtherLayout() {
        final ViewGroup bannerContainer = getBannerContainer();
        container.findViewById(R.id.sceneadsdk_splash_ad_layout_other).setVisibility(View.VISIBLE);
        // Posted so scaleBackground runs after the pending layout, when measured sizes are no
        // longer zero.
        bannerContainer.post(new Runnable() {
            @Override
            public void run() {
                scaleBackground();
            }
        });
    }

    @Override
    public void setNativeDate(BaseAdWrapper<?> adData) {
        progressView = container.findViewById(R.id.sceneadsdk_splash_ad_close_progress);
        closeButton = container.findViewById(R.id.close_btn);
        bgImageView = container.findViewById(R.id.sceneadsdk_splash_ad_iv_bg);
        Context context = progressView.getContext();
        int lineWidth = context.getResources().getDimensionPixelOffset(R.dimen.yg_sdk_splash_style_close_progress_width);
        progressView.setProcessColor(ContextCompat.getColor(context, R.color.yg_sdk_splash_style_close_progress_color));
        progressView.setProcessWidth(lineWidth);
        ViewGroup.LayoutParams layoutParams = closeButton.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            // Half the ring's stroke on every side keeps the button inside the ring, e.g. a 6px
            // stroke gives 3px margins; odd widths truncate, so 5 gives 2.
            int marginSize = (int) (lineWidth / 2f);
            ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(marginSize, marginSize, marginSize, marginSize);
            closeButton.setLayoutParams(layoutParams);
        }
        animator = ValueAnimator.ofFloat(0f, 1.0f);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                progressView.updateProcess(value);
            }
        });
        animator.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(@NonNull Animator animation) {

            }

            @Override
            public void onAnimationEnd(@NonNull Animator animation) {
                // Finishing the countdown acts like a user tap on close.
                closeButton.performClick();
            }

            @Override
            public void onAnimationCancel(@NonNull Animator animation) {

            }

            @Override
            public void onAnimationRepeat(@NonNull Animator animation) {

            }
        });
        // 3000 ms for the ring to go from empty to full.
        animator.setDuration(TimeUnit.SECONDS.toMillis(3));
        super.setNativeDate(adData);
        progressView. setAnimator(animator);
        // Must come last: it schedules scaleBackground, which starts the animator built above.
        showOtherLayout();
    }

    @Override
    @NonNull
    public View getContentView() {
        return container.findViewById(R.id.sceneadsdk_splash_ad_layout_other);
    }

    @Override
    public TextView getCallToActionView() {
        return container.findViewById(R.id.default_btn);
    }

    /**
     * Returns a new ARGB_8888 bitmap of the same size, blurred with radius 5 and tinted, or null
     * on any exception; the RenderScript context is destroyed in both cases.
     */
    public Bitmap blurBitmap(final Context context, final Bitmap bitmap) {
        Bitmap result = null;
        RenderScript renderScript = null;

        try {
            result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            renderScript = RenderScript.create(context.getApplicationContext());
            Allocation bitmapAlloc = Allocation.createFromBitmap(renderScript, bitmap);
            Allocation outAlloc = Allocation.createFromBitmap(renderScript, result);
            ScriptIntrinsicBlur scriptIntrinsicBlur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
            /* 最大支持25 */
            scriptIntrinsicBlur.setRadius(5f);
            scriptIntrinsicBlur.setInput(bitmapAlloc);
            scriptIntrinsicBlur.forEach(outAlloc);
            outAlloc.copyTo(result);
            final Bitmap retBitmap = result;
            Canvas canvas = new Canvas(retBitmap);
            // The tint is drawn after the blur so it stays flat; if the color string can't be
            // parsed, parseColor throws and the method returns null.
            canvas.drawColor(Color.parseColor(StringDecoder.decode("")));
        } catch (Exception e) {
            return null;
        } finally {
            if (renderScript != null) {
                renderScript.destroy();
                renderScript = null;
            }
        }
        return result;
    }

    @Override
    public ImageView getTagView() {
        return container.findViewById(R.id.ad_tag);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.yg_sdk_splash_style_layout_1;
    }
}
