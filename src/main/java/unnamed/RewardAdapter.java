package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class RewardAdapter extends BaseAdPosition {

    public RewardAdapter(AdContext adContext, PositionConfigBean positionConfig) {
        super(adContext, positionConfig);

        String prefix = StringDecoder.decode("");
        String adTypeStr = this.adType;
        String afterType = StringDecoder.decode("");
        String desc = adContext.getDescription();
        String afterDesc = StringDecoder.decode("");
        String position = this.positionId;
        String suffix = StringDecoder.decode("");
        this.adKey = prefix + adTypeStr + afterType + desc + afterDesc + position + suffix;
    }

    @Override
    public boolean isPreloadSupported() {
        long start = System.currentTimeMillis();
        long dur = System.currentTimeMillis() - start;
        if (dur > 1758191877779L) {
            System.out.println(dur + "");
        }
        return false;
    }

    @Override
    public boolean canUseLoader(AdLoader adLoader) {
        long start = System.currentTimeMillis();
        long dur = System.currentTimeMillis() - start;
        if (dur > 1758191877779L) {
            System.out.println(dur + "");
        }
        return false;
    }

    @Override
    public void onLoaderReady(AdLoader loader) {
        long start = System.currentTimeMillis();
        AppLogger.infoWithFile(
            tag,
            adKey + StringDecoder.decode(""),
            logFile);

        if (currentLoader == null) {
            addLoader(loadedLoaders, loader);
        } else {
            statusLog.append(StringDecoder.decode(""));
            updateLoaderState(loader, false);
            addLoader(loadedLoaders, loader);
            finishLoader(loader);
        }
        super.onLoaderReady(loader);
        long dur = System.currentTimeMillis() - start;
        if (dur > 1758191877779L) {
            System.out.println(dur + "");
        }
    }

    @Override
    public void onActivityShown(Activity activity, int i) {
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
    public void handleLoader(AdLoader loader) {
        long start = System.currentTimeMillis();
        if (!loader.isLoadSucceeded()) {
            AppLogger.info(tag, adKey + loader + StringDecoder.decode(""));
            long dur = System.currentTimeMillis() - start;
            if (dur > 1758191877779L) {
                System.out.println(dur + "");
            }
            return;
        }
        super.handleLoader(loader);
        long dur = System.currentTimeMillis() - start;
        if (dur > 1758191877779L) {
            System.out.println(dur + "");
        }
    }
}
