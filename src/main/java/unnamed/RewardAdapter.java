/*
 * Ad position built on BaseAdPosition. It assembles a log prefix from decoded text, the ad type,
 * the context description and the bid key. It reports itself as always available but never ready
 * to show. It adds loaders only when they loaded successfully, and adjusts how loaders are
 * recorded before the base class shows them.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class RewardAdapter extends BaseAdPosition implements PlaceholderAdLayer {

    public RewardAdapter(AdContext adContext, PositionConfigBean positionConfig) {
        super(adContext, positionConfig);

        // The pieces are joined in a fixed order: decoded text, adType, decoded text, description,
        // decoded text, bidKey, decoded text. adType and bidKey are read after the superclass
        // constructor has run.
        String prefix = StringDecoder.decode("");
        String adTypeStr = this.adType;
        String afterType = StringDecoder.decode("");
        String desc = adContext.getDescription();
        String afterDesc = StringDecoder.decode("");
        String position = this.bidKey;
        String suffix = StringDecoder.decode("");
        this.logPrefix = prefix + adTypeStr + afterType + desc + afterDesc + position + suffix;
    }

    @Override
    public boolean isReadyToShow() {
        long start = System.currentTimeMillis();
        long dur = System.currentTimeMillis() - start;
        if (dur > 1758191877779L) {
            System.out.println(dur + "");
        }
        // Always false; tryPresent below does the same and ignores its loader.
        return false;
    }

    @Override
    public boolean tryPresent(AdLoader adLoader) {
        long start = System.currentTimeMillis();
        long dur = System.currentTimeMillis() - start;
        if (dur > 1758191877779L) {
            System.out.println(dur + "");
        }
        return false;
    }

    @Override
    public void showAd(AdLoader loader) {
        long start = System.currentTimeMillis();
        AppLogger.infoWithFile(
            logKey,
            logPrefix + StringDecoder.decode(""),
            enabled);

        // With no current loader, the new one is only recorded. Otherwise a note goes to the log,
        // the loader is detached with false, recorded under sourceName and appended. In both cases
        // the base class then shows it.
        if (currentLoader == null) {
            recordLoader(sourceName, loader);
        } else {
            log.append(StringDecoder.decode(""));
            detachLoader(loader, false);
            recordLoader(sourceName, loader);
            appendLoader(loader);
        }
        super.showAd(loader);
        long dur = System.currentTimeMillis() - start;
        if (dur > 1758191877779L) {
            System.out.println(dur + "");
        }
    }

    /**
     * This overload does nothing except time itself.
     */
    @Override
    public void showAd(Activity activity, int i) {
        long start = System.currentTimeMillis();
        long dur = System.currentTimeMillis() - start;
        if (dur > 1758191877779L) {
            System.out.println(dur + "");
        }
    }

    @Override
    public boolean isAvailable() {
        long start = System.currentTimeMillis();
        long dur = System.currentTimeMillis() - start;
        if (dur > 1758191877779L) {
            System.out.println(dur + "");
        }
        return true;
    }

    @Override
    public void addLoader(AdLoader loader) {
        long start = System.currentTimeMillis();
        // A loader whose load failed is logged and dropped, so only successful loaders reach the
        // base class.
        if (!loader.loadSucceeded) {
            AppLogger.info(logKey, logPrefix + loader + StringDecoder.decode(""));
            long dur = System.currentTimeMillis() - start;
            if (dur > 1758191877779L) {
                System.out.println(dur + "");
            }
            return;
        }
        super.addLoader(loader);
        long dur = System.currentTimeMillis() - start;
        if (dur > 1758191877779L) {
            System.out.println(dur + "");
        }
    }
}
