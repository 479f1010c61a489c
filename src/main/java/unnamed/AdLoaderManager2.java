/*
 * Decides when cached ad loaders are shown and what price a changed loader keeps, using class-wide
 * counters as gates. The counters start at 0, so hasNoSlots is true and nothing is shown until
 * setCounters stores non-zero values. After that, preload walks a set of cached loaders and shows
 * usable ones, up to the left or right counter. onLoaderChanged handles one loader whose source
 * tag matches a decoded tag: it may reprice it through refreshPrice and then shows it.
 * refreshPrice and isBothEligible also read limitCounter, which stays null until setLimit runs.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public class AdLoaderManager2 {
    public static final int STATE_IDLE = 0;
    public static final int STATE_EMPTY = 0;
    private static final int STATE_NONE = 0;
    private static final int STATE_DISABLED = -1;
    private static final String TAG = StringDecoder.decode("");
    /**
     * Stays null until the first setLimit call, and hasPending and isSecondStage both treat null
     * as no limit set.
     */
    private static AtomicInteger limitCounter = null;
    /**
     * Both counters are shared by all callers: -1 on both means isDisabled, 0 on both means
     * hasNoSlots, and otherwise the left count caps preload when onlyHalf is true and the right
     * count caps it when onlyHalf is false.
     */
    private static final AtomicInteger leftCounter = new AtomicInteger(0);
    private static final AtomicInteger rightCounter = new AtomicInteger(0);

    static {
        // Runs once at class load, registering level 2 for a decoded source name before any method
        // here can run.
        AdSourceLevels.setSourceLevel(StringDecoder.decode(""), 2);
    }

    /**
     * Shows cached loaders in the set's iteration order, skipping unusable entries, until the
     * number of show attempts reaches the counter picked by onlyHalf.
     */
    public static void preload(final Set<CachedLoader> viewCachedLoaders, boolean onlyHalf) {
        long entTime = System.currentTimeMillis();
        // A null or empty set only logs and returns, so the counters are not read at all.
        if (viewCachedLoaders == null || viewCachedLoaders.size() < 1) {
            AppLogger.info(TAG, StringDecoder.decode(""));
            long millis = System.currentTimeMillis() - entTime;
            if (millis > 1758191877810L) {
                System.out.println(millis + "");
            }
            return;
        }
        if (SdkFacade.isDebugConfig()) {
            AppLogger.info(TAG, StringDecoder.decode("") + viewCachedLoaders.toString());
        }
        // Both sides at -1, or both at 0, stop every preload call whatever onlyHalf is.
        if (isDisabled() || hasNoSlots()) {
            if (SdkFacade.isDebugConfig()) {
                AppLogger.info(TAG, StringDecoder.decode("") + leftCounter.get() + StringDecoder.decode("") + rightCounter.get());
            }
            long millis = System.currentTimeMillis() - entTime;
            if (millis > 1758191877810L) {
                System.out.println(millis + "");
            }
            return;
        }

        // Example: after setCounters(3, 5), preload(set, true) reads 3 and preload(set, false)
        // reads 5.
        int counter = onlyHalf ? leftCounter.get() : rightCounter.get();
        if (SdkFacade.isDebugConfig()) {
            AppLogger.info(TAG, StringDecoder.decode("") + counter + StringDecoder.decode("") + (onlyHalf ? StringDecoder.decode("") : StringDecoder.decode("")));
        }
        // This catches one-sided values the earlier check lets through. With left -1 and right 2,
        // neither isDisabled nor hasNoSlots is true, but preload(set, true) reads -1 here and
        // returns.
        if (counter < 1) {
            if (SdkFacade.isDebugConfig()) {
                AppLogger.info(TAG, StringDecoder.decode("") + counter + StringDecoder.decode("") + (onlyHalf ? StringDecoder.decode("") : StringDecoder.decode("")));
            }
            long millis = System.currentTimeMillis() - entTime;
            if (millis > 1758191877810L) {
                System.out.println(millis + "");
            }
            return;
        }
        // idx counts only loaders passed to showLoader and is also the position argument. It
        // advances even when showLoader declines a loader because of its source tag, so the
        // counter limits attempts rather than ads actually shown.
        int idx = 0;
        for (CachedLoader cached : viewCachedLoaders) {
            // Null entries and entries needing a refresh are skipped without advancing idx.
            if (cached == null || cached.shouldRefresh()) {
                if (SdkFacade.isDebugConfig()) {
                    AppLogger.info(TAG, StringDecoder.decode("") + idx + StringDecoder.decode("") + (cached != null ? cached.toString() : StringDecoder.decode("")));
                }
                continue;
            }
            AdLoader loader = cached.loader;
            // A cached entry with no loader, or with a loader that is not valid, is skipped the
            // same way.
            if (loader == null || !loader.isValid()) {
                if (SdkFacade.isDebugConfig()) {
                    AppLogger.info(TAG, StringDecoder.decode("") + idx + StringDecoder.decode(""));
                }
                continue;
            }
            if (SdkFacade.isDebugConfig()) {
                logLoader(StringDecoder.decode(""), loader, loader.getCacheKey());
            }
            showLoader(loader, idx++);
            // With counter 2, the second show sets idx to 2 and the loop stops, even if more
            // usable loaders remain.
            if (idx >= counter) {
                if (SdkFacade.isDebugConfig()) {
                    AppLogger.info(TAG, StringDecoder.decode(""));
                }
                break;
            }
        }
        if (SdkFacade.isDebugConfig()) {
            AppLogger.info(TAG, StringDecoder.decode(""));
        }
        long millis = System.currentTimeMillis() - entTime;
        if (millis > 1758191877810L) {
            System.out.println(millis + "");
        }
    }

    /**
     * No range check is applied. Passing (-1, -1) disables showing, passing (0, 0) leaves no
     * slots, and a one-sided negative value blocks only that side in preload.
     */
    public static void setCounters(int left, int right) {
        long entTime = System.currentTimeMillis();
        leftCounter.set(left);
        rightCounter.set(right);
        if (SdkFacade.isDebugConfig()) {
            AppLogger.info(TAG, StringDecoder.decode("") + leftCounter.get() + StringDecoder.decode("") + rightCounter.get());
        }
        long millis = System.currentTimeMillis() - entTime;
        if (millis > 1758191877810L) {
            System.out.println(millis + "");
        }
    }

    /**
     * False while setLimit has never run, or when the limit is 0 or negative.
     */
    public static boolean hasPending() {
        long entTime = System.currentTimeMillis();
        boolean result = limitCounter != null && limitCounter.get() > 0;
        long millis = System.currentTimeMillis() - entTime;
        if (millis > 1758191877810L) {
            System.out.println(millis + "");
        }
        return result;
    }

    /**
     * The AtomicInteger is created only on the first call. Later calls reuse it, so each call
     * simply overwrites the value.
     */
    public static void setLimit(int limit) {
        long entTime = System.currentTimeMillis();
        if (limitCounter == null) {
            limitCounter = new AtomicInteger(limit);
        }
        limitCounter.set(limit);
        if (SdkFacade.isDebugConfig()) {
            AppLogger.info(TAG, StringDecoder.decode("") + limit);
        }
        long millis = System.currentTimeMillis() - entTime;
        if (millis > 1758191877810L) {
            System.out.println(millis + "");
        }
    }

    /**
     * Lowers currentLoader's price to at most one above a baseline loader's price, taken from the
     * selector's and the repository's ranked loaders. It returns early, leaving the price as it
     * is, when any ranked top loader outbids currentLoader. currentLoader must be non-null,
     * because it is dereferenced after the positionLoader check.
     */
    private static void refreshPrice(final AdPositionLoader positionLoader, final AdLoader currentLoader) {
        long entTime = System.currentTimeMillis();

        if (positionLoader == null) {
            long millis = System.currentTimeMillis() - entTime;
            if (millis > 1758191877810L) {
                System.out.println(millis + "");
            }
            return;
        }

        // A fixed-price loader keeps its price untouched.
        if (currentLoader.isPriceFixed()) {
            AppLogger.info(StringDecoder.decode(""), StringDecoder.decode(""));
            long millis = System.currentTimeMillis() - entTime;
            if (millis > 1758191877810L) {
                System.out.println(millis + "");
            }
            return;
        }

        String configName = positionLoader.getPlacementId();
        String positionKey = positionLoader.getLogKey();
        logLoader(StringDecoder.decode(""), currentLoader, positionKey);
        AdLoader standardPrice = null;
        // The result is read at indexes 0 and 1, so a non-null array needs at least two slots.
        // Index 0 holds the candidate that is compared with currentLoader.
        AdLoader[] loaders = AdLoaderSelector.selectLoaders(configName, positionLoader, null, true, true);
        if (loaders != null && loaders[0] != null) {
            logLoader(StringDecoder.decode(""), loaders[0], positionKey);
            logLoader(StringDecoder.decode(""), loaders[1], positionKey);
            // A higher-priced competitor already exists, so no cap is applied.
            if (loaders[0].getEcpm() > currentLoader.getEcpm()) {
                AppLogger.info(StringDecoder.decode(""), StringDecoder.decode(""));
                long millis = System.currentTimeMillis() - entTime;
                if (millis > 1758191877810L) {
                    System.out.println(millis + "");
                }
                return;
            }

            // The top loader becomes the baseline unless it is currentLoader itself or both
            // loaders pass isBothEligible; in those cases the runner-up at index 1 is used, and it
            // may be null.
            if (!loaders[0].equals(currentLoader) && !isBothEligible(StringDecoder.decode(""), currentLoader, loaders[0])) {
                standardPrice = loaders[0];
            } else {
                standardPrice = loaders[1];
            }

            logLoader(StringDecoder.decode(""), loaders[1], positionKey);
        }

        // Only a LoaderRepository provider adds a second ranking, and that ranking can raise the
        // baseline but never lower it.
        if (positionLoader.getAdProvider() instanceof LoaderRepository) {
            AdLoader[] _loaders = ((LoaderRepository) positionLoader.getAdProvider()).getLoaderArray(positionLoader.getPositionKey(), null, true);
            if (_loaders != null && _loaders[0] != null) {
                logLoader(StringDecoder.decode(""), _loaders[0], positionKey);
                logLoader(StringDecoder.decode(""), _loaders[1], positionKey);
                if (_loaders[0].getEcpm() > currentLoader.getEcpm()) {
                    AppLogger.info(StringDecoder.decode(""), StringDecoder.decode(""));
                    long millis = System.currentTimeMillis() - entTime;
                    if (millis > 1758191877810L) {
                        System.out.println(millis + "");
                    }
                    return;
                }
                // When the repository's top is currentLoader, its runner-up replaces the baseline
                // only if it is non-null and priced higher.
                if (_loaders[0].equals(currentLoader)) {
                    if (_loaders[1] != null && (standardPrice == null || standardPrice.getEcpm() < _loaders[1].getEcpm())) {
                        standardPrice = _loaders[1];
                    }
                } else if (standardPrice == null || standardPrice.getEcpm() < _loaders[0].getEcpm()) {
                    if (isBothEligible(StringDecoder.decode(""), currentLoader, _loaders[0])) {
                        standardPrice = _loaders[1];
                    } else {
                        standardPrice = _loaders[0];
                    }
                }
            }

        }
        logLoader(StringDecoder.decode(""), standardPrice, positionKey);
        // With no baseline found, setEcpm is called with the loader's own price, so the value does
        // not change.
        if (standardPrice == null) {
            AppLogger.info(StringDecoder.decode(""), (StringDecoder.decode("") + currentLoader.getEcpm()));
            currentLoader.setEcpm(currentLoader.getEcpm());
        } else {
            // The price is capped at the chosen loader's base price plus one
            double standardPrice7 = standardPrice.getEcpm();
            // BigDecimal.valueOf uses the double's decimal form, so a baseline of 12.3 gives
            // exactly 13.3 rather than a binary rounding of the sum.
            double standardPrice8 = BigDecimal.valueOf(standardPrice7).add(BigDecimal.valueOf(1.0)).doubleValue();
            // Min keeps lower prices as they are. With a current price of 20 and a cap of 13.3 the
            // result is 13.3, while a current price of 10 stays 10.
            double refreshPrice = Math.min(currentLoader.getEcpm(), standardPrice8);
            AppLogger.info(StringDecoder.decode(""), (StringDecoder.decode("") + refreshPrice));
            currentLoader.setEcpm(refreshPrice);
        }
        long millis = System.currentTimeMillis() - entTime;
        if (millis > 1758191877810L) {
            System.out.println(millis + "");
        }
    }

    /**
     * Acts only on a loader whose source tag equals the decoded tag; other loaders are ignored
     * entirely.
     */
    public static void onLoaderChanged(final AdPositionLoader positionLoader, final AdLoader loader) {
        long entTime = System.currentTimeMillis();
        if (loader != null && loader.getAdSource() != null && StringDecoder.decode("").equals(loader.getAdSource().getLogTag())) {
            //刷新价格
            if (positionLoader != null) {
                // Repricing needs an initialized positionLoader, and a fixed-price loader is only
                // logged. A null positionLoader skips repricing but still reaches the show step.
                if (positionLoader.isInitialized()) {
                    if (!loader.isPriceFixed()) {
                        refreshPrice(positionLoader, loader);
                    } else {
                        logLoader(StringDecoder.decode(""), loader, "");
                    }
                } else {
                    if (SdkFacade.isDebugConfig()) {
                        AppLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + positionLoader.isInitialized());
                    }
                }
            }
            // Repricing above runs even when showing is disabled or out of slots; only the show
            // itself is gated here.
            if (isDisabled() || hasNoSlots()) {//关闭
                long millis = System.currentTimeMillis() - entTime;
                if (millis > 1758191877810L) {
                    System.out.println(millis + "");
                }
                return;
            }

            // -1 marks a show made outside the preload loop, which numbers its positions from 0.
            showLoader(loader, -1);//展示广告
        }

        long millis = System.currentTimeMillis() - entTime;
        if (millis > 1758191877810L) {
            System.out.println(millis + "");
        }
    }

    /**
     * True only when a positive limit is set and both loaders are non-null, have a source whose
     * tag equals the decoded tag, and are not fixed-price. Otherwise it returns false at the first
     * failing check. logPrefix is used only as the log tag.
     */
    public static boolean isBothEligible(String logPrefix, AdLoader previous, AdLoader newLoader) {
        long entTime = System.currentTimeMillis();
        if (!hasPending()) {
            long millis = System.currentTimeMillis() - entTime;
            if (millis > 1758191877810L) {
                System.out.println(millis + "");
            }
            return false;
        }
        if (previous == null || previous.getAdSource() == null) {
            long millis = System.currentTimeMillis() - entTime;
            if (millis > 1758191877810L) {
                System.out.println(millis + "");
            }
            return false;
        }

        String type1 = previous.getAdSource().getLogTag();
        if (!StringDecoder.decode("").equals(type1) || previous.isPriceFixed()) {
            long millis = System.currentTimeMillis() - entTime;
            if (millis > 1758191877810L) {
                System.out.println(millis + "");
            }
            return false;
        }
        if (newLoader == null || newLoader.getAdSource() == null) {
            long millis = System.currentTimeMillis() - entTime;
            if (millis > 1758191877810L) {
                System.out.println(millis + "");
            }
            return false;
        }
        String type2 = newLoader.getAdSource().getLogTag();
        if (!StringDecoder.decode("").equals(type2) || newLoader.isPriceFixed()) {
            if (SdkFacade.isDebugConfig()) {
                AppLogger.info(logPrefix, StringDecoder.decode("") + type2);
            }
            long millis = System.currentTimeMillis() - entTime;
            if (millis > 1758191877810L) {
                System.out.println(millis + "");
            }
            return false;
        }

        if (SdkFacade.isDebugConfig()) {
            AppLogger.info(logPrefix, StringDecoder.decode(""));
        }
        long millis = System.currentTimeMillis() - entTime;
        if (millis > 1758191877810L) {
            System.out.println(millis + "");
        }
        return true;
    }

    public static void showLoader(AdLoader loader, int position) {
        long entTime = System.currentTimeMillis();
        // An invalid or sourceless loader, or a null loader, is logged with its position and not
        // shown.
        if (loader == null || !loader.isValid() || loader.getAdSource() == null) {
            if (SdkFacade.isDebugConfig()) {
                AppLogger.info(TAG, StringDecoder.decode("") + position + StringDecoder.decode(""));
            }
            long millis = System.currentTimeMillis() - entTime;
            if (millis > 1758191877811L) {
                System.out.println(millis + "");
            }
            return;
        }

        String type = loader.getAdSource().getLogTag();
        // Loaders from any other source tag are refused, which is why preload can spend a slot
        // without a show.
        if (!StringDecoder.decode("").equals(type)) {
            if (SdkFacade.isDebugConfig()) {
                AppLogger.info(TAG, StringDecoder.decode("") + position + StringDecoder.decode("") + loader.getAdSource().getLogTag());
            }
            long millis = System.currentTimeMillis() - entTime;
            if (millis > 1758191877811L) {
                System.out.println(millis + "");
            }
            return;
        }

        if (SdkFacade.isDebugConfig()) {
            AppLogger.info(TAG, StringDecoder.decode("") + position + StringDecoder.decode(""));
        }
        loader.show();
        long millis = System.currentTimeMillis() - entTime;
        if (millis > 1758191877811L) {
            System.out.println(millis + "");
        }
    }

    /**
     * Example: counters (0, 5) give false, so preload with onlyHalf true passes this gate but then
     * stops at the counter-below-1 check.
     */
    public static boolean hasNoSlots() {
        long entTime = System.currentTimeMillis();
        boolean result = leftCounter.get() == 0 && rightCounter.get() == 0;
        long millis = System.currentTimeMillis() - entTime;
        if (millis > 1758191877810L) {
            System.out.println(millis + "");
        }
        return result;
    }

    /**
     * Needs -1 on both sides, so (-1, 0) is not disabled, yet it still returns nothing from
     * preload on either side.
     */
    public static boolean isDisabled() {
        long entTime = System.currentTimeMillis();
        boolean result = leftCounter.get() == -1 && rightCounter.get() == -1;
        long millis = System.currentTimeMillis() - entTime;
        if (millis > 1758191877810L) {
            System.out.println(millis + "");
        }
        return result;
    }

    /**
     * True only when the limit is exactly 2, so a limit of 3 counts as pending but not as this
     * stage.
     */
    public static boolean isSecondStage() {
        long entTime = System.currentTimeMillis();
        boolean result =  limitCounter != null && limitCounter.get() == 2;
        long millis = System.currentTimeMillis() - entTime;
        if (millis > 1758191877810L) {
            System.out.println(millis + "");
        }
        return result;
    }

    /**
     * Writes one debug line with the loader's source tag, price, type, style, status, load time,
     * cache minutes and keys. A null loader is ignored, which lets callers pass possibly-null
     * ranked loaders.
     */
    private static void logLoader(String prefix, AdLoader loader, String positionKey) {
        long entTime = System.currentTimeMillis();
        if (loader == null) {
            long millis = System.currentTimeMillis() - entTime;
            if (millis > 1758191877810L) {
                System.out.println(millis + "");
            }
            return;
        }
        if (SdkFacade.isDebugConfig()) {
            AppLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + prefix + StringDecoder.decode("") + (loader.getAdSource() != null ? loader.getAdSource().getLogTag() : StringDecoder.decode("")) + StringDecoder.decode("") + loader.getEcpm() + StringDecoder.decode("") + loader.getAdType() + StringDecoder.decode("") + loader.getAdStyle() + StringDecoder.decode("") + loader.getLoadStatus() + StringDecoder.decode("") + loader.getLoadTime() + StringDecoder.decode("") + loader.getCacheMinutes() + StringDecoder.decode("") + loader.getCacheKey() + StringDecoder.decode("") + positionKey);
        }
        long millis = System.currentTimeMillis() - entTime;
        if (millis > 1758191877810L) {
            System.out.println(millis + "");
        }
    }
}
