/*
 * Keeps one process-wide registry of ad source controllers keyed by name, built once by
 * createInstance from a launch config. Construction resets the map and tries each built-in source
 * in turn, skipping any whose config values are empty. It may then initialize them, and finally
 * adds sources from the item registry. Later, loadAdSourceConfigs adds sources from ID configs,
 * and initSource or loadAdSource initialize a named controller on demand. loadedSourceKeys, held
 * upper-cased, is the shared record that keeps these paths from loading a platform twice.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 广告来源
 */
public class AdSourceManager {
    /**
     * Maps a key to a controller class that instantiateSource creates by reflection;
     * loadAdSourceConfigs checks it to choose between reflection and createSource.
     */
    private static final Map<String, Class<? extends AbstractPrivacyController>> sourceClasses = new HashMap<>();
    /**
     * Filled by registerConfig and read by getConfig; it is static and separate from the singleton
     * and from adSources.
     */
    private static final Map<String, AdConfigEntry> sourceConfigs = new HashMap<>();
    private static AdSourceManager instance;
    /**
     * Keys walked by initializeAllSources; a key is initialized only if adSources holds a
     * controller under that exact name.
     */
    private final String[] sourceKeys = new String[]{
            StringDecoder.decode(""),
    };
    /**
     * instantiateSource and addSourceInstance store a controller under its log tag, while
     * loadSource stores it under the key it was given.
     */
    private Map<String, AbstractPrivacyController> adSources;
    /**
     * Set after the first initializeAllSources pass so that later calls return at once.
     */
    private boolean initialized = false;
    private AdLaunchConfig environment;
    /**
     * Upper-cased, so "abc" and "ABC" count as the same platform in the duplicate checks.
     */
    private Set<String> loadedSourceKeys;

    /**
     * The set must exist before registerAllSources runs, because tryLoadSource writes into it.
     */
    private AdSourceManager(AdLaunchConfig configModel) {
        environment = configModel;
        loadedSourceKeys = new HashSet<>();
        registerAllSources();
    }

    private void notifyListener(AbstractPrivacyController.ResultCallback listener, boolean isSuccess, String errorMessage) {
        if (listener == null) {
            return;
        }
        listener.onResult(isSuccess, errorMessage);
    }

    /**
     * Sources are initialized during construction only when the SDK config exists and caching is
     * off; otherwise initialization waits for initSource or loadAdSource.
     */
    private boolean canInitialize() {
        if (SdkFacade.getConfig() == null) {
            return false;
        }
        return !ConfigManager2.getInstance().isCacheEnabled();
    }

    /**
     * Only the first call's config is used; later calls return the existing instance and ignore
     * their argument.
     */
    public static AdSourceManager createInstance(AdLaunchConfig configModel) {
        if (instance == null) {
            synchronized (AdSourceManager.class) {
                if (instance == null) {
                    instance = new AdSourceManager(configModel);
                }
            }
        }
        return instance;
    }

    /**
     * Throws until createInstance has run once.
     */
    public static AdSourceManager getInstance() {
        if (instance == null)
            throw new RuntimeException(StringDecoder.decode(""));
        return instance;
    }

    /**
     * An unknown key throws, while an empty param only logs and returns without creating anything.
     * A failed newInstance is logged and leaves both collections unchanged.
     */
    private void instantiateSource(String key, String... params) {
        Class<? extends AbstractPrivacyController> sourceClass = sourceClasses.get(key);
        if (sourceClass == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        if (hasEmptyParam(params)) {
            AppLogger.warn(null, StringDecoder.decode("") + sourceClass.getSimpleName() + StringDecoder.decode(""));
            return;
        }
        AbstractPrivacyController instance = null;
        try {
            instance = sourceClass.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.warn(null, sourceClass.getSimpleName() + StringDecoder.decode(""));
        }
        if (instance != null) {
            adSources.put(instance.getLogTag(), instance);
            loadedSourceKeys.add(key.toUpperCase());
            AppLogger.infoAtLevel(null, StringDecoder.decode("") + instance.getClass().getSimpleName(), 2);
        }
    }

    /**
     * Works like instantiateSource without the key lookup or the param check; a failure is only
     * printed.
     */
    private void addSourceInstance(String srcKey, Class<? extends AbstractPrivacyController> sourceClass) {
        AbstractPrivacyController source = null;
        try {
            source = sourceClass.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (source != null) {
            adSources.put(source.getLogTag(), source);
            loadedSourceKeys.add(srcKey.toUpperCase());
        }
    }

    /**
     * An empty param returns false without touching anything; for example, tryLoadSource(k, "id",
     * "") skips k. Otherwise the result of createSource is stored even when it is a KeyedRule
     * placeholder, but the key is recorded as loaded only for a real controller.
     */
    private boolean tryLoadSource(String sourceKey, String... params) {
        if (hasEmptyParam(params)) {
            return false;
        }
        boolean loaded = loadSource(sourceKey);
        if (loaded && checkSdkVersion(sourceKey)) {
            loadedSourceKeys.add(sourceKey.toUpperCase());
        }
        return loaded;
    }

    /**
     * A call with no params counts as complete; null and "" both count as empty.
     */
    private boolean hasEmptyParam(String... params) {
        if (params == null || params.length == 0)
            return false;
        for (String param : params) {
            if (TextUtils.isEmpty(param)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Never returns false: in debug config it throws when the cached version code is below the
     * current one (cached 3, current 5 throws; 5 and 5 pass), and otherwise it returns true.
     */
    private boolean checkSdkVersion(String version) {
        if (SdkFacade.isDebugConfig()) {
            AdVersionRegistry.VersionInfo old = AdVersionRegistry.getCachedInfo(version);
            AdVersionRegistry.VersionInfo current = AdVersionRegistry.getVersionInfo(version);
            if (old != null) {
                if (old.getCode() < current.getCode()) {
                    throw new RuntimeException(StringDecoder.decode("") + version +
                            StringDecoder.decode("") + current.getName());
                }
            }
        }
        return true;
    }

    public AbstractPrivacyController getSource(String name) {
        return adSources.get(name);
    }

    /**
     * Skips keys that are already loaded or whose config is null. For each remaining key it
     * collects appId, appKey and appSecret in that order, leaving out empty fields. A missing
     * field therefore shortens the array instead of adding an empty entry, so the empty-param
     * checks downstream do not reject the source.
     */
    public void loadAdSourceConfigs() {
        Map<String, AdSourceIDConfig> adSourceIdS = AdSourceIdManager.getInstance().getConfigs();
        for (String srcKey : adSourceIdS.keySet()) {
            AdSourceIDConfig config = adSourceIdS.get(srcKey);
            if (loadedSourceKeys.contains(srcKey.toUpperCase()) || config == null) {
                AppLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") +
                        srcKey + StringDecoder.decode(""));
                continue;
            }
            List<String> ids = new ArrayList<>();
            if (!TextUtils.isEmpty(config.appId)) {
                ids.add(config.appId);
            }
            if (!TextUtils.isEmpty(config.appKey)) {
                ids.add(config.appKey);
            }
            if (!TextUtils.isEmpty(config.appSecret)) {
                ids.add(config.appSecret);
            }
            String[] params = ids.toArray(new String[0]);
            if (SdkFacade.isDebugConfig()) {
                AppLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") +
                        srcKey + " " + config.toString());
                AppLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") +
                        srcKey + " " + Arrays.toString(params));
            }
            // Keys with a registered class are created by reflection and the others through
            // createSource; both branches pass config.platform on as the key.
            if (sourceClasses.containsKey(srcKey)) {
                AppLogger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
                instantiateSource(config.platform, params);
            } else {
                AppLogger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
                tryLoadSource(config.platform, params);
            }
        }
    }

    /**
     * Read-only view that still shows later additions.
     */
    public Set<String> getLoadedSourceKeys() {
        return Collections.unmodifiableSet(loadedSourceKeys);
    }

    /**
     * Does nothing if the name is unknown or the controller is ready. The second isReady check
     * inside the lock keeps a caller that waited on the lock from initializing again.
     */
    public void initSource(String sourceKey) {
        AbstractPrivacyController adSource = getSource(sourceKey);
        if (adSource != null && !adSource.isReady()) {
            synchronized (sourceKey) {
                if (!adSource.isReady()) {
                    adSource.initialize(SdkFacade.getApplication(), SdkFacade.getConfig());
                }
            }
        }
    }

    /**
     * The listener gets false with a message for an unknown name, and true with "" if the source
     * is already ready. Otherwise the result of initWithCallback is forwarded through
     * dispatchResult. A caller that waited on the lock while another finished gets success at
     * once.
     */
    public void loadAdSource(String sourceKey, AbstractPrivacyController.ResultCallback listener) {
        AbstractPrivacyController adSource = getSource(sourceKey);
        if (adSource == null) {
            notifyListener(listener, false, StringDecoder.decode(""));
            return;
        }
        if (adSource.isReady()) {
            notifyListener(listener, true, "");
            return;
        }
        synchronized (sourceKey) {
            if (!adSource.isReady()) {
                adSource.initWithCallback(SdkFacade.getApplication(), SdkFacade.getConfig(), new AbstractPrivacyController.ResultCallback() {
                    @Override
                    public void onResult(boolean success, String errorMessage) {
                        dispatchResult(AdSourceManager.this, listener, success, errorMessage);
                    }
                });
            } else {
                notifyListener(listener, true, "");
            }
        }
    }

    /**
     * Passes the flag to each controller's logStatus, and only warns if the map has not been
     * created.
     */
    public void setSourcesEnabled(boolean enabled) {
        if (adSources == null) {
            AppLogger.warn(null, StringDecoder.decode(""));
            return;
        }
        for (AbstractPrivacyController source : adSources.values()) {
            source.logStatus(enabled);
        }
    }

    /**
     * Returns a snapshot copy, so later registrations do not change a list already returned.
     */
    public List<AbstractPrivacyController> getAllSources() {
        return new ArrayList<>(adSources.values());
    }

    /**
     * Skips keys with no controller and controllers that are ready or report isRequired. The flag
     * is set even when some controllers were skipped.
     */
    public void initializeAllSources() {
        if (initialized) {
            return;
        }
        for (String sourceKey : sourceKeys) {
            AbstractPrivacyController adSource = getSource(sourceKey);
            if (adSource != null && !adSource.isReady()) {
                synchronized (sourceKey) {
                    if (!adSource.isReady() && !adSource.isRequired()) {
                        adSource.initialize(SdkFacade.getApplication(), SdkFacade.getConfig());
                    }
                }
            }
        }
        initialized = true;
    }

    /**
     * Returns false only when createSource fell back to the KeyedRule placeholder.
     */
    private boolean loadSource(String name) {
        AbstractPrivacyController source = createSource(name);
        adSources.put(name, source);
        return !(source instanceof KeyedRule);
    }

    /**
     * Tries AdLoaderFactory2 first, then the item registry wrapped in ActivityAdProvider. It then
     * logs an error and returns a KeyedRule placeholder, so the result is never null.
     */
    public AbstractPrivacyController createSource(String sourceKey) {
        AbstractPrivacyController ruleSource = AdLoaderFactory2.getAdConfig(sourceKey);
        if (ruleSource != null) {
            AppLogger.infoAtLevel(StringDecoder.decode(""), StringDecoder.decode("") + sourceKey, 2);
            return ruleSource;
        }
        AdItem item = AdItemRegistry.findItem(sourceKey);
        if (item != null) {
            AppLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + sourceKey);
            return new ActivityAdProvider(item);
        }
        AppLogger.error(StringDecoder.decode(""),
                StringDecoder.decode("") + sourceKey +
                        StringDecoder.decode("") + sourceKey +
                        StringDecoder.decode("") + sourceKey +
                        StringDecoder.decode(""));
        return new KeyedRule(sourceKey);
    }

    /**
     * Items with an empty platform, or a platform already recorded (compared upper-cased), are
     * skipped with a warning.
     */
    private void loadRegisteredSources() {
        for (AdItem item : AdItemRegistry.getAllItems()) {
            String srcKey = item.getPlatform();
            if (TextUtils.isEmpty(srcKey)) {
                AppLogger.warn(StringDecoder.decode(""),
                        StringDecoder.decode("") + item.getClass().getCanonicalName() +
                                StringDecoder.decode(""));
                continue;
            }
            if (loadedSourceKeys.contains(srcKey.toUpperCase())) {
                AppLogger.warn(StringDecoder.decode(""), "");
                continue;
            }
            tryLoadSource(srcKey, StringDecoder.decode(""));
        }
    }

    /**
     * Two-value sources load only when both config values are non-empty. Registry items come last,
     * so built-in keys already recorded take precedence over items for the same platform.
     */
    private void registerAllSources() {
        if (adSources == null) {
            adSources = new HashMap<>();
        } else {
            adSources.clear();
        }
        tryLoadSource(StringDecoder.decode(""), environment.getAppName());
        tryLoadSource(StringDecoder.decode(""), environment.getCoverUrl());
        tryLoadSource(StringDecoder.decode(""), environment.getSlotId());
        tryLoadSource(StringDecoder.decode(""), environment.getFooter(), environment.getHeader());
        tryLoadSource(StringDecoder.decode(""), environment.getCoverText());
        tryLoadSource(StringDecoder.decode(""), environment.getChannelName(), environment.getLinkUrl());
        tryLoadSource(StringDecoder.decode(""), environment.getPosId());
        tryLoadSource(StringDecoder.decode(""), environment.getStrategy2());
        tryLoadSource(StringDecoder.decode(""), environment.getTag());
        tryLoadSource(StringDecoder.decode(""), environment.getExtraLinkUrl(), environment.getFallbackUrl());
        tryLoadSource(StringDecoder.decode(""), environment.getExtra());
        tryLoadSource(StringDecoder.decode(""), environment.getUrl());
        tryLoadSource(StringDecoder.decode(""), StringDecoder.decode(""));
        tryLoadSource(StringDecoder.decode(""), environment.getIconUrl());
        tryLoadSource(StringDecoder.decode(""), environment.getReportUrl());
        tryLoadSource(StringDecoder.decode(""), environment.getClickUrl(), environment.getButtonText());
        tryLoadSource(StringDecoder.decode(""), environment.getRedirectUrl());
        tryLoadSource(StringDecoder.decode(""), environment.getDetail());
        tryLoadSource(StringDecoder.decode(""), environment.getBrief(), environment.getTagLabel());
        // This runs before loadRegisteredSources, so the registry sources added next are not
        // initialized here.
        if (canInitialize()) {
            initializeAllSources();
        }
        loadRegisteredSources();
    }

    /**
     * Static bridge the anonymous callback in loadAdSource uses to reach the instance's
     * notifyListener.
     */
    private static void dispatchResult(AdSourceManager manager, AbstractPrivacyController.ResultCallback listener, boolean success, String errorMessage) {
        manager.notifyListener(listener, success, errorMessage);
    }

    /**
     * Null entries and empty keys are ignored; a later entry with the same key replaces the
     * earlier one.
     */
    public static void registerConfig(AdConfigEntry entry) {
        if (entry != null && !TextUtils.isEmpty(entry.key)) {
            sourceConfigs.put(entry.key, entry);
        }
    }

    /**
     * Returns null when no entry was registered under the key.
     */
    @Nullable
    public static AdConfigEntry getConfig(String key) {
        return sourceConfigs.get(key);
    }
}
