/*
 * A splash-type ad source. When the slot state supplies a container, loading is wrapped in a
 * SplashAdView built on that container instead of the parent's layout. Each method times itself
 * and prints the elapsed milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class SplashAdSource extends TencentNativeAd {
    private SplashAdView splashView;

    public SplashAdSource(Context context, AbstractPrivacyController abstractPrivacyController, PositionConfigBean.PositionConfigItem positionConfig,
                          AdListener adListener, AdSlotState adSlotState, String repeatPostId) {
        super(context, abstractPrivacyController, positionConfig, adListener, adSlotState, repeatPostId);
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        super.destroy();
        // Cancels the view's animator before dropping the reference, so no animation keeps running
        // after destroy.
        if (splashView != null) {
            splashView.cancelAnimator();
            splashView = null;
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191885503L) {
            System.out.println(cost + "ms)");
        }
    }

    @Override
    public NativeAdLayout wrapLoadCallback(final NativeAdLayout layout) {
        final long startTime = System.currentTimeMillis();
        // A null slot state or a null container falls back to the parent's layout.
        ViewGroup container = adSlotState == null ? null : adSlotState.getContainer();
        if (container == null) {
            NativeAdLayout result = super.wrapLoadCallback(layout);
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1758191885503L) {
                System.out.println(cost + "ms)");
            }
            return result;
        }
        SplashAdView splashView = new SplashAdView(appContext, container);
        // Stops the animator of any earlier view before replacing it, so only one splash animation
        // runs at a time.
        if (this.splashView != null) {
            this.splashView.cancelAnimator();
        }
        this.splashView = splashView;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191885503L) {
            System.out.println(cost + "ms)");
        }
        return splashView;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        try {
            // The type is constant; the finally block only performs the timing check.
            return AdSourceType.SPLASH;
        } finally {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1758191885503L) {
                System.out.println(cost + "ms)");
            }
        }
    }
}
