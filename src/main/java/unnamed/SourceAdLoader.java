/*
 * An ad loader that never shows an ad. load only logs the position, source and platform, then
 * calls handleLoadFailure. showAd does nothing, and the source type is always AdSourceType.ERROR.
 * When the source is null, the constructor substitutes a NoopAddictionController for config, so
 * getAdSource does not return null.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

public class SourceAdLoader extends AdLoader {
    public AbstractPrivacyController config;
    public String sourceId;
    public String platform;

    public SourceAdLoader(Context context, AbstractPrivacyController source, PositionConfigBean.PositionConfigItem positionItem, AdListener adListener, AdSlotState baseAdSlotState, String traceId) {
        super(context, source, positionItem, adListener, baseAdSlotState, traceId);
        // A null source gives an empty sourceId, and the superclass still receives that null
        // source. Only config gets the NoopAddictionController fallback.
        this.sourceId = source != null ? source.getLogTag() : "";
        // positionItem must not be null, because getAdPlatform is called on it directly.
        this.platform = positionItem.getAdPlatform();
        this.config = source == null ? new NoopAddictionController() : source;
    }

    @Override
    public void load() {
        long currentTimeMillis = System.currentTimeMillis();
        AppLogger.info(null, StringDecoder.decode("") + positionId);
        logInfo(StringDecoder.decode("") + positionId + StringDecoder.decode("") + sourceId + StringDecoder.decode("") + platform + StringDecoder.decode(""));
        // Every load ends in handleLoadFailure straight after logging; this method makes no
        // request.
        handleLoadFailure();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1758191877806L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public AbstractPrivacyController getAdSource() {
        long currentTimeMillis = System.currentTimeMillis();
        AbstractPrivacyController result = config;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1758191877806L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1758191877806L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType type = AdSourceType.ERROR;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1758191877806L) {
            System.out.println(elapsed + "");
        }
        return type;
    }

    /**
     * 记录本广告源无法加载的原因
     */
    public void logInfo(String message) {
        // Logs at error level with the inherited logTag, while the first log line in load passes a
        // null tag.
        AppLogger.error(logTag, message);
    }

    /**
     * 没有可用的广告源，请求即以失败结束
     */
    @Override
    protected void onFailureReported() {
        // A reported failure leads to the same handleLoadFailure call that load makes.
        handleLoadFailure();
    }
}
