/*
 * Holds a native ad whose ad view becomes a dismiss control once ad data is bound. setNativeDate
 * binds the data through BaseNativeAdHolder and then attaches a click handler to the subclass's ad
 * view. On a click, onBannerClick detaches the container from the view hierarchy, and sometimes
 * its parent as well. It then tells the ad's listener that the ad closed and records the click for
 * tracking.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public abstract class AbstractNativeAdView extends BaseNativeAdHolder {

    public AbstractNativeAdView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public void setNativeDate(BaseAdWrapper<?> nativeAdExpressView) {
        long startTs = System.currentTimeMillis();
        //BaseNativeAdHolder父类的方法
        super.setNativeDate(nativeAdExpressView);
        View adView = getAdView();
        // The handler is attached only when the wrapper and the subclass's ad view are both
        // non-null. A subclass whose getAdView returns null gets no close-on-click behaviour.
        if (nativeAdExpressView != null && adView != null) {
            adView.setVisibility(View.VISIBLE);
            adView.setOnClickListener((view) -> {
                this.onBannerClick(nativeAdExpressView, view);
            });
        }
        long endTs = System.currentTimeMillis();
        long costMS = endTs - startTs;
        if (costMS > 1758191878073L) {
            System.out.println(costMS + "");
        }
    }

    @SensorsDataInstrumented
    private void onBannerClick(BaseAdWrapper<?> nativeAdExpressView, View view) {
        long startTs = System.currentTimeMillis();
        // The parent is read while the container is still attached, because removing the container
        // first would leave getParent returning null. The parent is detached only when its runtime
        // class name matches one of four decoded names.
        ViewGroup parentViewGroup = (ViewGroup) container.getParent();
        if (parentViewGroup != null) {
            try {
                String className = parentViewGroup.getClass().getName();
                if (StringDecoder.decode("").equals(className)
                        || StringDecoder.decode("").equals(className) || StringDecoder.decode("").equals(className)
                        || StringDecoder.decode("").equals(className)) {
                    ScreenUtils2.removeFromParent(parentViewGroup);
                }
            } catch (Exception e) {
            }
        }
        try {
            ScreenUtils2.removeFromParent(container);
        } catch (Exception e) {
        }
        // The listener comes from the wrapper bound in setNativeDate. onAdClosed therefore fires
        // after the views have already been removed.
        AdListener listener = nativeAdExpressView.getAdListener();
        if (listener != null) {
            listener.onAdClosed();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        long endTs = System.currentTimeMillis();
        long costMS = endTs - startTs;
        if (costMS > 1758191878073L) {
            System.out.println(costMS + "");
        }
    }

}
