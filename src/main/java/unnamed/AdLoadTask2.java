/*
 * Placeholder layer on top of AdWaterfall: it never reports itself ready or able to present, its
 * Activity-based showAd does nothing, and its loader-based showAd records the loader before
 * handing over to the waterfall. The constructor builds logPrefix from the profile state, ad type,
 * description and position, and every log call here uses that prefix. addLoader drops invalid
 * loaders before the parent sees them.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoadTask2 extends AdWaterfall implements PlaceholderAdLayer {
    public AdLoadTask2(AdContext adContext) {
        super(adContext);
        String logPrefix1 = StringDecoder.decode("");
        String str3;
        // Profile states are checked in this order, so a profile both ready and expired gets the
        // ready label; only the error state also changes the leading prefix, and if no state
        // matches, the state part stays empty.
        if (adContext.getProfile().isReady()) {
            str3 = StringDecoder.decode("");
        } else if (adContext.getProfile().isExpired()) {
            str3 = StringDecoder.decode("");
        } else if (adContext.getProfile().isShowable()) {
            str3 = StringDecoder.decode("");
        } else if (adContext.getProfile().isErrorState()) {
            str3 = StringDecoder.decode("");
            logPrefix1 = StringDecoder.decode("");
        } else {
            str3 = "";
        }
        this.logPrefix = logPrefix1 + StringDecoder.decode("") + this.adType + StringDecoder.decode("")
                + adContext.getDescription() + StringDecoder.decode("") + this.position
                + StringDecoder.decode("") + str3 + StringDecoder.decode("");
    }

    @Override
    public boolean isReadyToShow() {
        long startTime = System.currentTimeMillis();
        // Always false: this layer never reports itself ready to show.
        boolean isSet = 1 == 0;
        long methodTime = System.currentTimeMillis() - startTime;
        if (methodTime > 1758191877786L) {
            System.out.println(methodTime + "");
        }
        return isSet;
    }

    @Override
    public boolean tryPresent(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // Always false, whatever loader is passed in.
        boolean isPresent = 1 == 0;
        long methodTime = System.currentTimeMillis() - startTime;
        if (methodTime > 1758191877786L) {
            System.out.println(methodTime + "");
        }
        return isPresent;
    }

    @Override
    public void showAd(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        AppLogger.infoWithFile(this.logKey, this.logPrefix + StringDecoder.decode(""), this.enabled);
        // Without an observable the loader is only recorded; with one, a note goes into the log
        // and the loader is detached, recorded and appended in that order, and the parent's showAd
        // runs in both cases.
        if (this.observable == null) {
            recordLoader(this.sourceName, adLoader);
        } else {
            this.log.append(StringDecoder.decode(""));
            detachLoader(adLoader, false);
            recordLoader(this.sourceName, adLoader);
            appendLoader(adLoader);
        }
        super.showAd(adLoader);
        long methodTime = System.currentTimeMillis() - startTime;
        if (methodTime > 1758191877786L) {
            System.out.println(methodTime + "");
        }
    }

    @Override
    public void showAd(Activity activity, int i) {
        long startTime = System.currentTimeMillis();
        long methodTime = System.currentTimeMillis() - startTime;
        if (methodTime > 1758191877786L) {
            System.out.println(methodTime + "");
        }
    }

    @Override
    public void addLoader(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // Invalid loaders are logged and dropped with an early return, so the parent's addLoader
        // only receives valid ones.
        if (!adLoader.isValid()) {
            AppLogger.info(this.logKey, this.logPrefix + adLoader + StringDecoder.decode(""));
            long methodTime = System.currentTimeMillis() - startTime;
            if (methodTime > 1758191877786L) {
                System.out.println(methodTime + "");
            }
            return;
        }
        super.addLoader(adLoader);
        long methodTime2 = System.currentTimeMillis() - startTime;
        if (methodTime2 > 1758191877786L) {
            System.out.println(methodTime2 + "");
        }
    }
}
