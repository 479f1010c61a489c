/*
 * Splash version of the Toutiao feed ad. When the slot state supplies a container, it builds a
 * SplashAdView there instead of the parent's layout. It keeps at most one live view and cancels
 * that view's animator when the view is replaced and on destroy. getAdSourceType marks it as
 * SPLASH.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class SplashAd2 extends ToutiaoFeedAd {

    private SplashAdView splashView;

    public SplashAd2(Context context, AbstractPrivacyController privacyController, PositionConfigBean.PositionConfigItem positionConfig, AdListener adListener, AdSlotState adSlotState, String uuid) {
        super(context, privacyController, positionConfig, adListener, adSlotState, uuid);
    }

    @Override
    public NativeAdLayout createAdView(NativeAdLayout adLayout) {
        long start = System.currentTimeMillis();
        // A missing slot state or missing container falls back to the parent's layout and leaves
        // splashView unchanged.
        ViewGroup container = this.adSlotState == null ? null : this.adSlotState.getContainer();
        if (container == null) {
            NativeAdLayout layout = super.createAdView(adLayout);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1758191878296L) {
                System.out.println(elapsed + "ms)");
            }
            return layout;
        }
        SplashAdView newView = new SplashAdView(this.context, container);
        // The earlier view's animator is stopped before its reference is overwritten, since
        // afterwards nothing here could reach it.
        if (splashView != null) {
            splashView.cancelAnimator();
        }
        splashView = newView;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1758191878297L) {
            System.out.println(elapsed + "ms)");
        }
        return splashView;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long start = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.SPLASH;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1758191878297L) {
            System.out.println(elapsed + "ms)");
        }
        return adSourceType;
    }

    @Override
    public void destroy() {
        long start = System.currentTimeMillis();
        // Parent cleanup runs first. The null check then makes repeated destroy calls harmless.
        super.destroy();
        if (this.splashView != null) {
            this.splashView.cancelAnimator();
            this.splashView = null;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1758191878297L) {
            System.out.println(elapsed + "ms)");
        }
    }
}
