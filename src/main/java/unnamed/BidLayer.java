/*
 * Ad layer for one ad in bidding mode, built from a position config. Showing goes through
 * DefaultAdController. Its readiness check keeps the head loader unless that loader is both stale
 * or busy and ready or due for refresh; in that case it tries the next one.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 竞价模式下单个广告的广告层：就绪判断与展示流程同默认广告层
 */
public class BidLayer extends AdLeafNode {

    public BidLayer(AdContext adContext, PositionConfigBean positionConfig) {
        super(adContext, positionConfig);
        this.logPrefix = StringDecoder.decode("") + adType + StringDecoder.decode("") + adContext.getDescription()
                + StringDecoder.decode("") + position + StringDecoder.decode("");
    }

    @Override
    public boolean isReadyToShow() {
        // For example, a head loader that is neither cached, loading nor expired answers true at
        // once. An expired loader that needs refresh is dropped for peekLoader(true)'s loader, and
        // the check repeats on it.
        AdLoader loader = pollCachedLoader(true);
        if (loader != null) {
            if (loader.isCached() || loader.isLoading() || loader.isExpired()) {
                if (loader.isReady() || CachedLoader.needsRefresh(loader)) {
                    AdLoader nextLoader = peekLoader(loader.isExpired());
                    if (nextLoader != null) {
                        AppLogger.infoWithFile(logKey, logPrefix + StringDecoder.decode("") + nextLoader.logTag, enabled);
                        log.append(StringDecoder.decode(""));
                        dropLoader(loader);
                        appendLoader(nextLoader);
                        return isReadyToShow();
                    }
                    // No replacement is available, so the layer reports not ready even though a
                    // loader is present.
                    return false;
                }
                return true;
            }
            return true;
        } else if (parent != null) {
            // Falls back to the parent layer when this layer holds no loader; a layer without a
            // parent answers false.
            return parent.isReadyToShow();
        }
        return false;
    }

    @Override
    public void showAd(Activity activity, int requestCode) {
        DefaultAdController.performShowAd(this, activity, requestCode);
    }

}
