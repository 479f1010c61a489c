/*
 * Static entry point for the SDK. initSdk stores the application context, starts Bootstrap,
 * registers native callback handlers with NativeBridge under numeric ids, and sets initialized
 * once. registerConfig validates an SdkConfig and initializes on first use. It then serializes the
 * config into a JSON array for pgla.a and keeps the config, keyed by appId or sdkId, only when
 * that call returns true. createSession and enableSession later look up the stored config to build
 * a TokenSession, and notifyTokenLoaded passes a token to the observers gathered by enableSession.
 * initSdk, createSession, enableSession and registerConfig all lock TokenManager.class.
 */
package app.loader;

import android.content.Context;
import android.text.TextUtils;

import com.volcengine.mobsecBiz.metasec.listener.PglITokenObserver;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONArray;

import unnamed.ForwardingClient;
import unnamed.PglaBridge;

public final class TokenManager {

    public static final int DEFAULT_STATUS = 0;

    /**
     * Maps session id to its registered SdkConfig. An entry is added only after pgla.a accepts the
     * serialized config, and a second registration for the same id is skipped.
     */
    private static final ConcurrentHashMap configs = new ConcurrentHashMap();
    private static volatile boolean initialized = false;
    /**
     * Observers collected from enabled configs. Copy-on-write lets notifyTokenLoaded iterate
     * without a lock while enableSession adds, and the set semantics keep an observer from being
     * added twice.
     */
    private static CopyOnWriteArraySet observers = new CopyOnWriteArraySet();

    /**
     * Per-session operations; TokenSession implements them against a native handle.
     */
    public interface SessionApi {
        Map<String, String> collectParams(String eventName, byte[] tokenBytes);

        void report(int eventId);

        String getToken();

        void setChannel(String channel);

        void setDeviceId(String deviceId);

        void setInstallId(String installId);

        void setAppVersion(String appVersion);
    }

    /**
     * Only the first successful call does any work. The context is stored first so that handlers
     * reading AppContextHolder, such as InvokePackageName, find it set.
     */
    public static synchronized void initSdk(Context context) {
        if (!initialized) {
            Context appContext = context.getApplicationContext();
            AppContextHolder.getInstance().setAppContext(appContext);
            Bootstrap.start(appContext);
            com.volcengine.mobsecBiz.matrix.pgla.a(16777217, 0, 0L, "", new byte[]{});
            NativeBridge.register(16777218, new SignatureTask());
            NativeBridge.register(16777217, new SourceDirProvider());
            com.volcengine.mobsecBiz.matrix.pgla.a(16777217, 0, 0L, "", new byte[]{});
            NativeBridge.register(16777219, new LocaleTask());
            NativeBridge.register(16777221, new ListQueryTask());
            NativeBridge.register(16777222, new NetworkTask());
            NativeBridge.register(16777223, new StateQueryTask());
            NativeBridge.register(16777224, new ModelInfoTask());
            NativeBridge.register(16777225, new TimeZoneTask());
            NativeBridge.register(16777226, new BatteryTask());
            NativeBridge.register(16777228, new ThreadInfoTask());
            NativeBridge.register(16777232, new EncodedInfoTask());
            NativeBridge.register(16777233, new ContextInfoTask());
            NativeBridge.register(16777235, new ProxyQueryTask());
            NativeBridge.register(16777238, new PackageNameTask());
            NativeBridge.register(16777239, new ParamCountTask());
            NativeBridge.register(16777241, new FlushTask());
            NativeBridge.register(16777242, new MemoryTask());
            NativeBridge.register(16777243, new CpuTask());
            NativeBridge.register(16777244, new KernelTask());
            NativeBridge.register(16777245, new ProcessTask());
            NativeBridge.register(16777246, new ResetTask());
            NativeBridge.register(16777247, new QueryTask());
            // InvokeDeviceInfo, InvokeSensorInfo and InvokePrefsReader from this package take ids
            // 16777248 to 16777250.
            NativeBridge.register(16777248, new InvokeDeviceInfo());
            NativeBridge.register(16777249, new InvokeSensorInfo());
            NativeBridge.register(16777250, new InvokePrefsReader());
            NativeBridge.register(16777251, new PreferenceWriter());
            NativeBridge.register(16777240, new BroadcastSender());
            NativeBridge.register(16777252, new StorageTask());
            NativeBridge.register(16777253, new UuidGenerator());
            NativeBridge.register(16777254, new StackTraceProvider());
            NativeBridge.register(16777255, new ClockTask());
            NativeBridge.register(16777256, new ExecTask());
            NativeBridge.register(16777257, new ExternalTask());
            NativeBridge.register(16777258, new ServiceTask());
            NativeBridge.register(16777259, new ReportTask());
            NativeBridge.register(16777261, new AccountTask());
            NativeBridge.register(16777266, new PlainTask());
            NativeBridge.register(16777272, new ResultInfoTask());
            NativeBridge.register(33554435, new FalseTask());

            ObserverRegistry.init();
            Warmup.warmUp();
            com.volcengine.mobsecBiz.matrix.pgla.a(16777219, 0, 0L, null, appContext);
            // Set last, so an exception anywhere above leaves the SDK uninitialized and the next
            // call repeats the whole setup.
            initialized = true;
        }
    }

    /**
     * A null appId throws. Otherwise the method returns null when the SDK is not initialized, when
     * pgla.a yields no handle, or when no config is stored under exactly this id. A config
     * registered under its sdkId is found only if that sdkId is passed.
     */
    public static synchronized TokenSession createSession(String appId) {
        if (appId == null) {
            throw new NullPointerException((String) com.volcengine.mobsecBiz.matrix.pgla.a(16777217, 0, 0L, "", new byte[]{}));
        } else if (!initialized) {
            return null;
        } else {
            int i = NativeBridge.index;
            Long handle = (Long) com.volcengine.mobsecBiz.matrix.pgla.a(67108866, 0, 0L, appId, null);
            if (handle == null) {
                return null;
            }
            SdkConfig config = (SdkConfig) configs.get(appId);
            if (config == null) {
                return null;
            }
            TokenSession session = new TokenSession(config, AppContextHolder.getInstance().getAppContext(), handle.longValue());
            return session;
        }
    }

    /**
     * Does nothing without a stored application context. It adds the config's observers only when
     * createSession succeeds and a config is registered for appId. The channel is set only if
     * PglaBridge returns a client.
     */
    public static synchronized void enableSession(String appId) {
        if (AppContextHolder.getInstance().getAppContext() != null) {
            SdkConfig config = (SdkConfig) configs.get(appId);
            TokenSession session = createSession(appId);
            if (session != null && config != null) {
                observers.addAll(config.observers);
                ForwardingClient forwardingClient = PglaBridge.getHandle(appId);
                if (forwardingClient != null) {
                    forwardingClient.setChannel((String) com.volcengine.mobsecBiz.matrix.pgla.a(16777217, 0, 0L, "", new byte[]{}));
                }
            }
        }
    }

    /**
     * Returns true only when this call newly registers the config. It returns false when the id is
     * already registered or pgla.a rejects the config. A null context, a null config, or a config
     * whose appId and sdkId are both null or empty throws NullPointerException.
     */
    public static boolean registerConfig(Context context, SdkConfig config) {
        boolean result = false;
        synchronized (TokenManager.class) {
            if (context == null) {
                throw new NullPointerException((String) com.volcengine.mobsecBiz.matrix.pgla.a(16777217, 0, 0L, "", new byte[]{}));
            } else if (config == null) {
                throw new NullPointerException((String) com.volcengine.mobsecBiz.matrix.pgla.a(16777217, 0, 0L, "", new byte[]{}));
            } else {
                String sessionId = null;
                // appId wins when non-empty. For example, appId "" with sdkId "42" registers under
                // "42".
                if (config.appId != null && config.appId.length() > 0) {
                    sessionId = config.appId;
                } else sessionId = config.sdkId;
                if (sessionId == null || sessionId.length() <= 0) {
                    throw new NullPointerException((String) com.volcengine.mobsecBiz.matrix.pgla.a(16777217, 0, 0L, "", new byte[]{}));
                } else {
                    // initSdk locks the same monitor already held here; the lock is reentrant, so
                    // this call does not block.
                    if (!initialized) {
                        synchronized (TokenManager.class) {
                            if (!initialized) {
                                initSdk(context);
                                initialized = true;
                            }
                        }
                    }
                    // An id already present is left untouched. A changed config for it is ignored,
                    // and the result stays false.
                    if (!configs.containsKey(sessionId)) {
                        // Element order is positional. Indices 0 to 9 hold nine config strings,
                        // with the StringConstants value at index 4. Indices 10 to 12 hold
                        // logLevel, timeout and collectMode as decimal strings. Indices 13 and 14
                        // hold the extras and params arrays.
                        JSONArray serializedArray = new JSONArray();
                        serializedArray.put(SdkConfig.toSafeString(config.appId));
                        serializedArray.put(SdkConfig.toSafeString(config.licenseKey));
                        serializedArray.put(SdkConfig.toSafeString(config.sdkId));
                        serializedArray.put(SdkConfig.toSafeString(config.licenseSecret));
                        serializedArray.put(SdkConfig.toSafeString(StringConstants.getConstant()));
                        serializedArray.put(SdkConfig.toSafeString(config.channel));
                        serializedArray.put(SdkConfig.toSafeString(config.deviceId));
                        serializedArray.put(SdkConfig.toSafeString(config.sessionId));
                        serializedArray.put(SdkConfig.toSafeString(config.userId));
                        serializedArray.put(SdkConfig.toSafeString(config.reportUrl));
                        serializedArray.put(String.valueOf(config.logLevel));
                        serializedArray.put(String.valueOf(config.timeout));
                        serializedArray.put(String.valueOf(config.collectMode));
                        
                        Map.Entry configParamEntry = null;
                        JSONArray extrasArray = new JSONArray();
                        // Entries with a null or empty key are skipped. Each kept entry adds its
                        // key and then its value, both passed through toSafeString, as adjacent
                        // elements.
                        for (Map.Entry entry : config.extras.entrySet()){
                            if (!TextUtils.isEmpty((CharSequence) entry.getKey())) {
                                extrasArray.put(SdkConfig.toSafeString(entry.getKey()));
                                extrasArray.put(SdkConfig.toSafeString(entry.getValue()));
                            }
                        }
                        serializedArray.put(extrasArray);
                        
                        JSONArray paramsArray = new JSONArray();
                        for (Iterator it10 = config.params.entrySet().iterator(); it10.hasNext(); ) {
                            configParamEntry = (Map.Entry) it10.next();
                            if (!TextUtils.isEmpty((CharSequence) configParamEntry.getKey())) {
                                if (((String) configParamEntry.getKey()).equals("") && TextUtils.equals((CharSequence) configParamEntry.getValue(), "")) {
                                    IdProvider.enabled = false;
                                    IdProvider.oaid = config.status;
                                }
                                paramsArray.put(SdkConfig.toSafeString(configParamEntry.getKey()));
                                paramsArray.put(SdkConfig.toSafeString(configParamEntry.getValue()));
                            }
                        }
                        serializedArray.put(paramsArray);
                        
                        int i = NativeBridge.index;
                        // The config is stored only when pgla.a with code 67108865 returns Boolean
                        // true. A null return throws NullPointerException on unboxing.
                        if (((Boolean) com.volcengine.mobsecBiz.matrix.pgla.a(67108865, 0, 0L, serializedArray.toString(), null)).booleanValue()) {
                            configs.put(sessionId, config);
                            result = true;
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Null or empty tokens are ignored. Observers are called synchronously on the caller's thread
     * in insertion order, and an exception from one stops delivery to the rest. Observers added
     * during delivery are not called this time, because the iterator is a snapshot.
     */
    public static void notifyTokenLoaded(String token) {
        if (!TextUtils.isEmpty(token)) {
            com.volcengine.mobsecBiz.matrix.pgla.a(16777217, 0, 0L, "", new byte[]{});
            Iterator o = observers.iterator();
            while (o.hasNext()) {
                PglITokenObserver observer = (PglITokenObserver) o.next();
                observer.onTokenLoaded(token);
            }
        }
    }
}
