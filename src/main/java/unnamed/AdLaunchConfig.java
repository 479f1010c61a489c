/*
 * Collects a large set of ad launch settings into one object, built through the nested
 * AdLaunchConfigBuilder and read back through getters. Callers get a builder from newBuilder(),
 * chain setters and call build(). For each tracked field whose setter never ran, build() puts in a
 * fixed default, then copies the builder-only fields onto the new instance. buildBuilderCopy()
 * goes the other way and loads an instance's values into a fresh builder so they can be changed
 * and rebuilt. Many String getters pass their field through resolveSourceValue, which prefers a
 * non-empty ID from the shared AdSourceIdManager configuration and falls back to the stored value.
 * Most methods time themselves in milliseconds and print the elapsed time only above a fixed
 * threshold, which never changes what they return.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;
import com.talratra.guang.base.log.LogConfigE;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 广告配置参数集合，通过 {@link AdLaunchConfigBuilder} 构建。
 *
 * 部分 ID 类取值会优先使用广告源配置中的 appId / appKey / appSecret。
 */
public class AdLaunchConfig {

    /**
     * FLAG_ON and FLAG_ENABLED are both 1, so the meaning of 1 depends on which of the three flag
     * fields holds it. Compare each field against its own constants, not against the other fields'
     * constants.
     */
    public static final int FLAG_ON = 1;
    public static final int FLAG_OFF = 0;
    /**
     * FLAG_DEFAULT (2) is used only by enabledFlag and defaultFlag. offFlag only moves between
     * FLAG_OFF (0) and FLAG_ON (1).
     */
    public static final int FLAG_ENABLED = 1;
    public static final int FLAG_DEFAULT = 2;

    /**
     * Built instances get 1 here unless the builder's setAdType ran. A direct constructor call
     * takes the argument exactly as given.
     */
    private int adType;
    private boolean cacheEnabled;
    private boolean autoPlay;
    private String appKey;
    private String appName;
    private String appVersion;
    private String slotId;
    private String posId;
    private String channelName;
    private String sdkVersion;
    private String userId;
    private String appToken;
    private String pageName;
    private String title;
    private String description;
    private String imageUrl;
    private String subTitle;
    /**
     * maxCount and minCount are stored independently, and neither the builder nor the getters
     * compare them with each other.
     */
    private int maxCount;
    private int minCount;
    private String label;
    private String hint;
    private SdkFacade.Completion style;
    private String footer;
    private String header;
    private String tag;
    private String caption;
    private String bannerUrl;
    private String tagText;
    private String buttonText;
    private String linkUrl;
    private String deepLink;
    private String extraLinkUrl;
    private String fallbackUrl;
    private String extras;
    /**
     * Built instances start with true unless setVisible ran on the builder, even though a plain
     * boolean field would start false.
     */
    private boolean visible;
    private String tagLabel2;
    private String placement;
    private List<String> tags;
    private boolean skipAd;
    private boolean finished;
    private String template;
    private String summary;
    private String extra;
    private String url;
    private String author;
    private String iconUrl;
    private String category;
    private String size;
    private String brief;
    private String detail;
    private boolean required;
    private boolean clickable;
    /**
     * Paired with the deprecated setLegacy/isLegacy. build() fills false when setLegacy was not
     * called, so only an explicit true changes the outcome.
     */
    @Deprecated
    private boolean legacy;
    private String redirectUrl;
    private String host;
    private String action;
    private String clickUrl;
    private String coverUrl;
    private boolean closeButton;
    private boolean showCloseButton;
    /**
     * build() gives -1 when setPageIndex was not called, so an explicit setPageIndex(-1) and an
     * unset builder produce the same instance.
     */
    private int pageIndex;
    private boolean showTitle;
    private boolean keepScreenOn;
    private String alias;
    private boolean autoClose;
    /**
     * Held as a Class object rather than an instance. The type bound is the only constraint this
     * class places on it.
     */
    private Class<? extends ActivityBase> pageClass;
    private Class<? extends AdReplaceLoader> fallbackClass;
    private AdCallback2 listener;
    private AdExposureListener exposureListener;
    /**
     * Stored only as a Class reference bounded by Activity. Nothing in this class starts or
     * instantiates it.
     */
    private Class<? extends Activity> activityClass;
    private AdReportData reportData;
    private String logoUrl;
    private String sceneName;
    private boolean silent;
    private boolean preload;
    /**
     * The array reference is stored as given. It is null both when setConfigs was not called and
     * when setConfigs(null) was.
     */
    private LogConfigE[] configs;
    /**
     * build() gives 1 when setCount was not called, so an unset builder and setCount(1) give the
     * same result.
     */
    private int count;
    private boolean open;
    private int batchSize;
    private List<String> keywords;
    private int weight;
    private AdWaterfall2 waterfall;
    /**
     * build() gives true when setRepeatable was not called, so false needs an explicit call.
     */
    private boolean repeatable;
    /**
     * When setItems was not called, each build() makes a new empty ArrayList, so unset instances
     * never share a list. A null or shared list passed to setItems is kept as given.
     */
    private List<AdItem> items;
    private boolean ready;
    private boolean skipOnError;
    private AdStrategy strategy;
    /**
     * Holds the raw value. getDelay() clamps it and writes the clamped value back, so reading it
     * can change this field.
     */
    private int delay;
    private String[] testIds;
    private String groupName;
    /**
     * When setExtrasMap was not called, each build() makes a new empty HashMap. getStringList()
     * reads this map directly.
     */
    private Map<String, List<String>> extrasMap;
    /** flagEnabled 设置：true 为 FLAG_ENABLED，false 为 FLAG_DEFAULT */
    private int enabledFlag = FLAG_DEFAULT;
    /** flagOff 设置：true 为 FLAG_OFF，false 为 FLAG_ON */
    private int offFlag = FLAG_ON;
    /** flagDefault 设置：true 为 FLAG_DEFAULT，false 为 FLAG_ENABLED */
    private int defaultFlag = FLAG_ENABLED;
    /**
     * The fields from hostName to wxAppId are not constructor parameters. build() assigns them
     * after construction, and they are read through short getters that skip the timer.
     */
    private String hostName;
    private String extraTag;
    private String titleAlt;
    private int batchCount;
    private boolean preloadFlag;
    private boolean reportEnabled;
    private boolean reportDisabled;
    private boolean effectiveScore;
    private boolean count5;
    private boolean adEnabled;
    private boolean fileLogEnabled;
    private boolean launchReportEnabled;
    private boolean locationEnabled;
    private boolean supportGroupPackages;
    private List<String> excludedChannels;
    private RevokeCallback revokeCallback;
    /**
     * Only setSessionToken writes this. Neither build() nor buildBuilderCopy() sets it, so objects
     * from the builder start with null here.
     */
    private String sessionToken;
    /** 宿主的微信开放平台 AppID（微信登录/支付用） */
    private String wxAppId;

    /**
     * Assigns each argument to its field in parameter order, with no validation and no defaulting.
     * Defaults for unset values are applied by the builder before this call, and the builder-only
     * fields keep their Java defaults until build() fills them in.
     */
    public AdLaunchConfig(int adType, boolean cacheEnabled, boolean autoPlay, String appKey, String appName,
            String appVersion, String slotId, String posId, String channelName, String sdkVersion, String userId,
            String appToken, String pageName, String title, String description, String imageUrl, String subTitle,
            int maxCount, int minCount, String label, String hint, SdkFacade.Completion style, String footer,
            String header, String tag, String caption, String bannerUrl, String tagText, String buttonText,
            String linkUrl, String deepLink, String extraLinkUrl, String fallbackUrl, String extras, boolean visible,
            String tagLabel2, String placement, List<String> tags, boolean skipAd, boolean finished, String template,
            String summary, String extra, String url, String author, String iconUrl, String category, String size,
            String brief, String detail, boolean required, boolean clickable, boolean legacy, String redirectUrl,
            String host, String action, String clickUrl, String coverUrl, boolean closeButton,
            boolean showCloseButton, int pageIndex, boolean showTitle, boolean keepScreenOn, String alias,
            boolean autoClose, Class<? extends ActivityBase> pageClass,
            Class<? extends AdReplaceLoader> fallbackClass, AdCallback2 listener,
            AdExposureListener exposureListener, Class<? extends Activity> activityClass, AdReportData reportData,
            String logoUrl, String sceneName, boolean silent, boolean preload, LogConfigE[] configs, int count,
            boolean open, int batchSize, List<String> keywords, int weight, AdWaterfall2 waterfall,
            boolean repeatable, List<AdItem> items, boolean ready, boolean skipOnError, AdStrategy strategy,
            int delay, String[] testIds, String groupName, Map<String, List<String>> extrasMap) {
        this.adType = adType;
        this.cacheEnabled = cacheEnabled;
        this.autoPlay = autoPlay;
        this.appKey = appKey;
        this.appName = appName;
        this.appVersion = appVersion;
        this.slotId = slotId;
        this.posId = posId;
        this.channelName = channelName;
        this.sdkVersion = sdkVersion;
        this.userId = userId;
        this.appToken = appToken;
        this.pageName = pageName;
        this.title = title;
        this.description = description;
        this.imageUrl = imageUrl;
        this.subTitle = subTitle;
        this.maxCount = maxCount;
        this.minCount = minCount;
        this.label = label;
        this.hint = hint;
        this.style = style;
        this.footer = footer;
        this.header = header;
        this.tag = tag;
        this.caption = caption;
        this.bannerUrl = bannerUrl;
        this.tagText = tagText;
        this.buttonText = buttonText;
        this.linkUrl = linkUrl;
        this.deepLink = deepLink;
        this.extraLinkUrl = extraLinkUrl;
        this.fallbackUrl = fallbackUrl;
        this.extras = extras;
        this.visible = visible;
        this.tagLabel2 = tagLabel2;
        this.placement = placement;
        this.tags = tags;
        this.skipAd = skipAd;
        this.finished = finished;
        this.template = template;
        this.summary = summary;
        this.extra = extra;
        this.url = url;
        this.author = author;
        this.iconUrl = iconUrl;
        this.category = category;
        this.size = size;
        this.brief = brief;
        this.detail = detail;
        this.required = required;
        this.clickable = clickable;
        this.legacy = legacy;
        this.redirectUrl = redirectUrl;
        this.host = host;
        this.action = action;
        this.clickUrl = clickUrl;
        this.coverUrl = coverUrl;
        this.closeButton = closeButton;
        this.showCloseButton = showCloseButton;
        this.pageIndex = pageIndex;
        this.showTitle = showTitle;
        this.keepScreenOn = keepScreenOn;
        this.alias = alias;
        this.autoClose = autoClose;
        this.pageClass = pageClass;
        this.fallbackClass = fallbackClass;
        this.listener = listener;
        this.exposureListener = exposureListener;
        this.activityClass = activityClass;
        this.reportData = reportData;
        this.logoUrl = logoUrl;
        this.sceneName = sceneName;
        this.silent = silent;
        this.preload = preload;
        this.configs = configs;
        this.count = count;
        this.open = open;
        this.batchSize = batchSize;
        this.keywords = keywords;
        this.weight = weight;
        this.waterfall = waterfall;
        this.repeatable = repeatable;
        this.items = items;
        this.ready = ready;
        this.skipOnError = skipOnError;
        this.strategy = strategy;
        this.delay = delay;
        this.testIds = testIds;
        this.groupName = groupName;
        this.extrasMap = extrasMap;
    }

    /**
     * Mutable staging area for the settings. Every setter stores a value and returns this for
     * chaining. A subset of setters also raises a matching *Set flag, so build() can tell "left
     * unset" apart from "explicitly set to false, 0 or null". A builder can be built more than
     * once: each build() reads the current fields and creates fresh default collections.
     */
    public static class AdLaunchConfigBuilder {
        /**
         * These start at the same values as the instance fields. A builder that never calls
         * flagEnabled, flagOff or flagDefault therefore produces FLAG_DEFAULT, FLAG_ON and
         * FLAG_ENABLED.
         */
        private int enabledFlag = FLAG_DEFAULT;
        private int offFlag = FLAG_ON;
        private int defaultFlag = FLAG_ENABLED;
        /**
         * The fields from here to wxAppId have no tracking flag. build() copies them as they are,
         * so an unset boolean arrives as false and an unset String, list or callback arrives as
         * null.
         */
        private String hostName;
        private String extraTag;
        private String titleAlt;
        private int batchCount;
        private boolean preloadFlag;
        private boolean reportEnabled;
        private boolean reportDisabled;
        private boolean effectiveScore;
        private boolean count5;
        private boolean adEnabled;
        private boolean fileLogEnabled;
        private boolean launchReportEnabled;
        private boolean locationEnabled;
        private boolean supportGroupPackages;
        private List<String> excludedChannels;
        private RevokeCallback revokeCallback;
        private String wxAppId;
        /**
         * From adType onward the fields mirror the constructor parameters. Only those with a flag
         * in the block below get a substitute default when never set.
         */
        private int adType;
        private boolean cacheEnabled;
        private boolean autoPlay;
        private String appKey;
        private String appName;
        private String appVersion;
        private String slotId;
        private String posId;
        private String channelName;
        private String sdkVersion;
        private String userId;
        private String appToken;
        private String pageName;
        private String title;
        private String description;
        private String imageUrl;
        private String subTitle;
        private int maxCount;
        private int minCount;
        private String label;
        private String hint;
        private SdkFacade.Completion style;
        private String footer;
        private String header;
        private String tag;
        private String caption;
        private String bannerUrl;
        private String tagText;
        private String buttonText;
        private String linkUrl;
        private String deepLink;
        private String extraLinkUrl;
        private String fallbackUrl;
        private String extras;
        private boolean visible;
        private String tagLabel2;
        private String placement;
        private List<String> tags;
        private boolean skipAd;
        private boolean finished;
        private String template;
        private String summary;
        private String extra;
        private String url;
        private String author;
        private String iconUrl;
        private String category;
        private String size;
        private String brief;
        private String detail;
        private boolean required;
        private boolean clickable;
        private boolean legacy;
        private String redirectUrl;
        private String host;
        private String action;
        private String clickUrl;
        private String coverUrl;
        private boolean closeButton;
        private boolean showCloseButton;
        private int pageIndex;
        private boolean showTitle;
        private boolean keepScreenOn;
        private String alias;
        private boolean autoClose;
        private Class<? extends ActivityBase> pageClass;
        private Class<? extends AdReplaceLoader> fallbackClass;
        private AdCallback2 listener;
        private AdExposureListener exposureListener;
        private Class<? extends Activity> activityClass;
        private AdReportData reportData;
        private String logoUrl;
        private String sceneName;
        private boolean silent;
        private boolean preload;
        private LogConfigE[] configs;
        private int count;
        private boolean open;
        private int batchSize;
        private List<String> keywords;
        private int weight;
        private AdWaterfall2 waterfall;
        private boolean repeatable;
        private List<AdItem> items;
        private boolean ready;
        private boolean skipOnError;
        private AdStrategy strategy;
        private int delay;
        private String[] testIds;
        private String groupName;
        private Map<String, List<String>> extrasMap;

        // ========== 标志位 ==========
        private boolean adTypeSet;
        /**
         * Each flag becomes true in its setter and is never reset. Once a field is set, every
         * later build() from this builder keeps the explicit value, even null, false or 0.
         */
        private boolean visibleSet;
        private boolean tagLabel2Set;
        private boolean placementSet;
        private boolean clickableSet;
        private boolean legacySet;
        private boolean showCloseButtonSet;
        private boolean pageIndexSet;
        private boolean showTitleSet;
        private boolean keepScreenOnSet;
        private boolean autoCloseSet;
        private boolean silentSet;
        private boolean configsSet;
        private boolean countSet;
        private boolean batchSizeSet;
        private boolean weightSet;
        private boolean repeatableSet;
        private boolean itemsSet;
        private boolean readySet;
        private boolean skipOnErrorSet;
        private boolean delaySet;
        private boolean extrasMapSet;

        // ========== Setter 方法 ==========
        public AdLaunchConfigBuilder setWxAppId(String wxAppId) {
            // Held on the builder until build() assigns it to the instance. It is returned as
            // stored by getWxAppId() and never goes through the source-config lookup.
            this.wxAppId = wxAppId;
            return this;
        }

        public AdLaunchConfigBuilder flagEnabled(boolean flagEnabled) {
            // flagEnabled(true) stores 1 and flagEnabled(false) stores 2, the starting value. A
            // later call overwrites an earlier one.
            this.enabledFlag = flagEnabled ? FLAG_ENABLED : FLAG_DEFAULT;
            return this;
        }

        public AdLaunchConfigBuilder flagOff(boolean flagOff) {
            // flagOff(true) stores 0. flagOff(false) stores 1, the same as never calling it.
            this.offFlag = flagOff ? FLAG_OFF : FLAG_ON;
            return this;
        }

        public AdLaunchConfigBuilder flagDefault(boolean flagDefault) {
            // The mapping runs the opposite way to flagEnabled: true stores 2 (FLAG_DEFAULT) and
            // false stores 1 (FLAG_ENABLED), the starting value.
            this.defaultFlag = flagDefault ? FLAG_DEFAULT : FLAG_ENABLED;
            return this;
        }

        /**
         * Copied to the instance only by build() and read back through getHostName(). It is
         * separate from the host field set through setHost.
         */
        public AdLaunchConfigBuilder hostName(String hostName) {
            this.hostName = hostName;
            return this;
        }

        /**
         * On the built instance this value is returned by getReportUrl(), not by a getter named
         * after it.
         */
        public AdLaunchConfigBuilder extraTag(String extraTag) {
            this.extraTag = extraTag;
            return this;
        }

        /**
         * On the built instance this value is returned by getCoverText(). It is unrelated to
         * coverUrl.
         */
        public AdLaunchConfigBuilder titleAlt(String titleAlt) {
            this.titleAlt = titleAlt;
            return this;
        }

        /**
         * Separate from batchSize: batchCount has no tracking flag or default, so an unset builder
         * gives 0. The instance has no getter for it.
         */
        public AdLaunchConfigBuilder batchCount(int batchCount) {
            this.batchCount = batchCount;
            return this;
        }

        /**
         * Separate from preload. The instance returns this one through isAsyncLoad() and the other
         * through isPreload().
         */
        public AdLaunchConfigBuilder preloadFlag(boolean preloadFlag) {
            this.preloadFlag = preloadFlag;
            return this;
        }

        /**
         * reportEnabled and reportDisabled are independent booleans. build() copies both without
         * reconciling them, so both can be true at once.
         */
        public AdLaunchConfigBuilder reportEnabled(boolean reportEnabled) {
            this.reportEnabled = reportEnabled;
            return this;
        }

        /**
         * Stored as is. The instance reports it through isReportDisabled() with no link to
         * isReportEnabled().
         */
        public AdLaunchConfigBuilder reportDisabled(boolean reportDisabled) {
            this.reportDisabled = reportDisabled;
            return this;
        }

        public AdLaunchConfigBuilder effectiveScore(boolean effectiveScore) {
            this.effectiveScore = effectiveScore;
            return this;
        }

        public AdLaunchConfigBuilder count5(boolean count5) {
            this.count5 = count5;
            return this;
        }

        /**
         * Copied as is, so an unset builder yields false from isAdEnabled() on the instance.
         */
        public AdLaunchConfigBuilder adEnabled(boolean adEnabled) {
            this.adEnabled = adEnabled;
            return this;
        }

        public AdLaunchConfigBuilder fileLogEnabled(boolean fileLogEnabled) {
            this.fileLogEnabled = fileLogEnabled;
            return this;
        }

        /**
         * Copied as is and read through isLaunchReportEnabled(). It is unrelated to the
         * reportEnabled pair.
         */
        public AdLaunchConfigBuilder launchReportEnabled(boolean launchReportEnabled) {
            this.launchReportEnabled = launchReportEnabled;
            return this;
        }

        /**
         * The instance exposes this through canUseLocation(), and it is false unless called with
         * true.
         */
        public AdLaunchConfigBuilder locationEnabled(boolean locationEnabled) {
            this.locationEnabled = locationEnabled;
            return this;
        }

        /**
         * Copied as is. getSupportGroupPackages() on the instance returns it.
         */
        public AdLaunchConfigBuilder supportGroupPackages(boolean supportGroupPackages) {
            this.supportGroupPackages = supportGroupPackages;
            return this;
        }

        /**
         * The list reference is stored, not copied, so later changes to the caller's list are
         * visible through getExcludedChannels().
         */
        public AdLaunchConfigBuilder excludedChannels(List<String> excludedChannels) {
            this.excludedChannels = excludedChannels;
            return this;
        }

        /**
         * The callback is held for other code to fetch through getRevokeCallback(). It is null
         * unless this is called.
         */
        public AdLaunchConfigBuilder revokeCallback(RevokeCallback revokeCallback) {
            this.revokeCallback = revokeCallback;
            return this;
        }

        /**
         * As in most methods here, the assignment is wrapped in a millisecond timer. The print
         * runs only when the elapsed time exceeds the fixed threshold, and the builder is returned
         * either way. On the instance, getLinkUrl() returns the config's appKey when one is set
         * and this value otherwise.
         */
        public AdLaunchConfigBuilder setLinkUrl(String linkUrl) {
            long startTime = System.currentTimeMillis();
            this.linkUrl = linkUrl;
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1758191877922L) System.out.println(cost + "");
            return this;
        }

        /**
         * Raises countSet, so an explicit setCount(0) survives build() instead of being replaced
         * by the default of 1.
         */
        public AdLaunchConfigBuilder setCount(int count) {
            long startTime = System.currentTimeMillis();
            this.count = count;
            countSet = true;
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1758191877922L) System.out.println(cost + "");
            return this;
        }

        /**
         * The stored size is only a fallback. getSize() on the instance returns a non-empty
         * configured appId instead when one exists.
         */
        public AdLaunchConfigBuilder setSize(String size) {
            long startTime = System.currentTimeMillis();
            this.size = size;
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1758191877922L) System.out.println(cost + "");
            return this;
        }

        /**
         * The built instance has its own setExposureListener, so this listener can also be
         * replaced after build().
         */
        public AdLaunchConfigBuilder setExposureListener(AdExposureListener exposureListener) {
            long startTime = System.currentTimeMillis();
            this.exposureListener = exposureListener;
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1758191877922L) System.out.println(cost + "");
            return this;
        }

        /**
         * The array is stored by reference. toString() prints its elements through
         * Arrays.deepToString, and the instance can replace it later with its own setTestIds.
         */
        public AdLaunchConfigBuilder setTestIds(String[] testIds) {
            long startTime = System.currentTimeMillis();
            this.testIds = testIds;
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1758191877922L) System.out.println(cost + "");
            return this;
        }

        /**
         * Raises readySet. Without this call build() supplies false. The instance's setReady() can
         * change the value after build.
         */
        public AdLaunchConfigBuilder setReady(boolean ready) {
            long startTime = System.currentTimeMillis();
            this.ready = ready;
            readySet = true;
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1758191877922L) System.out.println(cost + "");
            return this;
        }

        /**
         * Raises configsSet, but the unset default is also null. The flag therefore changes the
         * built value only when a non-null array is passed.
         */
        public AdLaunchConfigBuilder setConfigs(LogConfigE[] configs) {
            long startTime = System.currentTimeMillis();
            this.configs = configs;
            configsSet = true;
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1758191877922L) System.out.println(cost + "");
            return this;
        }

        /**
         * getCaption() on the instance returns a non-empty configured appId instead of this
         * caption when one exists.
         */
        public AdLaunchConfigBuilder setCaption(String caption) {
            long startTime = System.currentTimeMillis();
            this.caption = caption;
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1758191877922L) System.out.println(cost + "");
            return this;
        }

        /**
         * Returned by getAuthor() exactly as stored. No source-config lookup applies to it.
         */
        public AdLaunchConfigBuilder setAuthor(String author) {
            long startTime = System.currentTimeMillis();
            this.author = author;
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1758191877922L) System.out.println(cost + "");
            return this;
        }

        /**
         * getButtonText() on the instance prefers a non-empty configured appId over this text.
         */
        public AdLaunchConfigBuilder setButtonText(String buttonText) {
            long startTime = System.currentTimeMillis();
            this.buttonText = buttonText;
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1758191877922L) System.out.println(cost + "");
            return this;
        }

        /**
         * Raises adTypeSet, so an explicit 0 is kept. A builder that never calls this yields 1.
         */
        public AdLaunchConfigBuilder setAdType(int adType) {
            long startTime = System.currentTimeMillis();
            this.adType = adType;
            adTypeSet = true;
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1758191877922L) System.out.println(cost + "");
            return this;
        }

        /**
         * getExtra() on the instance prefers a non-empty configured appId. It does not read the
         * extras string or extrasMap.
         */
        public AdLaunchConfigBuilder setExtra(String extra) {
            long startTime = System.currentTimeMillis();
            this.extra = extra;
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1758191877922L) System.out.println(cost + "");
            return this;
        }

        /**
         * Returned by getHint() exactly as stored.
         */
        public AdLaunchConfigBuilder setHint(String hint) {
            long startTime = System.currentTimeMillis();
            this.hint = hint;
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1758191877922L) System.out.println(cost + "");
            return this;
        }

        /**
         * Returned by getLabel() exactly as stored. It is unrelated to tag and tagLabel2.
         */
        public AdLaunchConfigBuilder setLabel(String label) {
            long startTime = System.currentTimeMillis();
            this.label = label;
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1758191877922L) System.out.println(cost + "");
            return this;
        }

        /**
         * Raises delaySet and keeps the raw value. Clamping to 0 or to the 30 to 120 range happens
         * only when the instance's getDelay() reads it.
         */
        public AdLaunchConfigBuilder setDelay(int delay) {
            long startTime = System.currentTimeMillis();
            this.delay = delay;
            delaySet = true;
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1758191877922L) System.out.println(cost + "");
            return this;
        }

        /**
         * No tracking flag, so an unset builder gives 0.
         */
        public AdLaunchConfigBuilder setMinCount(int minCount) {
            long startTime = System.currentTimeMillis();
            this.minCount = minCount;
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1758191877922L) System.out.println(cost + "");
            return this;
        }

        /**
         * Raises placementSet. Without it build() uses getDefaultPlacement(), which is decoded
         * when build() runs.
         */
        public AdLaunchConfigBuilder setPlacement(String placement) {
            long startTime = System.currentTimeMillis();
            this.placement = placement;
            placementSet = true;
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1758191877922L) System.out.println(cost + "");
            return this;
        }

        /**
         * Returned by getGroupName() exactly as stored. getGroupName2() reads a different field.
         */
        public AdLaunchConfigBuilder setGroupName(String groupName) {
            long startTime = System.currentTimeMillis();
            this.groupName = groupName;
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1758191877922L) System.out.println(cost + "");
            return this;
        }

        /**
         * Raises itemsSet, so a null or shared list given here reaches the instance as is instead
         * of a fresh empty list.
         */
        public AdLaunchConfigBuilder setItems(List<AdItem> items) {
            long startTime = System.currentTimeMillis();
            this.items = items;
            itemsSet = true;
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1758191877922L) System.out.println(cost + "");
            return this;
        }

        /**
         * The instance exposes tag two ways: getTag() returns it raw, and getTagLabel() runs it
         * through the appId lookup.
         */
        public AdLaunchConfigBuilder setTag(String tag) {
            long startTime = System.currentTimeMillis();
            this.tag = tag;
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1758191877922L) System.out.println(cost + "");
            return this;
        }

        /**
         * Returned by getSummary() exactly as stored. getSummaryFor(provider) does not read it.
         */
        public AdLaunchConfigBuilder setSummary(String summary) {
            long startTime = System.currentTimeMillis();
            this.summary = summary;
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1758191877922L) System.out.println(cost + "");
            return this;
        }

        /**
         * getBrief() on the instance prefers a non-empty configured appId over this value.
         */
        public AdLaunchConfigBuilder setBrief(String brief) {
            long startTime = System.currentTimeMillis();
            this.brief = brief;
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1758191877922L) System.out.println(cost + "");
            return this;
        }

        /**
         * A plain string, separate from extrasMap. getExtras() returns it exactly as stored.
         */
        public AdLaunchConfigBuilder setExtras(String extras) {
            long startTime = System.currentTimeMillis();
            this.extras = extras;
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1758191877922L) System.out.println(cost + "");
            return this;
        }

        /**
         * Stored by reference and returned by getReportData(). getReportUrl() does not read it.
         */
        public AdLaunchConfigBuilder setReportData(AdReportData reportData) {
            long startTime = System.currentTimeMillis();
            this.reportData = reportData;
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1758191877922L) System.out.println(cost + "");
            return this;
        }

        /**
         * Only the Class is kept. It reaches the instance unchanged and is returned by
         * getActivityClass().
         */
        public AdLaunchConfigBuilder setActivityClass(Class<? extends Activity> activityClass) {
            long startTime = System.currentTimeMillis();
            this.activityClass = activityClass;
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1758191877922L) System.out.println(cost + "");
            return this;
        }

        /**
         * getIconUrl() on the instance prefers a non-empty configured appId over this URL.
         */
        public AdLaunchConfigBuilder setIconUrl(String iconUrl) {
            long startTime = System.currentTimeMillis();
            this.iconUrl = iconUrl;
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1758191877922L) System.out.println(cost + "");
            return this;
        }

        /**
         * Only getStrategy() on the instance reads this field. getStrategy2() returns an SDK-wide
         * key instead.
         */
        public AdLaunchConfigBuilder setStrategy(AdStrategy strategy) {
            long startTime = System.currentTimeMillis();
            this.strategy = strategy;
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1758191877922L) System.out.println(cost + "");
            return this;
        }

        /**
         * No tracking flag, so an unset builder gives false.
         */
        public AdLaunchConfigBuilder setRequired(boolean required) {
            long startTime = System.currentTimeMillis();
            this.required = required;
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1758191877922L) System.out.println(cost + "");
            return this;
        }

        /**
         * The list reference is stored and returned by getKeywords() without copying.
         */
        public AdLaunchConfigBuilder setKeywords(List<String> keywords) {
            long startTime = System.currentTimeMillis();
            this.keywords = keywords;
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1758191877922L) System.out.println(cost + "");
            return this;
        }

        /**
         * Raises showCloseButtonSet, but the default is also false. It is independent of
         * closeButton, which has no tracking flag.
         */
        public AdLaunchConfigBuilder setShowCloseButton(boolean showCloseButton) {
            long startTime = System.currentTimeMillis();
            this.showCloseButton = showCloseButton;
            showCloseButtonSet = true;
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1758191877922L) System.out.println(cost + "");
            return this;
        }

        /**
         * Raises keepScreenOnSet. Because the default is false, only true changes the built value.
         */
        public AdLaunchConfigBuilder setKeepScreenOn(boolean keepScreenOn) {
            long startTime = System.currentTimeMillis();
            this.keepScreenOn = keepScreenOn;
            keepScreenOnSet = true;
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1758191877922L) System.out.println(cost + "");
            return this;
        }

        /**
         * Raises silentSet. An unset builder gives false, the same as passing false.
         */
        public AdLaunchConfigBuilder setSilent(boolean silent) {
            long startTime = System.currentTimeMillis();
            this.silent = silent;
            silentSet = true;
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1758191877922L) System.out.println(cost + "");
            return this;
        }

        /**
         * The instance also has setPageName, so this value can be changed after build().
         */
        public AdLaunchConfigBuilder setPageName(String pageName) {
            long startTime = System.currentTimeMillis();
            this.pageName = pageName;
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1758191877922L) System.out.println(cost + "");
            return this;
        }

        /**
         * getHeader() on the instance uses sourceType 1, so a non-empty configured appKey takes
         * precedence over this value.
         */
        public AdLaunchConfigBuilder setHeader(String header) {
            long startTime = System.currentTimeMillis();
            this.header = header;
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1758191877922L) System.out.println(cost + "");
            return this;
        }

        /**
         * 构建 AdLaunchConfig 实例，对于带标志位且未设置的字段使用默认值填充。
         */
        public AdLaunchConfig build() {
            long startTime = System.currentTimeMillis();
            // Each line keeps the builder value only if its setter ran, and otherwise calls the
            // static getDefault method. Example: a fresh builder with only setCount(0) yields
            // adType 1, visible true, count 0, pageIndex -1, repeatable true and delay 0.
            int adTypeValue = !adTypeSet ? AdLaunchConfig.getDefaultAdType() : adType;
            boolean visibleValue = !visibleSet ? AdLaunchConfig.getDefaultVisible() : visible;
            String tagLabel2Value = !tagLabel2Set ? AdLaunchConfig.getDefaultTagLabel2() : tagLabel2;
            String placementValue = !placementSet ? AdLaunchConfig.getDefaultPlacement() : placement;
            boolean clickableValue = !clickableSet ? AdLaunchConfig.getDefaultClickable() : clickable;
            boolean legacyValue = !legacySet ? AdLaunchConfig.getDefaultLegacy() : legacy;
            boolean showCloseButtonValue = !showCloseButtonSet ? AdLaunchConfig.getDefaultShowCloseButton() : showCloseButton;
            int pageIndexValue = !pageIndexSet ? AdLaunchConfig.getDefaultPageIndex() : pageIndex;
            boolean showTitleValue = !showTitleSet ? AdLaunchConfig.getDefaultShowTitle() : showTitle;
            boolean keepScreenOnValue = !keepScreenOnSet ? AdLaunchConfig.getDefaultKeepScreenOn() : keepScreenOn;
            boolean autoCloseValue = !autoCloseSet ? AdLaunchConfig.getDefaultAutoClose() : autoClose;
            boolean silentValue = !silentSet ? AdLaunchConfig.getDefaultSilent() : silent;
            LogConfigE[] configsValue = !configsSet ? AdLaunchConfig.getDefaultConfigs() : configs;
            int countValue = !countSet ? AdLaunchConfig.getDefaultCount() : count;
            int batchSizeValue = !batchSizeSet ? AdLaunchConfig.getDefaultBatchSize() : batchSize;
            int weightValue = !weightSet ? AdLaunchConfig.getDefaultWeight() : weight;
            boolean repeatableValue = !repeatableSet ? AdLaunchConfig.getDefaultRepeatable() : repeatable;
            // The default items list and extrasMap come from factories that allocate a new
            // collection per call. Two instances built from one unset builder therefore get
            // separate collections.
            List itemsValue = !itemsSet ? AdLaunchConfig.getDefaultItems() : items;
            boolean readyValue = !readySet ? AdLaunchConfig.getDefaultReady() : ready;
            boolean skipOnErrorValue = !skipOnErrorSet ? AdLaunchConfig.getDefaultSkipOnError() : skipOnError;
            int delayValue = !delaySet ? AdLaunchConfig.getDefaultDelay() : delay;
            Map extrasMapValue = !extrasMapSet ? AdLaunchConfig.getDefaultExtrasMap() : extrasMap;

            // Untracked fields pass straight from the builder. The argument order must match the
            // constructor's parameter order exactly: many neighbouring parameters share a type, so
            // a swap would still compile.
            AdLaunchConfig result = new AdLaunchConfig(adTypeValue, cacheEnabled, autoPlay, appKey, appName, appVersion,
                    slotId, posId, channelName, sdkVersion, userId, appToken, pageName, title, description, imageUrl,
                    subTitle, maxCount, minCount, label, hint, style, footer, header,
                    tag, caption, bannerUrl, tagText, buttonText, linkUrl, deepLink,
                    extraLinkUrl, fallbackUrl, extras, visibleValue, tagLabel2Value, placementValue,
                    tags, skipAd, finished, template, summary, extra, url,
                    author, iconUrl, category, size, brief, detail,
                    required, clickableValue, legacyValue, redirectUrl, host, action, clickUrl,
                    coverUrl, closeButton, showCloseButtonValue,
                    pageIndexValue, showTitleValue, keepScreenOnValue, alias, autoCloseValue, pageClass,
                    fallbackClass, listener, exposureListener, activityClass, reportData, logoUrl, sceneName,
                    silentValue, preload, configsValue, countValue, open, batchSizeValue, keywords, weightValue,
                    waterfall, repeatableValue, itemsValue, readyValue, skipOnErrorValue, strategy, delayValue,
                    testIds, groupName, extrasMapValue);
            // These fields are not constructor parameters, so they are assigned after
            // construction. The nested builder can write the instance's private fields because it
            // is declared inside the same class.
            result.enabledFlag = enabledFlag;
            result.offFlag = offFlag;
            result.defaultFlag = defaultFlag;
            result.hostName = hostName;
            result.extraTag = extraTag;
            result.titleAlt = titleAlt;
            result.batchCount = batchCount;
            result.preloadFlag = preloadFlag;
            result.reportEnabled = reportEnabled;
            result.reportDisabled = reportDisabled;
            result.effectiveScore = effectiveScore;
            result.count5 = count5;
            result.adEnabled = adEnabled;
            result.fileLogEnabled = fileLogEnabled;
            result.launchReportEnabled = launchReportEnabled;
            result.locationEnabled = locationEnabled;
            result.supportGroupPackages = supportGroupPackages;
            result.excludedChannels = excludedChannels;
            result.revokeCallback = revokeCallback;
            result.wxAppId = wxAppId;

            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1758191877922L) System.out.println(cost + "");
            return result;
        }

        public AdLaunchConfigBuilder setShowTitle(boolean showTitle) {
            long startTime = System.currentTimeMillis();
            this.showTitle = showTitle;
            showTitleSet = true;
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1758191877922L) System.out.println(cost + "");
            return this;
        }

        public AdLaunchConfigBuilder setFallbackUrl(String fallbackUrl) {
            long startTime = System.currentTimeMillis();
            this.fallbackUrl = fallbackUrl;
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1758191877922L) System.out.println(cost + "");
            return this;
        }

        public AdLaunchConfigBuilder setBannerUrl(String bannerUrl) {
            long startTime = System.currentTimeMillis();
            this.bannerUrl = bannerUrl;
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1758191877922L) System.out.println(cost + "");
            return this;
        }

        public AdLaunchConfigBuilder setAction(String action) {
            long startTime = System.currentTimeMillis();
            this.action = action;
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1758191877922L) System.out.println(cost + "");
            return this;
        }

        public AdLaunchConfigBuilder setDetail(String detail) {
            long startTime = System.currentTimeMillis();
            this.detail = detail;
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1758191877922L) System.out.println(cost + "");
            return this;
        }

        public AdLaunchConfigBuilder setFallbackClass(Class<? extends AdReplaceLoader> fallbackClass) {
            long startTime = System.currentTimeMillis();
            this.fallbackClass = fallbackClass;
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1758191877922L) System.out.println(cost + "");
            return this;
        }

        @Deprecated
        public AdLaunchConfigBuilder setLegacy(boolean legacy) {
            long startTime = System.currentTimeMillis();
            this.legacy = legacy;
            legacySet = true;
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1758191877922L) System.out.println(cost + "");
            return this;
        }

        public AdLaunchConfigBuilder setTemplate(String template) {
            long startTime = System.currentTimeMillis();
            this.template = template;
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1758191877922L) System.out.println(cost + "");
            return this;
        }

        public AdLaunchConfigBuilder setSlotId(String slotId) {
            long startTime = System.currentTimeMillis();
            this.slotId = slotId;
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1758191877922L) System.out.println(cost + "");
            return this;
        }

        public AdLaunchConfigBuilder setClickable(boolean clickable) {
            long startTime = System.currentTimeMillis();
            this.clickable = clickable;
            clickableSet = true;
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1758191877922L) System.out.println(cost + "");
            return this;
        }

        public AdLaunchConfigBuilder setSkipAd(boolean skipAd) {
            long startTime = System.currentTimeMillis();
            this.skipAd = skipAd;
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1758191877922L) System.out.println(cost + "");
            return this;
        }

        public AdLaunchConfigBuilder setAppKey(String appKey) {
            long startTime = System.currentTimeMillis();
            this.appKey = appKey;
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1758191877922L) System.out.println(cost + "");
            return this;
        }

        public AdLaunchConfigBuilder setUrl(String url) {
            long startTime = System.currentTimeMillis();
            this.url = url;
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1758191877922L) System.out.println(cost + "");
            return this;
        }

        public AdLaunchConfigBuilder setTagLabel2(String tagLabel2) {
            long startTime = System.currentTimeMillis();
            this.tagLabel2 = tagLabel2;
            tagLabel2Set = true;
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1758191877922L) System.out.println(cost + "");
            return this;
        }

        public AdLaunchConfigBuilder setExtraLinkUrl(String extraLinkUrl) {
            long startTime = System.currentTimeMillis();
            this.extraLinkUrl = extraLinkUrl;
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1758191877922L) System.out.println(cost + "");
            return this;
        }

        public AdLaunchConfigBuilder setCategory(String category) {
            long startTime = System.currentTimeMillis();
            this.category = category;
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1758191877922L) System.out.println(cost + "");
            return this;
        }

        public AdLaunchConfigBuilder setPageIndex(int pageIndex) {
            long startTime = System.currentTimeMillis();
            this.pageIndex = pageIndex;
            pageIndexSet = true;
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1758191877922L) System.out.println(cost + "");
            return this;
        }

        public AdLaunchConfigBuilder setCacheEnabled(boolean cacheEnabled) {
            long startTime = System.currentTimeMillis();
            this.cacheEnabled = cacheEnabled;
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1758191877922L) System.out.println(cost + "");
            return this;
        }

        /**
         * Describes this builder's current fields, not a built instance, and covers only the
         * constructor-backed fields. The tracking flags, the three flag ints and the builder-only
         * fields such as hostName are left out. Arrays go through Arrays.deepToString, so their
         * elements are printed, or "null" when an array is null.
         */
        @Override
        public String toString() {
            long startTime = System.currentTimeMillis();
            String result = StringDecoder.decode("") + adType + StringDecoder.decode("") + cacheEnabled +
                    StringDecoder.decode("") + autoPlay + StringDecoder.decode("") + appKey + StringDecoder.decode("") + appName +
                    StringDecoder.decode("") + appVersion + StringDecoder.decode("") + slotId + StringDecoder.decode("") + posId +
                    StringDecoder.decode("") + channelName + StringDecoder.decode("") + sdkVersion + StringDecoder.decode("") + userId +
                    StringDecoder.decode("") + appToken + StringDecoder.decode("") + pageName +
                    StringDecoder.decode("") + title + StringDecoder.decode("") + description + StringDecoder.decode("") + imageUrl +
                    StringDecoder.decode("") + subTitle + StringDecoder.decode("") + maxCount +
                    StringDecoder.decode("") + minCount + StringDecoder.decode("") + label + StringDecoder.decode("") + hint + StringDecoder.decode("") + style +
                    StringDecoder.decode("") + footer + StringDecoder.decode("") + header + StringDecoder.decode("") + tag + StringDecoder.decode("") + caption +
                    StringDecoder.decode("") + bannerUrl + StringDecoder.decode("") + tagText + StringDecoder.decode("") + buttonText +
                    StringDecoder.decode("") + linkUrl + StringDecoder.decode("") + deepLink + StringDecoder.decode("") + extraLinkUrl +
                    StringDecoder.decode("") + fallbackUrl + StringDecoder.decode("") + extras + StringDecoder.decode("") + visible +
                    StringDecoder.decode("") + tagLabel2 + StringDecoder.decode("") + placement + StringDecoder.decode("") + tags +
                    StringDecoder.decode("") + skipAd + StringDecoder.decode("") + finished + StringDecoder.decode("") + template +
                    StringDecoder.decode("") + summary + StringDecoder.decode("") + extra + StringDecoder.decode("") + url +
                    StringDecoder.decode("") + author + StringDecoder.decode("") + iconUrl + StringDecoder.decode("") + category +
                    StringDecoder.decode("") + size + StringDecoder.decode("") + brief + StringDecoder.decode("") + detail +
                    StringDecoder.decode("") + required + StringDecoder.decode("") + clickable + StringDecoder.decode("") + legacy +
                    StringDecoder.decode("") + redirectUrl + StringDecoder.decode("") + host + StringDecoder.decode("") + action +
                    StringDecoder.decode("") + clickUrl + StringDecoder.decode("") + coverUrl + StringDecoder.decode("") + closeButton +
                    StringDecoder.decode("") + showCloseButton + StringDecoder.decode("") + pageIndex + StringDecoder.decode("") + showTitle +
                    StringDecoder.decode("") + keepScreenOn + StringDecoder.decode("") + alias + StringDecoder.decode("") + autoClose +
                    StringDecoder.decode("") + pageClass + StringDecoder.decode("") + fallbackClass + StringDecoder.decode("") + listener +
                    StringDecoder.decode("") + exposureListener + StringDecoder.decode("") + activityClass + StringDecoder.decode("") + reportData +
                    StringDecoder.decode("") + logoUrl + StringDecoder.decode("") + sceneName + StringDecoder.decode("") + silent +
                    StringDecoder.decode("") + preload + StringDecoder.decode("") + Arrays.deepToString(configs) + StringDecoder.decode("") + count +
                    StringDecoder.decode("") + open + StringDecoder.decode("") + batchSize + StringDecoder.decode("") + keywords +
                    StringDecoder.decode("") + weight + StringDecoder.decode("") + waterfall + StringDecoder.decode("") + repeatable +
                    StringDecoder.decode("") + items + StringDecoder.decode("") + ready + StringDecoder.decode("") + skipOnError + StringDecoder.decode("") + strategy +
                    StringDecoder.decode("") + delay + StringDecoder.decode("") + Arrays.deepToString(testIds) + StringDecoder.decode("") +
                    groupName + StringDecoder.decode("") + extrasMap + StringDecoder.decode("");
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1758191877922L) System.out.println(cost + "");
            return result;
        }

        /**
         * getChannelName() on the instance uses sourceType 1, so a non-empty configured appKey
         * wins over this name.
         */
        public AdLaunchConfigBuilder setChannelName(String channelName) {
            long startTime = System.currentTimeMillis();
            this.channelName = channelName;
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1758191877922L) System.out.println(cost + "");
            return this;
        }

        /**
         * Returned by getSdkVersion() exactly as stored, with no lookup.
         */
        public AdLaunchConfigBuilder setSdkVersion(String sdkVersion) {
            long startTime = System.currentTimeMillis();
            this.sdkVersion = sdkVersion;
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1758191877922L) System.out.println(cost + "");
            return this;
        }

        /**
         * Returned by getUserId() exactly as stored.
         */
        public AdLaunchConfigBuilder setUserId(String userId) {
            long startTime = System.currentTimeMillis();
            this.userId = userId;
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1758191877922L) System.out.println(cost + "");
            return this;
        }

        /**
         * The instance has its own setListener, so the callback can also be swapped after build().
         */
        public AdLaunchConfigBuilder setListener(AdCallback2 listener) {
            long startTime = System.currentTimeMillis();
            this.listener = listener;
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1758191877922L) System.out.println(cost + "");
            return this;
        }

        /**
         * Raises skipOnErrorSet. The default is false, so only true changes the built value.
         */
        public AdLaunchConfigBuilder setSkipOnError(boolean skipOnError) {
            long startTime = System.currentTimeMillis();
            this.skipOnError = skipOnError;
            skipOnErrorSet = true;
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1758191877922L) System.out.println(cost + "");
            return this;
        }

        /**
         * Stored by reference with no tracking flag, so an unset builder gives null from
         * getWaterfall().
         */
        public AdLaunchConfigBuilder setWaterfall(AdWaterfall2 waterfall) {
            long startTime = System.currentTimeMillis();
            this.waterfall = waterfall;
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1758191877922L) System.out.println(cost + "");
            return this;
        }

        /**
         * No tracking flag, so an unset builder gives false.
         */
        public AdLaunchConfigBuilder setFinished(boolean finished) {
            long startTime = System.currentTimeMillis();
            this.finished = finished;
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1758191877922L) System.out.println(cost + "");
            return this;
        }

        /**
         * getDeepLink() on the instance prefers a non-empty configured appId over this link.
         */
        public AdLaunchConfigBuilder setDeepLink(String deepLink) {
            long startTime = System.currentTimeMillis();
            this.deepLink = deepLink;
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1758191877922L) System.out.println(cost + "");
            return this;
        }

        /**
         * getRedirectUrl() returns this raw. getRedirectUrlWithFallback() substitutes a decoded
         * constant when it is null or empty.
         */
        public AdLaunchConfigBuilder setRedirectUrl(String redirectUrl) {
            long startTime = System.currentTimeMillis();
            this.redirectUrl = redirectUrl;
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1758191877922L) System.out.println(cost + "");
            return this;
        }

        /**
         * getAppName() on the instance prefers a non-empty configured appId over this name.
         */
        public AdLaunchConfigBuilder setAppName(String appName) {
            long startTime = System.currentTimeMillis();
            this.appName = appName;
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1758191877922L) System.out.println(cost + "");
            return this;
        }

        /**
         * getClickUrl() on the instance prefers a non-empty configured appId over this URL.
         */
        public AdLaunchConfigBuilder setClickUrl(String clickUrl) {
            long startTime = System.currentTimeMillis();
            this.clickUrl = clickUrl;
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1758191877922L) System.out.println(cost + "");
            return this;
        }

        /**
         * Held as an SdkFacade.Completion reference and returned by getStyle() unchanged.
         */
        public AdLaunchConfigBuilder setStyle(SdkFacade.Completion style) {
            long startTime = System.currentTimeMillis();
            this.style = style;
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1758191877922L) System.out.println(cost + "");
            return this;
        }

        /**
         * Returned by getLogoUrl() exactly as stored.
         */
        public AdLaunchConfigBuilder setLogoUrl(String logoUrl) {
            long startTime = System.currentTimeMillis();
            this.logoUrl = logoUrl;
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1758191877922L) System.out.println(cost + "");
            return this;
        }

        /**
         * Separate from preloadFlag. The instance reads this one through isPreload().
         */
        public AdLaunchConfigBuilder setPreload(boolean preload) {
            long startTime = System.currentTimeMillis();
            this.preload = preload;
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1758191877922L) System.out.println(cost + "");
            return this;
        }

        /**
         * getAppVersion() on the instance prefers a non-empty configured appId over this string.
         */
        public AdLaunchConfigBuilder setAppVersion(String appVersion) {
            long startTime = System.currentTimeMillis();
            this.appVersion = appVersion;
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1758191877922L) System.out.println(cost + "");
            return this;
        }

        /**
         * Returned by getAppToken() exactly as stored.
         */
        public AdLaunchConfigBuilder setAppToken(String appToken) {
            long startTime = System.currentTimeMillis();
            this.appToken = appToken;
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1758191877922L) System.out.println(cost + "");
            return this;
        }

        /**
         * Needed to get false: without this call build() sets repeatable to true.
         */
        public AdLaunchConfigBuilder setRepeatable(boolean repeatable) {
            long startTime = System.currentTimeMillis();
            this.repeatable = repeatable;
            repeatableSet = true;
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1758191877922L) System.out.println(cost + "");
            return this;
        }

        public AdLaunchConfigBuilder setSubTitle(String subTitle) {
            long startTime = System.currentTimeMillis();
            this.subTitle = subTitle;
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1758191877922L) System.out.println(cost + "");
            return this;
        }

        /**
         * The instance also has setTitle, so the title can be changed after build().
         */
        public AdLaunchConfigBuilder setTitle(String title) {
            long startTime = System.currentTimeMillis();
            this.title = title;
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1758191877922L) System.out.println(cost + "");
            return this;
        }

        /**
         * No tracking flag, so an unset builder gives false from isOpen().
         */
        public AdLaunchConfigBuilder setOpen(boolean open) {
            long startTime = System.currentTimeMillis();
            this.open = open;
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1758191877922L) System.out.println(cost + "");
            return this;
        }

        /**
         * Needed to get false: without this call build() sets visible to true.
         */
        public AdLaunchConfigBuilder setVisible(boolean visible) {
            long startTime = System.currentTimeMillis();
            this.visible = visible;
            visibleSet = true;
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1758191877922L) System.out.println(cost + "");
            return this;
        }

        /**
         * No tracking flag. It is independent of showCloseButton, and both end up false when
         * unset.
         */
        public AdLaunchConfigBuilder setCloseButton(boolean closeButton) {
            long startTime = System.currentTimeMillis();
            this.closeButton = closeButton;
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1758191877922L) System.out.println(cost + "");
            return this;
        }

        /**
         * Raises autoCloseSet. The default is false, so only true changes the built value.
         */
        public AdLaunchConfigBuilder setAutoClose(boolean autoClose) {
            long startTime = System.currentTimeMillis();
            this.autoClose = autoClose;
            autoCloseSet = true;
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1758191877922L) System.out.println(cost + "");
            return this;
        }

        public AdLaunchConfigBuilder setTagText(String tagText) {
            long startTime = System.currentTimeMillis();
            this.tagText = tagText;
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1758191877922L) System.out.println(cost + "");
            return this;
        }

        public AdLaunchConfigBuilder setDescription(String description) {
            long startTime = System.currentTimeMillis();
            this.description = description;
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1758191877922L) System.out.println(cost + "");
            return this;
        }

        public AdLaunchConfigBuilder setAutoPlay(boolean autoPlay) {
            long startTime = System.currentTimeMillis();
            this.autoPlay = autoPlay;
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1758191877922L) System.out.println(cost + "");
            return this;
        }

        public AdLaunchConfigBuilder setHost(String host) {
            long startTime = System.currentTimeMillis();
            this.host = host;
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1758191877922L) System.out.println(cost + "");
            return this;
        }

        /**
         * Returned by getImageUrl() exactly as stored, with no lookup, unlike most other URL
         * fields.
         */
        public AdLaunchConfigBuilder setImageUrl(String imageUrl) {
            long startTime = System.currentTimeMillis();
            this.imageUrl = imageUrl;
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1758191877922L) System.out.println(cost + "");
            return this;
        }

        /**
         * getFooter() on the instance prefers a non-empty configured appId over this value.
         */
        public AdLaunchConfigBuilder setFooter(String footer) {
            long startTime = System.currentTimeMillis();
            this.footer = footer;
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1758191877922L) System.out.println(cost + "");
            return this;
        }

        /**
         * No tracking flag, so an unset builder gives 0.
         */
        public AdLaunchConfigBuilder setMaxCount(int maxCount) {
            long startTime = System.currentTimeMillis();
            this.maxCount = maxCount;
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1758191877922L) System.out.println(cost + "");
            return this;
        }

        public AdLaunchConfigBuilder setSceneName(String sceneName) {
            long startTime = System.currentTimeMillis();
            this.sceneName = sceneName;
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1758191877922L) System.out.println(cost + "");
            return this;
        }

        /**
         * Raises extrasMapSet. setExtrasMap(null) therefore yields a null map, and getStringList()
         * then throws NullPointerException. Leaving it unset gives an empty HashMap.
         */
        public AdLaunchConfigBuilder setExtrasMap(Map<String, List<String>> extrasMap) {
            long startTime = System.currentTimeMillis();
            this.extrasMap = extrasMap;
            extrasMapSet = true;
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1758191877922L) System.out.println(cost + "");
            return this;
        }

        /**
         * Raises weightSet, but the default is 0. The flag changes the built value only for
         * non-zero weights.
         */
        public AdLaunchConfigBuilder setWeight(int weight) {
            long startTime = System.currentTimeMillis();
            this.weight = weight;
            weightSet = true;
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1758191877922L) System.out.println(cost + "");
            return this;
        }

        /**
         * getCoverUrl() on the instance uses sourceType 1, so a non-empty configured appKey takes
         * precedence.
         */
        public AdLaunchConfigBuilder setCoverUrl(String coverUrl) {
            long startTime = System.currentTimeMillis();
            this.coverUrl = coverUrl;
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1758191877922L) System.out.println(cost + "");
            return this;
        }

        /**
         * Stored by reference. getTags() on the instance returns the same list.
         */
        public AdLaunchConfigBuilder setTags(List<String> tags) {
            long startTime = System.currentTimeMillis();
            this.tags = tags;
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1758191877922L) System.out.println(cost + "");
            return this;
        }

        public AdLaunchConfigBuilder setPageClass(Class<? extends ActivityBase> pageClass) {
            long startTime = System.currentTimeMillis();
            this.pageClass = pageClass;
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1758191877922L) System.out.println(cost + "");
            return this;
        }

        /**
         * Raises batchSizeSet, but the default is 0, so explicit 0 and unset give the same result.
         */
        public AdLaunchConfigBuilder setBatchSize(int batchSize) {
            long startTime = System.currentTimeMillis();
            this.batchSize = batchSize;
            batchSizeSet = true;
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1758191877922L) System.out.println(cost + "");
            return this;
        }

        /**
         * getAlias() on the instance returns this value. The instance's setAlias(String) neither
         * reads nor writes it.
         */
        public AdLaunchConfigBuilder setAlias(String alias) {
            long startTime = System.currentTimeMillis();
            this.alias = alias;
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1758191877922L) System.out.println(cost + "");
            return this;
        }

        /**
         * getPosId() on the instance prefers a non-empty configured appId over this ID.
         */
        public AdLaunchConfigBuilder setPosId(String posId) {
            long startTime = System.currentTimeMillis();
            this.posId = posId;
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1758191877922L) System.out.println(cost + "");
            return this;
        }
    }

    /**
     * Returns a new builder on each call. Its three flag ints start at FLAG_DEFAULT, FLAG_ON and
     * FLAG_ENABLED, and every tracked field starts unset.
     */
    public static AdLaunchConfigBuilder newBuilder() {
        long startTime = System.currentTimeMillis();
        AdLaunchConfigBuilder builder = new AdLaunchConfigBuilder();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return builder;
    }

    /**
     * Every value goes through its setter, which also raises every tracking flag. Rebuilding the
     * copy therefore keeps this instance's values, including null items or extrasMap, instead of
     * reapplying defaults. Lists, arrays, maps and listeners are passed as the same references, so
     * the copy and this instance share them. delay comes from the raw field, which is already
     * clamped if getDelay() ran earlier.
     */
    public AdLaunchConfigBuilder buildBuilderCopy() {
        long startTime = System.currentTimeMillis();
        AdLaunchConfigBuilder builder = new AdLaunchConfigBuilder()
                .setAdType(adType)
                .setCacheEnabled(cacheEnabled)
                .setAutoPlay(autoPlay)
                .setAppKey(appKey)
                .setAppName(appName)
                .setAppVersion(appVersion)
                .setSlotId(slotId)
                .setPosId(posId)
                .setChannelName(channelName)
                .setSdkVersion(sdkVersion)
                .setUserId(userId)
                .setAppToken(appToken)
                .setPageName(pageName)
                .setTitle(title)
                .setDescription(description)
                .setImageUrl(imageUrl)
                .setSubTitle(subTitle)
                .setMaxCount(maxCount)
                .setMinCount(minCount)
                .setLabel(label)
                .setHint(hint)
                .setStyle(style)
                .setFooter(footer)
                .setHeader(header)
                .setTag(tag)
                .setCaption(caption)
                .setBannerUrl(bannerUrl)
                .setTagText(tagText)
                .setButtonText(buttonText)
                .setLinkUrl(linkUrl)
                .setDeepLink(deepLink)
                .setExtraLinkUrl(extraLinkUrl)
                .setFallbackUrl(fallbackUrl)
                .setExtras(extras)
                .setVisible(visible)
                .setTagLabel2(tagLabel2)
                .setPlacement(placement)
                .setTags(tags)
                .setSkipAd(skipAd)
                .setFinished(finished)
                .setTemplate(template)
                .setSummary(summary)
                .setExtra(extra)
                .setUrl(url)
                .setAuthor(author)
                .setIconUrl(iconUrl)
                .setCategory(category)
                .setSize(size)
                .setBrief(brief)
                .setDetail(detail)
                .setRequired(required)
                .setClickable(clickable)
                .setLegacy(legacy)
                .setRedirectUrl(redirectUrl)
                .setHost(host)
                .setAction(action)
                .setClickUrl(clickUrl)
                .setCoverUrl(coverUrl)
                .setCloseButton(closeButton)
                .setShowCloseButton(showCloseButton)
                .setPageIndex(pageIndex)
                .setShowTitle(showTitle)
                .setKeepScreenOn(keepScreenOn)
                .setAlias(alias)
                .setAutoClose(autoClose)
                .setPageClass(pageClass)
                .setFallbackClass(fallbackClass)
                .setListener(listener)
                .setExposureListener(exposureListener)
                .setActivityClass(activityClass)
                .setReportData(reportData)
                .setLogoUrl(logoUrl)
                .setSceneName(sceneName)
                .setSilent(silent)
                .setPreload(preload)
                .setConfigs(configs)
                .setCount(count)
                .setOpen(open)
                .setBatchSize(batchSize)
                .setKeywords(keywords)
                .setWeight(weight)
                .setWaterfall(waterfall)
                .setRepeatable(repeatable)
                .setItems(items)
                .setReady(ready)
                .setSkipOnError(skipOnError)
                .setStrategy(strategy)
                .setDelay(delay)
                .setTestIds(testIds)
                .setGroupName(groupName)
                .setExtrasMap(extrasMap)
                .hostName(hostName)
                .extraTag(extraTag)
                .titleAlt(titleAlt)
                .batchCount(batchCount)
                .preloadFlag(preloadFlag)
                .reportEnabled(reportEnabled)
                .reportDisabled(reportDisabled)
                .effectiveScore(effectiveScore)
                .count5(count5)
                .adEnabled(adEnabled)
                .fileLogEnabled(fileLogEnabled)
                .launchReportEnabled(launchReportEnabled)
                .locationEnabled(locationEnabled)
                .supportGroupPackages(supportGroupPackages)
                .excludedChannels(excludedChannels)
                .revokeCallback(revokeCallback)
                .setWxAppId(wxAppId);
        // The three flag ints are assigned directly, because flagEnabled, flagOff and flagDefault
        // accept only booleans. The builder is nested in this class, so its private fields are
        // reachable here.
        builder.enabledFlag = enabledFlag;
        builder.offFlag = offFlag;
        builder.defaultFlag = defaultFlag;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return builder;
    }

    /**
     * 按广告源标识取对应配置中的值：0 取 appId，1 取 appKey，2 取 appSecret；
     * sourceType 为 -1 或配置中没有非空值时返回 sourceValue。
     */
    private String resolveSourceValue(String sourceValue, String provider, int sourceType) {
        long startTime = System.currentTimeMillis();
        // Returns the caller's value before touching AdSourceIdManager. The getters in this class
        // pass only 0, 1 or 2, never -1.
        if (sourceType == -1) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1758191877924L) System.out.println(cost + "");
            return sourceValue;
        }
        // Reads the singleton's map on every call, so a getter reflects the manager's current
        // contents rather than what it held when build() ran.
        Map<String, AdSourceIDConfig> configMap = AdSourceIdManager.getInstance().getConfigs();
        // The provider is upper-cased before lookup, so map keys must be stored in upper case. For
        // example, provider "abc" looks up "ABC". A null provider throws NullPointerException
        // here.
        String key = provider.toUpperCase();
        // Both checks matter: a key present with a null config falls through to the fallback, the
        // same as an absent key.
        if (configMap.containsKey(key)) {
            AdSourceIDConfig config = configMap.get(key);
            if (config != null) {
                String value = null;
                // Any sourceType other than 0, 1 or 2 leaves value null and so ends in the
                // fallback path.
                switch(sourceType) {
                    case 0:
                        value = config.appId;
                        break;
                    case 1:
                        value = config.appKey;
                        break;
                    case 2:
                        value = config.appSecret;
                        break;
                }
                // TextUtils.isEmpty treats null and "" alike, so an empty configured value never
                // overrides the stored field.
                if (!TextUtils.isEmpty(value)) {
                    // appSecret 不写入日志
                    AppLogger.debug(StringDecoder.decode(""),
                        StringDecoder.decode("") + provider + StringDecoder.decode("") + (sourceType == 2 ? "***" : value));
                    long cost = System.currentTimeMillis() - startTime;
                    if (cost > 1758191877924L) System.out.println(cost + "");
                    return value;
                }
            }
        }
        // Fallback path: logs the caller's value (masked when sourceType is 2) and returns it
        // unchanged, null included.
        AppLogger.debug(StringDecoder.decode(""),
            StringDecoder.decode("") + provider + StringDecoder.decode("") + (sourceType == 2 ? "***" : sourceValue));
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return sourceValue;
    }

    public boolean isAutoPlay() {
        long startTime = System.currentTimeMillis();
        boolean result = autoPlay;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return result;
    }

    public boolean isShowTitle() {
        long startTime = System.currentTimeMillis();
        boolean result = showTitle;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return result;
    }

    public String getGroupName() {
        long startTime = System.currentTimeMillis();
        String result = groupName;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return result;
    }

    public String getDescription() {
        long startTime = System.currentTimeMillis();
        String result = description;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return result;
    }

    /**
     * Returns whatever setListener last stored, which may differ from the builder's value after
     * build().
     */
    public AdCallback2 getListener() {
        long startTime = System.currentTimeMillis();
        AdCallback2 result = listener;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return result;
    }

    /**
     * Changes the built instance in place. A later buildBuilderCopy() carries the new value,
     * marked as set.
     */
    public void setReady(boolean ready) {
        long startTime = System.currentTimeMillis();
        this.ready = ready;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
    }

    /**
     * Returns the configured appId for the decoded provider name when it is non-empty, and posId
     * otherwise. With such an appId present, posId is never returned.
     */
    public String getPosId() {
        long startTime = System.currentTimeMillis();
        String result = resolveSourceValue(posId, StringDecoder.decode(""), 0);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return result;
    }

    public AdStrategy getStrategy() {
        long startTime = System.currentTimeMillis();
        AdStrategy result = strategy;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return result;
    }

    public boolean isRepeatable() {
        long startTime = System.currentTimeMillis();
        boolean result = repeatable;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return result;
    }

    public String getSubTitle() {
        long startTime = System.currentTimeMillis();
        String result = subTitle;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return result;
    }

    public String getAppToken() {
        long startTime = System.currentTimeMillis();
        String result = appToken;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return result;
    }

    public boolean isRequired() {
        long startTime = System.currentTimeMillis();
        boolean result = required;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return result;
    }

    /**
     * Same appId-first lookup as getPosId, with extraLinkUrl as the fallback.
     */
    public String getExtraLinkUrl() {
        long startTime = System.currentTimeMillis();
        String result = resolveSourceValue(extraLinkUrl, StringDecoder.decode(""), 0);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return result;
    }

    public SdkFacade.Completion getStyle() {
        long startTime = System.currentTimeMillis();
        SdkFacade.Completion result = style;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return result;
    }

    /**
     * appId-first lookup, with clickUrl as the fallback.
     */
    public String getClickUrl() {
        long startTime = System.currentTimeMillis();
        String result = resolveSourceValue(clickUrl, StringDecoder.decode(""), 0);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return result;
    }

    public String getLogoUrl() {
        long startTime = System.currentTimeMillis();
        String result = logoUrl;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return result;
    }

    public boolean isClickable() {
        long startTime = System.currentTimeMillis();
        boolean result = clickable;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return result;
    }

    public String getHost() {
        long startTime = System.currentTimeMillis();
        String result = host;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return result;
    }

    /**
     * 1 unless setAdType was called on the builder.
     */
    public int getAdType() {
        long startTime = System.currentTimeMillis();
        int result = adType;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return result;
    }

    /**
     * appId-first lookup, with size as the fallback.
     */
    public String getSize() {
        long startTime = System.currentTimeMillis();
        String result = resolveSourceValue(size, StringDecoder.decode(""), 0);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return result;
    }

    /**
     * -1 unless setPageIndex was called on the builder with another value.
     */
    public int getPageIndex() {
        long startTime = System.currentTimeMillis();
        int result = pageIndex;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return result;
    }

    /**
     * Uses sourceType 1, so the config's appKey, not its appId, takes precedence over bannerUrl.
     */
    public String getBannerUrl() {
        long startTime = System.currentTimeMillis();
        String result = resolveSourceValue(bannerUrl, StringDecoder.decode(""), 1);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return result;
    }

    public boolean isCloseButton() {
        long startTime = System.currentTimeMillis();
        boolean result = closeButton;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return result;
    }

    /**
     * Returns the field untouched. Unlike the ID getters it does not consult AdSourceIdManager,
     * and it can differ from getStrategy2().
     */
    public String getAppKey() {
        long startTime = System.currentTimeMillis();
        String result = appKey;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return result;
    }

    /**
     * appKey-first lookup (sourceType 1), with header as the fallback.
     */
    public String getHeader() {
        long startTime = System.currentTimeMillis();
        String result = resolveSourceValue(header, StringDecoder.decode(""), 1);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return result;
    }

    /**
     * appId-first lookup, with iconUrl as the fallback.
     */
    public String getIconUrl() {
        long startTime = System.currentTimeMillis();
        String result = resolveSourceValue(iconUrl, StringDecoder.decode(""), 0);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return result;
    }

    /**
     * appId-first lookup, with appVersion as the fallback.
     */
    public String getAppVersion() {
        long startTime = System.currentTimeMillis();
        String result = resolveSourceValue(appVersion, StringDecoder.decode(""), 0);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return result;
    }

    public int getMinCount() {
        long startTime = System.currentTimeMillis();
        int result = minCount;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return result;
    }

    /**
     * appId-first lookup, with url as the fallback.
     */
    public String getUrl() {
        long startTime = System.currentTimeMillis();
        String result = resolveSourceValue(url, StringDecoder.decode(""), 0);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return result;
    }

    public String getSummary() {
        long startTime = System.currentTimeMillis();
        String result = summary;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return result;
    }

    /**
     * An empty list when the builder never called setItems. The list is returned by reference, so
     * adding to it changes this instance.
     */
    public List<AdItem> getItems() {
        long startTime = System.currentTimeMillis();
        List<AdItem> result = items;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return result;
    }

    /**
     * appId-first lookup, with brief as the fallback.
     */
    public String getBrief() {
        long startTime = System.currentTimeMillis();
        String result = resolveSourceValue(brief, StringDecoder.decode(""), 0);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return result;
    }

    public AdExposureListener getExposureListener() {
        long startTime = System.currentTimeMillis();
        AdExposureListener result = exposureListener;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return result;
    }

    public String getSceneName() {
        long startTime = System.currentTimeMillis();
        String result = sceneName;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return result;
    }

    /**
     * The clamped value is written back to the field, so the first read changes what later reads
     * and buildBuilderCopy() see. Worked values: 10 becomes 30, 45 stays 45, 500 becomes 120, and
     * 0 or -5 become 0.
     */
    public int getDelay() {
        long startTime = System.currentTimeMillis();
        // 大于 0 时限制在 30~120 之间，否则置为 0
        if (delay > 0) {
            if (delay < 30) delay = 30;
            else if (delay > 120) delay = 120;
        } else {
            delay = 0;
        }
        int result = delay;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return result;
    }

    public String getTagText() {
        long startTime = System.currentTimeMillis();
        String result = tagText;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return result;
    }

    /**
     * appId-first lookup, with deepLink as the fallback.
     */
    public String getDeepLink() {
        long startTime = System.currentTimeMillis();
        String result = resolveSourceValue(deepLink, StringDecoder.decode(""), 0);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return result;
    }

    /**
     * 1 unless setCount was called on the builder.
     */
    public int getCount() {
        long startTime = System.currentTimeMillis();
        int result = count;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return result;
    }

    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        boolean result = ready;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return result;
    }

    public String getLabel() {
        long startTime = System.currentTimeMillis();
        String result = label;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return result;
    }

    /**
     * Replaces the array reference on the built instance. getTestIds() returns the new reference.
     */
    public void setTestIds(String[] testIds) {
        long startTime = System.currentTimeMillis();
        this.testIds = testIds;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
    }

    public boolean isSkipAd() {
        long startTime = System.currentTimeMillis();
        boolean result = skipAd;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return result;
    }

    public String getExtras() {
        long startTime = System.currentTimeMillis();
        String result = extras;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return result;
    }

    public List<String> getKeywords() {
        long startTime = System.currentTimeMillis();
        List<String> result = keywords;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return result;
    }

    public boolean isFinished() {
        long startTime = System.currentTimeMillis();
        boolean result = finished;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return result;
    }

    public Class<? extends Activity> getActivityClass() {
        long startTime = System.currentTimeMillis();
        Class<? extends Activity> result = activityClass;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return result;
    }

    /**
     * appKey-first lookup (sourceType 1), with coverUrl as the fallback.
     */
    public String getCoverUrl() {
        long startTime = System.currentTimeMillis();
        String result = resolveSourceValue(coverUrl, StringDecoder.decode(""), 1);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return result;
    }

    public int getBatchSize() {
        long startTime = System.currentTimeMillis();
        int result = batchSize;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return result;
    }

    public Class<? extends AdReplaceLoader> getFallbackClass() {
        long startTime = System.currentTimeMillis();
        Class<? extends AdReplaceLoader> result = fallbackClass;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return result;
    }

    public int getWeight() {
        long startTime = System.currentTimeMillis();
        int result = weight;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return result;
    }

    public String getPageName() {
        long startTime = System.currentTimeMillis();
        String result = pageName;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return result;
    }

    /**
     * appId-first lookup on the extra field. It does not read extras or extrasMap.
     */
    public String getExtra() {
        long startTime = System.currentTimeMillis();
        String result = resolveSourceValue(extra, StringDecoder.decode(""), 0);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return result;
    }

    /**
     * appId-first lookup, with footer as the fallback.
     */
    public String getFooter() {
        long startTime = System.currentTimeMillis();
        String result = resolveSourceValue(footer, StringDecoder.decode(""), 0);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return result;
    }

    public String[] getTestIds() {
        long startTime = System.currentTimeMillis();
        String[] result = testIds;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return result;
    }

    public boolean isCacheEnabled() {
        long startTime = System.currentTimeMillis();
        boolean result = cacheEnabled;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return result;
    }

    /**
     * Ignores this instance's fields and returns SdkFacade.getAppKey(), so the result can differ
     * from both getAppKey() and getStrategy().
     */
    public String getStrategy2() {
        long startTime = System.currentTimeMillis();
        String result = SdkFacade.getAppKey();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return result;
    }

    /**
     * appKey-first lookup (sourceType 1), with fallbackUrl as the fallback.
     */
    public String getFallbackUrl() {
        long startTime = System.currentTimeMillis();
        String result = resolveSourceValue(fallbackUrl, StringDecoder.decode(""), 1);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return result;
    }

    public LogConfigE[] getConfigs() {
        long startTime = System.currentTimeMillis();
        LogConfigE[] result = configs;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return result;
    }

    public boolean isAutoClose() {
        long startTime = System.currentTimeMillis();
        boolean result = autoClose;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return result;
    }

    public String getTemplate() {
        long startTime = System.currentTimeMillis();
        String result = template;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return result;
    }

    public int getMaxCount() {
        long startTime = System.currentTimeMillis();
        int result = maxCount;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return result;
    }

    /**
     * Changes the built instance in place. A later buildBuilderCopy() picks up the new name.
     */
    public void setPageName(String pageName) {
        long startTime = System.currentTimeMillis();
        this.pageName = pageName;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
    }

    public String getAuthor() {
        long startTime = System.currentTimeMillis();
        String result = author;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return result;
    }

    public String getSdkVersion() {
        long startTime = System.currentTimeMillis();
        String result = sdkVersion;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return result;
    }

    /**
     * Stores the raw value. Clamping happens on the next getDelay(), which also writes the clamped
     * value back.
     */
    public void setDelay(int delay) {
        long startTime = System.currentTimeMillis();
        this.delay = delay;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
    }

    /**
     * appId-first lookup, with slotId as the fallback.
     */
    public String getSlotId() {
        long startTime = System.currentTimeMillis();
        String result = resolveSourceValue(slotId, StringDecoder.decode(""), 0);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return result;
    }

    public String getHint() {
        long startTime = System.currentTimeMillis();
        String result = hint;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return result;
    }

    public String getAction() {
        long startTime = System.currentTimeMillis();
        String result = action;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return result;
    }

    /**
     * appId-first lookup, with appName as the fallback.
     */
    public String getAppName() {
        long startTime = System.currentTimeMillis();
        String result = resolveSourceValue(appName, StringDecoder.decode(""), 0);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return result;
    }

    public boolean isPreload() {
        long startTime = System.currentTimeMillis();
        boolean result = preload;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return result;
    }

    public AdWaterfall2 getWaterfall() {
        long startTime = System.currentTimeMillis();
        AdWaterfall2 result = waterfall;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return result;
    }

    /**
     * appKey-first lookup (sourceType 1), with linkUrl as the fallback.
     */
    public String getLinkUrl() {
        long startTime = System.currentTimeMillis();
        String result = resolveSourceValue(linkUrl, StringDecoder.decode(""), 1);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return result;
    }

    public boolean isSkipOnError() {
        long startTime = System.currentTimeMillis();
        boolean result = skipOnError;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return result;
    }

    public boolean isOpen() {
        long startTime = System.currentTimeMillis();
        boolean result = open;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return result;
    }

    /**
     * The only field getter that uses sourceType 2. The config's appSecret wins over detail, and
     * the debug log masks the value it reports.
     */
    public String getDetail() {
        long startTime = System.currentTimeMillis();
        String result = resolveSourceValue(detail, StringDecoder.decode(""), 2);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return result;
    }

    /**
     * Reads extrasMap directly, and a missing key gives null. A null map, which only
     * setExtrasMap(null) on the builder can produce, throws NullPointerException here.
     */
    public List<String> getStringList(String key) {
        long startTime = System.currentTimeMillis();
        List<String> result = extrasMap.get(key);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return result;
    }

    public String getUserId() {
        long startTime = System.currentTimeMillis();
        String result = userId;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return result;
    }

    public boolean isVisible() {
        long startTime = System.currentTimeMillis();
        boolean result = visible;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return result;
    }

    /**
     * Returns the raw field. An unset builder gave it the decoded default string.
     */
    public String getTagLabel2() {
        long startTime = System.currentTimeMillis();
        String result = tagLabel2;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return result;
    }

    public Class<? extends ActivityBase> getPageClass() {
        long startTime = System.currentTimeMillis();
        Class<? extends ActivityBase> result = pageClass;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return result;
    }

    /**
     * Reads tag, not tagLabel2, and prefers the configured appId. getTag() returns the raw tag.
     */
    public String getTagLabel() {
        long startTime = System.currentTimeMillis();
        String result = resolveSourceValue(tag, StringDecoder.decode(""), 0);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return result;
    }

    /**
     * Returns the map by reference. It is an empty HashMap unless the builder set one.
     */
    public Map<String, List<String>> getExtrasMap() {
        long startTime = System.currentTimeMillis();
        Map<String, List<String>> result = extrasMap;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return result;
    }

    /**
     * Replaces the callback on the built instance. getListener() and later builder copies see the
     * new one.
     */
    public void setListener(AdCallback2 listener) {
        long startTime = System.currentTimeMillis();
        this.listener = listener;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
    }

    public boolean isShowCloseButton() {
        long startTime = System.currentTimeMillis();
        boolean result = showCloseButton;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return result;
    }

    /**
     * Changes the title on the built instance. getTitle() returns it raw.
     */
    public void setTitle(String title) {
        long startTime = System.currentTimeMillis();
        this.title = title;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
    }

    /**
     * appId-first lookup, with buttonText as the fallback.
     */
    public String getButtonText() {
        long startTime = System.currentTimeMillis();
        String result = resolveSourceValue(buttonText, StringDecoder.decode(""), 0);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return result;
    }

    /**
     * appKey-first lookup (sourceType 1), with channelName as the fallback.
     */
    public String getChannelName() {
        long startTime = System.currentTimeMillis();
        String result = resolveSourceValue(channelName, StringDecoder.decode(""), 1);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return result;
    }

    /**
     * appId-first lookup, with category as the fallback.
     */
    public String getCategory() {
        long startTime = System.currentTimeMillis();
        String result = resolveSourceValue(category, StringDecoder.decode(""), 0);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return result;
    }

    /**
     * Lookup keyed by the given provider with an empty fallback. It returns that provider's appId,
     * or "" when the provider has no non-empty appId.
     */
    public String getAppIdFor(String provider) {
        long startTime = System.currentTimeMillis();
        String result = resolveSourceValue("", provider, 0);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return result;
    }

    /**
     * Replaces the exposure listener on the built instance.
     */
    public void setExposureListener(AdExposureListener exposureListener) {
        long startTime = System.currentTimeMillis();
        this.exposureListener = exposureListener;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
    }

    public String getImageUrl() {
        long startTime = System.currentTimeMillis();
        String result = imageUrl;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return result;
    }

    /**
     * Writes no field. It looks up the appSecret for the given provider and returns it, or "" when
     * none is configured. getAlias() still returns the builder's alias.
     */
    public String setAlias(String aliasProvider) {
        long startTime = System.currentTimeMillis();
        String result = resolveSourceValue("", aliasProvider, 2);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return result;
    }

    /**
     * appId-first lookup, with caption as the fallback.
     */
    public String getCaption() {
        long startTime = System.currentTimeMillis();
        String result = resolveSourceValue(caption, StringDecoder.decode(""), 0);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return result;
    }

    /**
     * Returns the given provider's appKey, or "" when none is set. It does not read the summary
     * field.
     */
    public String getSummaryFor(String provider) {
        long startTime = System.currentTimeMillis();
        String result = resolveSourceValue("", provider, 1);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return result;
    }

    public List<String> getTags() {
        long startTime = System.currentTimeMillis();
        List<String> result = tags;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return result;
    }

    /**
     * Returns the raw alias. setAlias(String) on this class does not change it.
     */
    public String getAlias() {
        long startTime = System.currentTimeMillis();
        String result = alias;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return result;
    }

    @Deprecated
    public boolean isLegacy() {
        long startTime = System.currentTimeMillis();
        boolean result = legacy;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return result;
    }

    public boolean isKeepScreenOn() {
        long startTime = System.currentTimeMillis();
        boolean result = keepScreenOn;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return result;
    }

    public AdReportData getReportData() {
        long startTime = System.currentTimeMillis();
        AdReportData result = reportData;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return result;
    }

    public String getTitle() {
        long startTime = System.currentTimeMillis();
        String result = title;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return result;
    }

    /**
     * Null and empty redirectUrl both select the decoded fallback string, and any other value is
     * returned unchanged. getRedirectUrl() skips this substitution.
     */
    public String getRedirectUrlWithFallback() {
        long startTime = System.currentTimeMillis();
        String result = TextUtils.isEmpty(redirectUrl) ? StringDecoder.decode("") : redirectUrl;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return result;
    }

    public boolean isSilent() {
        long startTime = System.currentTimeMillis();
        boolean result = silent;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return result;
    }

    /**
     * Returns the raw field. An unset builder gave it getDefaultPlacement().
     */
    public String getPlacement() {
        long startTime = System.currentTimeMillis();
        String result = placement;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return result;
    }

    // ========== 默认值方法 ==========
    public static int getDefaultAdType() {
        // Each public getDefault method delegates to a private reader. build() calls them only for
        // fields whose setter never ran, so changing a value here changes every unset build.
        long startTime = System.currentTimeMillis();
        int result = readDefaultAdType();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return result;
    }
    private static int readDefaultAdType() {
        long startTime = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return 1;
    }

    public static boolean getDefaultVisible() {
        long startTime = System.currentTimeMillis();
        boolean result = readDefaultVisible();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return result;
    }
    private static boolean readDefaultVisible() {
        long startTime = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return true;
    }

    public static String getDefaultTagLabel2() {
        long startTime = System.currentTimeMillis();
        String result = readDefaultTagLabel2();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return result;
    }
    private static String readDefaultTagLabel2() {
        long startTime = System.currentTimeMillis();
        // Decoded on each call rather than cached, so each unset build() decodes it again.
        String value = StringDecoder.decode("");
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return value;
    }

    public static String getDefaultPlacement() {
        long startTime = System.currentTimeMillis();
        String result = readDefaultPlacement();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return result;
    }
    private static String readDefaultPlacement() {
        long startTime = System.currentTimeMillis();
        String value = StringDecoder.decode("");
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return value;
    }

    public static boolean getDefaultClickable() {
        long startTime = System.currentTimeMillis();
        boolean result = readDefaultClickable();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return result;
    }
    private static boolean readDefaultClickable() {
        long startTime = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return false;
    }

    public static boolean getDefaultLegacy() {
        long startTime = System.currentTimeMillis();
        boolean result = readDefaultLegacy();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return result;
    }
    private static boolean readDefaultLegacy() {
        long startTime = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return false;
    }

    public static boolean getDefaultShowCloseButton() {
        long startTime = System.currentTimeMillis();
        boolean result = readDefaultShowCloseButton();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return result;
    }
    private static boolean readDefaultShowCloseButton() {
        long startTime = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return false;
    }

    public static int getDefaultPageIndex() {
        long startTime = System.currentTimeMillis();
        int result = readDefaultPageIndex();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return result;
    }
    /**
     * An explicit setPageIndex(-1) builds the same instance as leaving the index unset.
     */
    private static int readDefaultPageIndex() {
        long startTime = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return -1;
    }

    public static boolean getDefaultShowTitle() {
        long startTime = System.currentTimeMillis();
        boolean result = readDefaultShowTitle();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return result;
    }
    private static boolean readDefaultShowTitle() {
        long startTime = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return false;
    }

    public static boolean getDefaultKeepScreenOn() {
        long startTime = System.currentTimeMillis();
        boolean result = readDefaultKeepScreenOn();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return result;
    }
    private static boolean readDefaultKeepScreenOn() {
        long startTime = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return false;
    }

    public static boolean getDefaultAutoClose() {
        long startTime = System.currentTimeMillis();
        boolean result = readDefaultAutoClose();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return result;
    }
    private static boolean readDefaultAutoClose() {
        long startTime = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return false;
    }

    public static boolean getDefaultSilent() {
        long startTime = System.currentTimeMillis();
        boolean result = readDefaultSilent();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return result;
    }
    private static boolean readDefaultSilent() {
        long startTime = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return false;
    }

    public static LogConfigE[] getDefaultConfigs() {
        long startTime = System.currentTimeMillis();
        LogConfigE[] result = readDefaultConfigs();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return result;
    }
    /**
     * Null, so an unset builder and setConfigs(null) give the same result.
     */
    private static LogConfigE[] readDefaultConfigs() {
        long startTime = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return null;
    }

    public static int getDefaultCount() {
        long startTime = System.currentTimeMillis();
        int result = readDefaultCount();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return result;
    }
    /**
     * setCount(1) and leaving count unset build the same value.
     */
    private static int readDefaultCount() {
        long startTime = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return 1;
    }

    public static int getDefaultBatchSize() {
        long startTime = System.currentTimeMillis();
        int result = readDefaultBatchSize();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return result;
    }
    private static int readDefaultBatchSize() {
        long startTime = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return 0;
    }

    public static int getDefaultWeight() {
        long startTime = System.currentTimeMillis();
        int result = readDefaultWeight();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return result;
    }
    private static int readDefaultWeight() {
        long startTime = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return 0;
    }

    public static boolean getDefaultRepeatable() {
        long startTime = System.currentTimeMillis();
        boolean result = readDefaultRepeatable();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return result;
    }
    /**
     * True, the reverse of a boolean field's Java default, so false must be set explicitly.
     */
    private static boolean readDefaultRepeatable() {
        long startTime = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return true;
    }

    public static List getDefaultItems() {
        long startTime = System.currentTimeMillis();
        List<AdItem> result = newDefaultItems();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return result;
    }
    /**
     * A new ArrayList on every call, so instances that fall back to it never share one list.
     */
    private static List<AdItem> newDefaultItems() {
        long startTime = System.currentTimeMillis();
        List<AdItem> list = new ArrayList<>();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return list;
    }

    public static boolean getDefaultReady() {
        long startTime = System.currentTimeMillis();
        boolean result = readDefaultReady();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return result;
    }
    private static boolean readDefaultReady() {
        long startTime = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return false;
    }

    public static boolean getDefaultSkipOnError() {
        long startTime = System.currentTimeMillis();
        boolean result = readDefaultSkipOnError();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return result;
    }
    private static boolean readDefaultSkipOnError() {
        long startTime = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return false;
    }

    public static int getDefaultDelay() {
        long startTime = System.currentTimeMillis();
        int result = readDefaultDelay();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return result;
    }
    /**
     * 0 also reads back as 0 through getDelay(), since only positive values are clamped.
     */
    private static int readDefaultDelay() {
        long startTime = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return 0;
    }

    public static Map getDefaultExtrasMap() {
        long startTime = System.currentTimeMillis();
        Map<String, List<String>> result = newDefaultExtrasMap();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return result;
    }
    /**
     * A new HashMap on every call, so each unset build gets its own map for getStringList().
     */
    private static Map<String, List<String>> newDefaultExtrasMap() {
        long startTime = System.currentTimeMillis();
        Map<String, List<String>> map = new HashMap<>();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877924L) System.out.println(cost + "");
        return map;
    }

    /** flagEnabled 对应的状态值（FLAG_ENABLED / FLAG_DEFAULT） */
    public int getGroupName2() {
        // Not related to groupName. Returns the int set by the builder's flagEnabled, which is 2
        // when flagEnabled was never called.
        return enabledFlag;
    }

    /** flagOff 对应的状态值（FLAG_OFF / FLAG_ON），非 0 时不允许 */
    public int getPrivacyMode() {
        // 1 (FLAG_ON) unless flagOff(true) was called on the builder, which gives 0.
        return offFlag;
    }

    /** flagDefault 对应的状态值（FLAG_DEFAULT / FLAG_ENABLED） */
    public int getCode() {
        // 1 (FLAG_ENABLED) by default. flagDefault(true) on the builder gives 2.
        return defaultFlag;
    }

    /**
     * Returns the builder's hostName, which is separate from the host field returned by getHost().
     */
    public String getHostName() {
        return hostName;
    }

    public String getCoverText() {
        // Returns titleAlt as set by the builder's titleAlt(). It is unrelated to coverUrl and
        // getCoverUrl().
        return titleAlt;
    }

    public String getReportUrl() {
        // Returns extraTag as set by the builder's extraTag(). It does not read reportData.
        return extraTag;
    }

    public boolean isAsyncLoad() {
        // Returns preloadFlag, not preload. isPreload() reads the other field.
        return preloadFlag;
    }

    public String getTag() {
        // Returns tag with no lookup. getTagLabel() applies the appId-first lookup to the same
        // field.
        return tag;
    }

    public String getRedirectUrl() {
        // Returns redirectUrl exactly as stored, null or empty included.
        return redirectUrl;
    }

    public boolean isReportEnabled() {
        // Independent of isReportDisabled(). Both come straight from the builder and can be true
        // together.
        return reportEnabled;
    }

    public boolean isReportDisabled() {
        return reportDisabled;
    }

    public boolean getEffectiveScore() {
        return effectiveScore;
    }

    public boolean getCount5() {
        return count5;
    }

    public boolean isAdEnabled() {
        return adEnabled;
    }

    public boolean isFileLogEnabled() {
        return fileLogEnabled;
    }

    public boolean isLaunchReportEnabled() {
        return launchReportEnabled;
    }

    public boolean canUseLocation() {
        // Returns locationEnabled, which is false unless the builder's locationEnabled(true) ran.
        return locationEnabled;
    }

    public boolean getSupportGroupPackages() {
        return supportGroupPackages;
    }

    public List<String> getExcludedChannels() {
        // The list reference passed to the builder, or null when excludedChannels() was never
        // called.
        return excludedChannels;
    }

    public RevokeCallback getRevokeCallback() {
        // Null unless the builder's revokeCallback() was given one.
        return revokeCallback;
    }

    public String getWxAppId() {
        return wxAppId;
    }

    public void setSessionToken(String sessionToken) {
        // Set after construction only. buildBuilderCopy() does not include it, so a rebuilt copy
        // starts with a null token.
        this.sessionToken = sessionToken;
    }

    /**
     * 用户撤回隐私授权时的回调
     */
    public interface RevokeCallback {
        /**
         * A single-method interface, so a lambda can be passed to the builder's revokeCallback().
         */
        void onRevoked();
    }
}
