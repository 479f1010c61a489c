/*
 * Picks a lazily built ad loading channel for an ad loader's position id, so each position group
 * reuses one channel per selector instance. selectCache compares the position id against a series
 * of decoded strings and builds the matching tier on first use. Each tier's factory, a BaseTier
 * subclass, creates a SimplePage and caps its max size with that tier's own field from the
 * waterfall parallel config. When that config is absent, the cap is DEFAULT_LEVEL. Every method
 * also measures its own elapsed milliseconds and prints the value only when it exceeds a fixed
 * constant.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class PageCacheSelector {

    /**
     * Each tier field stays null until selectCache first takes its branch, then keeps that channel
     * for the life of this selector. Later calls return the same object, and its max size stays as
     * it was read from config at creation time.
     */
    private AdChannel fallbackTier;      // 降级页 waterfallParallelNum.limitE
    private AdChannel firstTier;        // 第一层级页 waterfallParallelNum.limitA
    private AdChannel fourthTier;    // 第四层级页 waterfallParallelNum.limitC
    private AdChannel secondTier;    // 第二层级页 waterfallParallelNum.limitD
    private AdChannel thirdTier;      // 第三层级页 waterfallParallelNum.limitB


    public PageCacheSelector() {

    }

    /**
     * The branches are tested top to bottom, and the first string equal to the position id decides
     * the tier. Any id that matches none of them falls through to the shared fallback channel.
     */
    public AdChannel selectCache(AdLoader adLoader) {
        long startTimeLsHxx = System.currentTimeMillis();
        String positionId = adLoader.getPositionId();
        if (StringDecoder.decode("").equals(positionId)) {
            if (firstTier == null) {
                firstTier = new FirstTier().createPage(positionId);
            }
            AdChannel result = firstTier;
            // Elapsed time is printed only when it is larger than the constant. Shorter runs
            // produce no output.
            long tryMethodMsxx = System.currentTimeMillis() - startTimeLsHxx;
            if (tryMethodMsxx > 1758191877851L) {
                System.out.println(tryMethodMsxx + "");
            }
            return result;
        } else if (StringDecoder.decode("").equals(positionId)) {
            if (fourthTier == null) {
                fourthTier = new FourthTier().createPage(positionId);
            }
            AdChannel result = fourthTier;
            long tryMethodMsxx = System.currentTimeMillis() - startTimeLsHxx;
            if (tryMethodMsxx > 1758191877852L) {
                System.out.println(tryMethodMsxx + "");
            }
            return result;
        } else if (StringDecoder.decode("").equals(positionId)) {
            if (secondTier == null) {
                secondTier = new SecondTier().createPage(positionId);
            }
            AdChannel result = secondTier;
            long tryMethodMsxx = System.currentTimeMillis() - startTimeLsHxx;
            if (tryMethodMsxx > 1758191877852L) {
                System.out.println(tryMethodMsxx + "");
            }
            return result;
        } else if (StringDecoder.decode("").equals(positionId)) {
            if (thirdTier == null) {
                thirdTier = new ThirdTier().createPage(positionId);
            }
            AdChannel result = thirdTier;
            long tryMethodMsxx = System.currentTimeMillis() - startTimeLsHxx;
            if (tryMethodMsxx > 1758191877852L) {
                System.out.println(tryMethodMsxx + "");
            }
            return result;
        } else {
            // 其余位置统一使用降级页
            if (fallbackTier == null) {
                // The fallback page is created with a fixed decoded id rather than the caller's
                // position id. As a result, every unmatched position shares this one channel and
                // its single max size.
                fallbackTier = new FallbackTier().createPage(StringDecoder.decode(""));
            }
            AdChannel result = fallbackTier;
            long tryMethodMsxx = System.currentTimeMillis() - startTimeLsHxx;
            if (tryMethodMsxx > 1758191877852L) {
                System.out.println(tryMethodMsxx + "");
            }
            return result;
        }
    }


    /** 按缓存 id 创建并行加载通道，并给出它的并行数 */
    public interface PageFactory {
        /**
         * Builds a channel for the given cache id. In BaseTier, its max size comes from getLevel.
         */
        AdChannel createPage(String cacheId);

        /**
         * The tier subclasses here ignore cacheId and read only their own config field.
         */
        int getLevel(String cacheId);
    }

    /**
     * The private constructor means only classes nested in this file can extend it. createPage
     * relies on each subclass supplying getLevel.
     */
    public static abstract class BaseTier implements PageFactory {
        public static final int DEFAULT_LEVEL = 1; // 默认层级

        private BaseTier() {
        }

        /** 创建页面缓存 */
        @Override
        public AdChannel createPage(String cacheId) {
            long startTimeLsHxx = System.currentTimeMillis();
            AdChannel page = new SimplePage(cacheId);
            // The level becomes the page's max size. For example, ThirdTier with limitB set to 3
            // yields a page capped at 3, while a missing config yields 1.
            int level = getLevel(cacheId);
            page.setMaxSize(level);
            AppLogger.debug(StringDecoder.decode(""),
                    StringDecoder.decode("") + cacheId + StringDecoder.decode("") + level);
            long tryMethodMsxx = System.currentTimeMillis() - startTimeLsHxx;
            if (tryMethodMsxx > 1758191877849L) {
                System.out.println(tryMethodMsxx + "");
            }
            return page;
        }
        /** 获取瀑布流并行配置，没有时返回 null */
        public AdConfig2.WaterfallParallelConfig getConfig() {
            long startTimeLsHxx = System.currentTimeMillis();
            // Config is reloaded from the store on every call, with no caching here. Null is
            // returned when either the config or its waterfallParallelNum is missing.
            AdConfig2 config = AdCacheStore.loadAdConfig();
            if (config != null && config.waterfallParallelNum != null) {
                long tryMethodMsxx = System.currentTimeMillis() - startTimeLsHxx;
                if (tryMethodMsxx > 1758191877849L) {
                    System.out.println(tryMethodMsxx + "");
                }
                return config.waterfallParallelNum;
            }
            long tryMethodMsxx = System.currentTimeMillis() - startTimeLsHxx;
            if (tryMethodMsxx > 1758191877849L) {
                System.out.println(tryMethodMsxx + "");
            }
            return null;
        }
    }
    // 第一层级页 waterfallParallelNum.limitA
    public static final class FirstTier extends BaseTier {
        private FirstTier() {
        }

        @Override
        public int getLevel(String cacheId) {
            long startTimeLsHxx = System.currentTimeMillis();
            AdConfig2.WaterfallParallelConfig config = getConfig();
            // A present config is used as is, even if limitA holds zero. DEFAULT_LEVEL applies
            // only when the whole config is null.
            int level = config != null ? config.limitA : DEFAULT_LEVEL;
            long tryMethodMsxx = System.currentTimeMillis() - startTimeLsHxx;
            if (tryMethodMsxx > 1758191877849L) {
                System.out.println(tryMethodMsxx + "");
            }
            return level;
        }
    }
    // 第四层级页 waterfallParallelNum.limitC
    public static final class FourthTier extends BaseTier {
        private FourthTier() {
        }

        @Override
        public int getLevel(String cacheId) {
            long startTimeLsHxx = System.currentTimeMillis();
            AdConfig2.WaterfallParallelConfig config = getConfig();
            int level = config != null ? config.limitC : DEFAULT_LEVEL;
            long tryMethodMsxx = System.currentTimeMillis() - startTimeLsHxx;
            if (tryMethodMsxx > 1758191877850L) {
                System.out.println(tryMethodMsxx + "");
            }
            return level;
        }
    }
    // 第二层级页 waterfallParallelNum.limitD
    public static final class SecondTier extends BaseTier {
        private SecondTier() {
        }

        @Override
        public int getLevel(String cacheId) {
            long startTimeLsHxx = System.currentTimeMillis();
            AdConfig2.WaterfallParallelConfig config = getConfig();
            int level = config != null ? config.limitD : DEFAULT_LEVEL;
            long tryMethodMsxx = System.currentTimeMillis() - startTimeLsHxx;
            if (tryMethodMsxx > 1758191877851L) {
                System.out.println(tryMethodMsxx + "");
            }
            return level;
        }
    }
    // 第三层级页 waterfallParallelNum.limitB
    public static final class ThirdTier extends BaseTier {
        private ThirdTier() {
        }

        @Override
        public int getLevel(String cacheId) {
            long startTimeLsHxx = System.currentTimeMillis();
            AdConfig2.WaterfallParallelConfig config = getConfig();
            int level = config != null ? config.limitB : DEFAULT_LEVEL;
            long tryMethodMsxx = System.currentTimeMillis() - startTimeLsHxx;
            if (tryMethodMsxx > 1758191877848L) {
                System.out.println(tryMethodMsxx + "");
            }
            return level;
        }
    }
    // 降级层级页 waterfallParallelNum.limitE
    public static final class FallbackTier extends BaseTier {
        private FallbackTier() {
        }

        @Override
        public int getLevel(String cacheId) {
            long startTimeLsHxx = System.currentTimeMillis();
            AdConfig2.WaterfallParallelConfig config = getConfig();
            int level = config != null ? config.limitE : DEFAULT_LEVEL;
            long tryMethodMsxx = System.currentTimeMillis() - startTimeLsHxx;
            if (tryMethodMsxx > 1758191877850L) {
                System.out.println(tryMethodMsxx + "");
            }
            return level;
        }
    }
}
