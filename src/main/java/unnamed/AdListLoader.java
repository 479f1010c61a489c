/*
 * Builds the ordered request list for one ad position. Each configured entry in positionConfig is
 * wrapped in an AdQueueItem, sorted by ecpm price from high to low, ranked so that equal prices
 * share a rank, and then turned into an AdLoader through AdLoadManager. loadItems hands queryAds
 * to TaskExecutor2.submit, and queryAds runs getItems, sortItems, filterItems and distinctItems in
 * that order. The final list reaches the callback through TaskExecutor2.post, and each created
 * loader is also registered on requestContext with its rank as priority. putEntry supplies the log
 * tag and prefix that every step uses, so it belongs before loadItems.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AdListLoader implements AdPositionStore {

    /**
     * Source of the entries read by getItems, also passed on as LoadRequest.config; applyConfig
     * replaces it, so the next loadItems uses the new entries.
     */
    public PositionConfigBean positionConfig;
    public String logTag;
    public String logPrefix;
    public AdContext adCallback;
    public AdLayer requestContext;
    /**
     * Copied into LoadRequest.parallel by createLoadParams for every loader built in a pass.
     */
    public boolean bidding = false;

    /**
     * Leaves logTag and logPrefix null; until putEntry runs, string concatenation puts the text
     * "null" in front of every log line.
     */
    public AdListLoader(AdLayer AdLayer, PositionConfigBean config, AdContext adContext, boolean bidding) {
        this.bidding = bidding;
        this.positionConfig = config;
        this.requestContext = AdLayer;
        this.adCallback = adContext;
    }

    /**
     * 向广告平台查询广告
     */
    private void queryAds(ResultCallback2<List<AdQueueItem>> callback) {

        AppLogger.debug(logTag, logPrefix + StringDecoder.decode(""));

        // 1. 关联配置项和广告
        List<AdQueueItem> ads = getItems();

        // 2. ecpm排序
        EcpmComparator comparator = new EcpmComparator();
        // filterItems compares each price only with the previous item's price, so ranking depends
        // on this descending order to keep equal prices next to each other.
        ads = sortItems(ads, comparator);

        // 3. 同价格项排名
        ads = filterItems(ads);

        // 4. 构造广告平台结构
        AppLogger.debug(logTag, logPrefix +
                StringDecoder.decode("") +
                ads.size());

        // Only entries for which a loader could be built survive here, so adList may be shorter
        // than ads, or empty.
        final List<AdQueueItem> adList = distinctItems(ads);

        // 5. 回调广告结构list
        TaskExecutor2.post(() -> {
                    // The callback gets the unmodifiable list from distinctItems, so it cannot add
                    // or remove entries.
                    callback.onResult(adList);
                }

        );
    }

    @Override
    public void putEntry(String tag, String logPrefix) {
        this.logPrefix = logPrefix;
        this.logTag = tag;
    }

    /**
     * 关联配置项和广告
     */
    @Override
    public List<AdQueueItem> getItems() {
        // A null or empty config list yields an empty list rather than null, so the later steps
        // simply pass nothing through.
        List<AdQueueItem> requestList = new ArrayList<>();

        // 获取广告配置
        ArrayList<PositionConfigBean.PositionConfigItem> configurations = positionConfig.getAdConfig();
        if (configurations != null && configurations.size() > 0) {

            // 转换广告结构
            for (PositionConfigBean.PositionConfigItem item : configurations) {
                AdQueueItem queueItem = new AdQueueItem();
                queueItem.item = item;
                requestList.add(queueItem);
            }
        }
        return requestList;
    }

    public void logResult(List<AdQueueItem> items) {

        AppLogger.debug(logTag, logPrefix + StringDecoder.decode(""));
    }

    /**
     * priority takes the rank from filterItems, so loaders for equally priced entries share one
     * priority value.
     */
    public void bindLoader(AdQueueItem item, AdLoader loader) {
        loader.priority = item.position;
        item.loader = loader;
    }

    @Override
    public void applyConfig(PositionConfigBean config) {
        this.positionConfig = config;
    }

    /**
     * Returns at once; all querying happens inside the task given to TaskExecutor2.submit, and the
     * callback is called later through TaskExecutor2.post.
     */
    @Override
    public void loadItems(@MainThread ResultCallback2<List<AdQueueItem>> callback) {

        // 向广告平台查询广告
        TaskExecutor2.submit(() -> {

            queryAds(callback);
        });
    }

    @Override
    public List<AdQueueItem> filterItems(List<AdQueueItem> items) {

        // The start value -999 makes the first item open rank 1 for any other price.
        double last = -999;
        int rank = 0;
        for (AdQueueItem item : items) {
            double price = item.item.getEcpmPrice();

            // Example: prices 8.0, 8.0, 5.0 get ranks 1, 1, 2. A new rank starts only where the
            // price changes, so ranks have no gaps.
            if (last != price) {
                rank++;
            }
            item.position = rank;

            if (AppLogger.isEnabled()) {
                AppLogger.debug(logTag,
                        logPrefix +
                                StringDecoder.decode("") +
                                item.item.getAdId() +
                                StringDecoder.decode("") +
                                price +
                                StringDecoder.decode("") +
                                rank
                );
            }

            last = price;
        }

        return items;
    }

    @Override
    public List<AdQueueItem> sortItems(List<AdQueueItem> ads, Comparator<AdQueueItem> comparator) {

        // Sorts the given list in place with a new EcpmComparator, so the caller's list is
        // reordered and the same list is returned.
        Collections.sort(ads, new EcpmComparator());
        return ads;
    }

    /**
     * 构造广告平台结构
     */
    @Override
    public List<AdQueueItem> distinctItems(List<AdQueueItem> ads) {

        AppLogger.debug(logTag, logPrefix + StringDecoder.decode(""));

        List<AdQueueItem> requestList = new ArrayList<>();

        // Retrieve the current position's configuration
        AdConfig2.PositionAdTypeConfig config = AdConfigManager.getInstance()
                .getStrategy(requestContext.getAdFormat());

        // Create a shared debug filter
        AdPlatformFilter debugPositionFilter = SdkFacade.isDebugConfig() ? new AdPlatformFilter() : null;
        // One tracker, and one debug filter created only when SdkFacade.isDebugConfig() is true,
        // are shared across every item of this pass.
        LoadTracker adEventTracker = new LoadTracker(requestContext.getAdType());

        // Construct loading parameters
        AdLoadManager.LoadRequest contextParams = createLoadParams();
        AdLoadManager.LoadResult result;
        // Set to true if any single item reports skipped; one toast then follows the loop instead
        // of one toast per item.
        boolean skipped = false;

        for (AdQueueItem item : ads) {
            result = createLoader(item.item, config, contextParams, debugPositionFilter);
            skipped |= result.skipped;
            AdLoader loader = result.loader;

            // Entries whose loader is null are dropped here. They are not bound, tracked, added to
            // requestContext or returned.
            if (loader != null) {
                bindLoader(item, loader);

                requestList.add(item);
                adEventTracker.track(loader);
                requestContext.addLoader(loader);
            }
        }

        if (skipped) {
            ToastUtils.showShort(
                    StringDecoder.decode(""));
        }

        if (AppLogger.isEnabled() && requestList.size() > 0) {
            for (AdQueueItem item : requestList) {
                AppLogger.info(logTag,
                        logPrefix + StringDecoder.decode("") +
                                item.item.getAdId() + StringDecoder.decode("") +
                                item.loader.logTag + StringDecoder.decode("") +
                                item.loader.priority + StringDecoder.decode(""));
            }
        }

        // Wrapped read-only before it is logged and returned, so logResult and, through queryAds,
        // the callback both see the same unchangeable view.
        List<AdQueueItem> readOnly = Collections.unmodifiableList(requestList);
        logResult(readOnly);
        return readOnly;
    }

    /**
     * 构建广告请求参数
     */
    public AdLoadManager.LoadRequest createLoadParams() {

        // Builds one request that every createLoader call in a pass shares. Slot id, context,
        // manager, payload and stamp come from requestContext, config comes from positionConfig,
        // and parallel comes from bidding.
        AdLoadManager.LoadRequest contextParams = new AdLoadManager.LoadRequest();
        contextParams.positionId = requestContext.slotId;
        contextParams.parallel = bidding;
        contextParams.context = requestContext.context;
        contextParams.config = positionConfig;
        contextParams.slotInfo = requestContext.manager;
        contextParams.extra = requestContext.bidConfig.getPayload();
        contextParams.timeoutMillis = requestContext.bidConfig.getStamp();

        return contextParams;
    }


    /**
     * 创建加载器
     * @param item 配置项
     * @param config 自定义配置
     * @param context 请求参数
     * @param filter 调试过滤器，可为空
     */
    public AdLoadManager.LoadResult createLoader(PositionConfigBean.PositionConfigItem item,
                                                 AdConfig2.PositionAdTypeConfig config,
                                                 AdLoadManager.LoadRequest context,
                                                 @Nullable PositionFilter filter) {

        // AdLoadManager decides whether a loader can be made. When it cannot, result.loader is
        // null and a non-empty message is only logged; the result is returned either way so the
        // caller can still read skipped.
        AdLoadManager.LoadResult result = AdLoadManager.buildLoadResult(context, item,
                config, filter);

        if (result.loader == null) {
            if (!TextUtils.isEmpty(result.message)) {
                AppLogger.debug(logTag, logPrefix + result.message);
            }
            return result;
        }
        return result;
    }

    /**
     * ecpm 排序比较器
     */
    public static final class EcpmComparator implements Comparator<AdQueueItem> {

        @Override
        public int compare(AdQueueItem o1, AdQueueItem o2) {
            // Orders by price descending: a higher ecpm returns -1 so it sorts first, the same
            // reference returns 0, and any other pair with equal prices returns 1.
            double ecpmPrice1 = o1.item.getEcpmPrice();
            double ecpmPrice2 = o2.item.getEcpmPrice();

            if (o1 == o2)                                                                           //判断2个引用是否指向同一个对象
                return 0;

            return ecpmPrice1 > ecpmPrice2 ? -1 : 1;                                                //降序
        }
    }
}
