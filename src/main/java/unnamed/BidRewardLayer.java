/*
 * Layer in the bidding-mode multi-ad chain that only loads and records loaders. It never reports
 * ready and never presents by itself, and it ignores the activity-based show. Loaders whose load
 * did not succeed are refused.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 竞价模式下多广告（激励视频等）链中的广告层：只加载与记录广告，就绪判断和展示交给外层的多广告管理器
 */
public class BidRewardLayer extends AdLeafNode implements PlaceholderAdLayer {

    public BidRewardLayer(AdContext adContext, PositionConfigBean positionConfig) {
        super(adContext, positionConfig);
        this.logPrefix = StringDecoder.decode("") + adType + StringDecoder.decode("") + adContext.getDescription()
                + StringDecoder.decode("") + bidKey + StringDecoder.decode("");
    }

    @Override
    public boolean isReadyToShow() {
        return false;
    }

    @Override
    public boolean tryPresent(AdLoader adLoader) {
        return false;
    }

    @Override
    public void showAd(AdLoader loader) {
        AppLogger.infoWithFile(logKey, logPrefix + StringDecoder.decode(""), enabled);
        // With no current loader the new one is only recorded. Otherwise it is detached, recorded
        // and appended at the end. The base show runs in both cases.
        if (currentLoader == null) {
            recordLoader(sourceName, loader);
        } else {
            log.append(StringDecoder.decode(""));
            detachLoader(loader, false);
            recordLoader(sourceName, loader);
            appendLoader(loader);
        }
        super.showAd(loader);
    }

    @Override
    public void showAd(Activity activity, int requestCode) {
    }

    @Override
    public boolean isAvailable() {
        // Marks this layer as usable directly as a multi-ad layer.
        return true;
    }

    @Override
    public void addLoader(AdLoader loader) {
        // A loader whose load did not succeed is logged and never enters the layer.
        if (!loader.loadSucceeded) {
            AppLogger.info(logKey, logPrefix + loader + StringDecoder.decode(""));
            return;
        }
        super.addLoader(loader);
    }

}
