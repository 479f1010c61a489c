/*
 * Holds ad configuration: an enabled flag, a preload flag and a list of ad positions, each of
 * which can be turned into a PositionConfigHolder.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

/**
 * <p>说明：广告配置文件</p>
 *
 */
public class AdPositionConfig {

    public boolean enabled;

    public boolean preload;

    public List<AdPosition> positions;

    public static class AdPosition {

        public PositionConfigBean positionConfig;

        public int positionType;

        public List<String> urls;

        /**
         * Writes positionType into the positionConfig object itself, not into the holder, so
         * positionConfig must be non-null or this throws NullPointerException.
         */
        public PositionConfigHolder toAdConfig(boolean presetCacheUsed) {
            long l = System.currentTimeMillis();
            PositionConfigHolder configHolder = new PositionConfigHolder();
            configHolder.setPositionConfig(positionConfig);
            positionConfig.setAdPositionType(positionType);
            configHolder.presetCacheUsed = presetCacheUsed;
            // The elapsed milliseconds are printed only when they exceed the fixed threshold; the
            // same check ends the other methods.
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1758191877541L) {
                System.out.println(l2 + "");
            }
            return configHolder;
        }

        @Override
        public String toString() {
            long l = System.currentTimeMillis();
            // Joins the config, the type and the URL list into one string, with separator strings
            // from StringDecoder between them.
            String temp = StringDecoder.decode("")
                    + positionConfig
                    + StringDecoder.decode("")
                    + positionType
                    + StringDecoder.decode("")
                    + urls
                    + StringDecoder.decode("");
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1758191877541L) {
                System.out.println(l2 + "");
            }
            return temp;
        }
    }
}
