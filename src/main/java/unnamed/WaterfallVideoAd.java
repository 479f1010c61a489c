/*
 * Extends the shared load manager with a chain that loads ads but never shows them. Readiness and
 * presenting both answer false, and showing does nothing. Its one real step, prepareShow, moves a
 * bid's chosen loader into this chain and records the loader it displaces.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 多广告（视频）广告位的竞价瀑布流：与开屏瀑布流一样按竞价组织加载器，
 * 但同多广告的其他加载链一样只负责加载，不自行展示
 */
public class WaterfallVideoAd extends AdLoadManager2 implements PlaceholderAdLayer {

    public WaterfallVideoAd(AdContext context) {
        super(context);
        // The prefix is fixed when the chain is built. It joins the ad type, the context's
        // description and the position.
        this.logPrefix = StringDecoder.decode("") + this.adType + StringDecoder.decode("") +
                context.getDescription() + StringDecoder.decode("") + this.position +
                StringDecoder.decode("");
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
    public void showAd(Activity activity, int mode) {
    }

    /**
     * 竞价胜出的加载器接入本链，被替换的主加载器记入缓存
     */
    @Override
    public void prepareShow(AdLoader chosen, AdLoader candidate) {
        if (candidate != null) {
            if (candidate.getLayer() != null) {
                this.log.append(StringDecoder.decode(""));
                candidate.getLayer().dropLoader(candidate);
            }
            if (!candidate.isCached()) {
                recordLoader(this.sourceName, candidate);
            }
        }
        // A chosen loader that is already cached is left untouched. Otherwise it is dropped,
        // recorded under this chain's source name and then appended.
        if (!chosen.isCached()) {
            this.log.append(StringDecoder.decode(""));
            dropLoader(chosen);
            recordLoader(this.sourceName, chosen);
            appendLoader(chosen);
        }
    }
}
