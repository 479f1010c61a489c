/*
 * Source loader for waterfall splash ads that adds logging to the inherited behaviour: logInfo
 * writes a formatted line naming the source, and load logs the source id once the superclass has
 * loaded.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.Locale;

public class WaterfallSplashLogAd extends SourceAdLoader {

    public WaterfallSplashLogAd(Context context, AbstractPrivacyController privacyController, PositionConfigBean.PositionConfigItem item, AdListener listener, AdSlotState slotState, String adSource) {
        super(context, privacyController, item, listener, slotState, adSource);
    }

    /**
     * The name logged is sourceId, falling back to platform when sourceId is null, empty or equal
     * to a StringDecoder constant; the line is written at error level under logTag.
     */
    @Override
    public void logInfo(String message) {
        long start = System.currentTimeMillis();
        String name = this.sourceId;
        if (TextUtils.isEmpty(name) || StringDecoder.decode("").equals(name))
            name = this.platform;
        String text = String.format(Locale.CHINA, StringDecoder.decode(""), WaterfallSplashLogAd.class.getSimpleName(), this.positionId, this.adInfo, name);
        AppLogger.error(this.logTag, text);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1758191877806L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void load() {
        long start = System.currentTimeMillis();
        // The inherited load runs first, so the log line below follows it.
        super.load();
        AppLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + this.sourceId);
        String source = StringDecoder.decode("") + this.sourceId + StringDecoder.decode("") + this.platform + StringDecoder.decode("");
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1758191877806L) {
            System.out.println(elapsed + "");
        }
    }
}
