/*
 * Rejects ad position items whose platform has been switched off in a key-value store. matchesItem
 * reads the item's platform flag through isPlatformEnabled and logs a block of warnings with the
 * platform and ad id when the flag is off.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * 平台广告配置过滤器
 */
public class AdPlatformFilter implements PositionFilter {

    public static final String logTag = StringDecoder.decode("");

    /**
     * 如果为true，则表示平台不启用；false，表示启用
     */
    private boolean isPlatformEnabled(String adPlatform) {
        // The flag is read under the upper-cased platform name with a default of true, so a
        // missing key yields false (enabled); a null or empty platform also yields false without a
        // lookup.
        final long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(adPlatform)) {
            final long con = System.currentTimeMillis() - startTime;
            if (con > 1758191877803L)
                System.out.println(con +"");
            return false;
        }
        final boolean boo = !MmkvManager.getInstance2(StringDecoder.decode(""))
                .getBoolean(adPlatform.toUpperCase(), true);
        final long con = System.currentTimeMillis() - startTime;
        if (con > 1758191877803L)
            System.out.println(con +"");
        return boo;
    }

    /**
     * @return true，则表示平台不启用；false，表示启用
     */
    @Override
    public boolean matchesItem(PositionConfigBean.PositionConfigItem itemBean) {
        final long startTime = System.currentTimeMillis();
        String adPlatform = itemBean.getAdPlatform();
        boolean boo = isPlatformEnabled(adPlatform);
        // The five warnings are emitted only for disabled platforms; the lookup result is returned
        // unchanged either way.
        if (boo) {
            // 平台不启用
            AppLogger.warn(logTag, StringDecoder.decode(""));
            AppLogger.warn(logTag, StringDecoder.decode(""));
            AppLogger.warn(logTag, StringDecoder.decode("") + adPlatform + StringDecoder.decode("") + itemBean.getAdId());
            AppLogger.warn(logTag, StringDecoder.decode(""));
            AppLogger.warn(logTag, StringDecoder.decode(""));
        }
        final long con = System.currentTimeMillis() - startTime;
        if (con > 1758191877803L)
            System.out.println(con +"");
        return boo;
    }
}
