/*
 * Lets ad requests that share a session key share one load: the first request for a key starts the
 * load and later requests queue behind it. waitForLoad creates or joins the waiter list for the
 * key in pendingLoaders. When that list is empty, the caller becomes the initiator: its waiter is
 * marked loading and a listener is attached to its request. When the load ends, that listener
 * removes the initiator's entry through removeAndGetWaiters, passes the loader or the failure on
 * to the waiters still queued, and drops the key. canUseLoader judges whether a request's own
 * loader may be reused, failAll fails every waiter under a key, and InstanceHolder provides the
 * single shared registry.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 广告加载注册表
 * <p>
 * 同一会话键下的广告请求共享一次加载，其余请求挂在等待队列中
 */
public class AdLoaderRegistry {

    /**
     * 等待者，记录挂在某会话键下的广告请求
     */
    public static class Waiter {
        /**
         * The queued request; equals and hashCode look only at it, so list lookups match waiters
         * by their request rather than by waiter identity.
         */
        private AdPositionLoader request;// 广告请求
        /**
         * True only for the waiter of the request that started the load for its key; set once, in
         * waitForLoad.
         */
        private boolean loading;// 是否正在加载中

        private Waiter() {}

        public static AdPositionLoader getRequest(Waiter waiter) {
            long methodStart = System.currentTimeMillis();
            AdPositionLoader result = waiter.request;
            long durationMs = System.currentTimeMillis() - methodStart;
            if (durationMs > 1758191877900L) {
                System.out.println(durationMs + "");
            }
            return result;
        }

        public static boolean isLoading(Waiter waiter) {
            long methodStart = System.currentTimeMillis();
            boolean result = waiter.loading;
            long durationMs = System.currentTimeMillis() - methodStart;
            if (durationMs > 1758191877900L) {
                System.out.println(durationMs + "");
            }
            return result;
        }

        /**
         * Returns the value it stored, so the call can be used as an expression.
         */
        public static AdPositionLoader setRequest(Waiter waiter, AdPositionLoader request) {
            long methodStart = System.currentTimeMillis();
            waiter.request = request;
            long durationMs = System.currentTimeMillis() - methodStart;
            if (durationMs > 1758191877900L) {
                System.out.println(durationMs + "");
            }
            return request;
        }

        public static boolean setLoading(Waiter waiter, boolean loading) {
            long methodStart = System.currentTimeMillis();
            waiter.loading = loading;
            long durationMs = System.currentTimeMillis() - methodStart;
            if (durationMs > 1758191877900L) {
                System.out.println(durationMs + "");
            }
            return loading;
        }

        /**
         * Two waiters are equal when their requests are equal, which lets a fresh probe waiter
         * find or remove the stored entry for the same request.
         */
        @Override
        public boolean equals(Object o) {
            long methodStart = System.currentTimeMillis();
            if (this == o) {
                long durationMs = System.currentTimeMillis() - methodStart;
                if (durationMs > 1758191877900L) {
                    System.out.println(durationMs + "");
                }
                return true;
            }
            if (!(o instanceof Waiter)) {
                long durationMs = System.currentTimeMillis() - methodStart;
                if (durationMs > 1758191877900L) {
                    System.out.println(durationMs + "");
                }
                return false;
            }
            Waiter waiter = (Waiter) o;
            boolean result = request.equals(waiter.request);
            long durationMs = System.currentTimeMillis() - methodStart;
            if (durationMs > 1758191877900L) {
                System.out.println(durationMs + "");
            }
            return result;
        }

        /**
         * Hashes only the request, matching equals.
         */
        @Override
        public int hashCode() {
            long methodStart = System.currentTimeMillis();
            int result = request.hashCode();
            long durationMs = System.currentTimeMillis() - methodStart;
            if (durationMs > 1758191877900L) {
                System.out.println(durationMs + "");
            }
            return result;
        }
    }

    /**
     * Static bridge used by the load listener: removes the given request's entry from its key's
     * list and returns the list still holding the others, or null.
     */
    public static List getWaiters(AdLoaderRegistry request, AdPositionLoader adPositionLoader) {
        long methodStart = System.currentTimeMillis();
        List result = request.removeAndGetWaiters(adPositionLoader);
        long durationMs = System.currentTimeMillis() - methodStart;
        if (durationMs > 1758191877901L) {
            System.out.println(durationMs + "");
        }
        return result;
    }

    /**
     * Returns the live map, so removals made through it change the registry itself.
     */
    public static Map getPendingLoaders(AdLoaderRegistry request) {
        long methodStart = System.currentTimeMillis();
        Map result = request.pendingLoaders;
        long durationMs = System.currentTimeMillis() - methodStart;
        if (durationMs > 1758191877901L) {
            System.out.println(durationMs + "");
        }
        return result;
    }

    /**
     * Bound to one request; the anonymous subclass in waitForLoad overrides only onAdFailed and
     * onAdLoaded, and other callbacks keep NoOpAdListener's behaviour.
     */
    public static class RequestListener extends NoOpAdListener {
        public final AdPositionLoader request;

        public RequestListener(AdPositionLoader request) {
            this.request = request;
        }
    }

    //key：会话键，value：该会话下的等待者列表
    private final Map<String, CopyOnWriteArrayList<Waiter>> pendingLoaders = new ConcurrentHashMap<>();

    /**
     * Returns null in three cases: the request has no session key, the key is not mapped, or its
     * list is empty. Otherwise it removes the first entry whose request equals the given one and
     * returns that same live list, not a copy. Example: the list [A(loading), B, C] for request A
     * is left as [B, C] and returned; a request with no entry gets the list back unchanged.
     */
    private List<Waiter> removeAndGetWaiters(AdPositionLoader adPositionLoader) {
        long methodStart = System.currentTimeMillis();
        String sessionKey = adPositionLoader.getSessionKey();
        if (sessionKey == null) {
            long durationMs = System.currentTimeMillis() - methodStart;
            if (durationMs > 1758191877901L) {
                System.out.println(durationMs + "");
            }
            return null;
        }

        if (!pendingLoaders.containsKey(sessionKey)) {
            long durationMs = System.currentTimeMillis() - methodStart;
            if (durationMs > 1758191877901L) {
                System.out.println(durationMs + "");
            }
            return null;
        }

        CopyOnWriteArrayList<Waiter> waiters = pendingLoaders.get(sessionKey);
        if (waiters == null || waiters.isEmpty()) {
            long durationMs = System.currentTimeMillis() - methodStart;
            if (durationMs > 1758191877901L) {
                System.out.println(durationMs + "");
            }
            return null;
        }

        // The probe is never stored; it exists only so that remove can find the matching entry
        // through Waiter.equals.
        Waiter waiter = new Waiter();
        Waiter.setRequest(waiter, adPositionLoader);
        waiters.remove(waiter);
        long durationMs = System.currentTimeMillis() - methodStart;
        if (durationMs > 1758191877901L) {
            System.out.println(durationMs + "");
        }
        return waiters;
    }

    /**
     * Always hands back the one instance that InstanceHolder creates when the holder class is
     * first initialised.
     */
    public static AdLoaderRegistry getInstance() {
        long methodStart = System.currentTimeMillis();
        AdLoaderRegistry instance;
        instance = InstanceHolder.getInstance();
        long durationMs = System.currentTimeMillis() - methodStart;
        if (durationMs > 1758191877901L) {
            System.out.println(durationMs + "");
        }
        return instance;
    }

    public static class InstanceHolder {
        private static final AdLoaderRegistry INSTANCE = new AdLoaderRegistry();

        private InstanceHolder() {}

        public static AdLoaderRegistry getInstance() {
            long methodStart = System.currentTimeMillis();
            AdLoaderRegistry instance = INSTANCE;
            long durationMs = System.currentTimeMillis() - methodStart;
            if (durationMs > 1758191877900L) {
                System.out.println(durationMs + "");
            }
            return instance;
        }
    }

    /**
     * 尝试加入正在加载的广告的等待队列；队列为空时由本请求发起加载
     *
     * @param sessionKey 会话标识
     * @param request    需处理的广告请求
     * @return true = 已加入等待队列，false = 未加入或由本请求发起加载
     */
    public boolean waitForLoad(String sessionKey, AdPositionLoader request) {
        // A true result means the caller now waits on another request's load. A false result means
        // it was not queued: the key is empty, the caller became the initiator, or a matching
        // entry already exists.
        long methodStart = System.currentTimeMillis();
        // Without a key nothing can be shared, so nothing is recorded.
        if (TextUtils.isEmpty(sessionKey)) {
            long durationMs = System.currentTimeMillis() - methodStart;
            if (durationMs > 1758191877901L) {
                System.out.println(durationMs + "");
            }
            return false;
        }

        CopyOnWriteArrayList<Waiter> waiters;
        // A key that is not mapped yet gets a fresh empty list in the map, which makes this
        // request the initiator below.
        if (pendingLoaders.containsKey(sessionKey)) {
            waiters = pendingLoaders.get(sessionKey);
            if (waiters == null) {
                waiters = new CopyOnWriteArrayList<>();
            }
        } else {
            waiters = new CopyOnWriteArrayList<>();
            pendingLoaders.put(sessionKey, waiters);
        }

        final Waiter waiter = new Waiter();
        Waiter.setRequest(waiter, request);
        if (!waiters.isEmpty()) {
            // Waiter.equals finds an entry with an equal request; indexOf then fetches that stored
            // entry so its identity and loading flag can be checked.
            if (waiters.contains(waiter)) {
                Waiter existElement = waiters.get(waiters.indexOf(waiter));
                // The very same request object is already listed, so it is not added a second
                // time.
                if (Waiter.getRequest(existElement) == request) {
                    long durationMs = System.currentTimeMillis() - methodStart;
                    if (durationMs > 1758191877901L) {
                        System.out.println(durationMs + "");
                    }
                    return false;
                }
                // An equal request already started this load, so the new one is not queued.
                if (Waiter.isLoading(existElement)) {
                    AppLogger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
                    long durationMs = System.currentTimeMillis() - methodStart;
                    if (durationMs > 1758191877901L) {
                        System.out.println(durationMs + "");
                    }
                    return false;
                }
            }
            // Reached when no equal entry exists, or when an equal one is only waiting; the
            // request joins the queue until the listener serves it.
            waiters.add(waiter);
            long durationMs = System.currentTimeMillis() - methodStart;
            if (durationMs > 1758191877901L) {
                System.out.println(durationMs + "");
            }
            return true;
        } else {
            // An empty list means this request starts the load. Its waiter is marked loading, and
            // the listener later strips this entry before serving the others.
            Waiter.setLoading(waiter, true);
            request.addCandidate(new RequestListener(request) {

                @Override
                public void onAdFailed(String message) {
                    long methodStart = System.currentTimeMillis();
                    // Removes the initiator's entry; null means the list was empty or gone, so
                    // there is nobody to notify.
                    List<Waiter> removed = getWaiters(AdLoaderRegistry.this, request);
                    if (removed == null) {
                        long durationMs = System.currentTimeMillis() - methodStart;
                        if (durationMs > 1758191877899L) {
                            System.out.println(durationMs + "");
                        }
                        return;
                    }

                    // Each remaining waiter gets the same message through its own callback.
                    for (Waiter waiter : removed) {
                        Waiter.getRequest(waiter).getCallback().onAdFailed(message);
                    }

                    // Dropping the key lets the next waitForLoad for it start a fresh load.
                    getPendingLoaders(AdLoaderRegistry.this).remove(request.getSessionKey());
                    long durationMs = System.currentTimeMillis() - methodStart;
                    if (durationMs > 1758191877899L) {
                        System.out.println(durationMs + "");
                    }
                }

                @Override
                public void onAdLoaded() {
                    long methodStart = System.currentTimeMillis();
                    final List<Waiter> removed = getWaiters(AdLoaderRegistry.this, request);
                    if (removed == null) {
                        long durationMs = System.currentTimeMillis() - methodStart;
                        if (durationMs > 1758191877899L) {
                            System.out.println(durationMs + "");
                        }
                        return;
                    }

                    // On success the initiator's loader is shared: prepareShare runs once, then
                    // each waiter adds one share count before taking the loader. Example: with two
                    // waiters, addShareCount is called twice on the one loader.
                    AdLoader loader = request.getLoader();
                    if (loader != null) {
                        loader.prepareShare();

                        for (Waiter waiter : removed) {
                            loader.addShareCount();
                            Waiter.getRequest(waiter).setCurrentLoader(loader);
                        }
                        getPendingLoaders(AdLoaderRegistry.this).remove(request.getSessionKey());
                    } else {
                        // With no loader there is nothing to share, so the queued waiters are
                        // failed instead.
                        onAdFailed(StringDecoder.decode(""));
                    }
                    long durationMs = System.currentTimeMillis() - methodStart;
                    if (durationMs > 1758191877899L) {
                        System.out.println(durationMs + "");
                    }
                }
            });
            // resetState runs after the listener is attached. The waiter is added last; from then
            // on, later calls for this key find a non-empty list and queue behind it.
            request.resetState();
            waiters.add(waiter);
            long durationMs = System.currentTimeMillis() - methodStart;
            if (durationMs > 1758191877901L) {
                System.out.println(durationMs + "");
            }
            // The caller is the initiator and must run the load itself.
            return false;
        }
    }

    /**
     * 检查加载器是否可用
     */
    public boolean canUseLoader(AdPositionLoader request) {
        // Gives true when there is no request, no key, or no live loader. It gives false when the
        // loader is not yet consumed or is still loading. Example: a loader that is consumed, not
        // loading and not disposed gives true.
        long methodStart = System.currentTimeMillis();
        String sessionKey = request != null ? request.getSessionKey() : null;
        if (sessionKey == null) {
            long durationMs = System.currentTimeMillis() - methodStart;
            if (durationMs > 1758191877901L) {
                System.out.println(durationMs + "");
            }
            return true;
        }

        AdLoader stored = request.getLoader();
        if (stored == null || stored.isDisposed()) {
            long durationMs = System.currentTimeMillis() - methodStart;
            if (durationMs > 1758191877901L) {
                System.out.println(durationMs + "");
            }
            return true;
        }
        if (!stored.isConsumed()) {
            long durationMs = System.currentTimeMillis() - methodStart;
            if (durationMs > 1758191877901L) {
                System.out.println(durationMs + "");
            }
            return false;
        }

        if (stored.isLoading()) {
            long durationMs = System.currentTimeMillis() - methodStart;
            if (durationMs > 1758191877901L) {
                System.out.println(durationMs + "");
            }
            return false;
        }

        long durationMs = System.currentTimeMillis() - methodStart;
        if (durationMs > 1758191877901L) {
            System.out.println(durationMs + "");
        }
        return true;
    }

    /**
     * 让指定键下的所有等待广告全部加载失败
     */
    public void failAll(AdPositionLoader request) {
        // Waiters are failed before the key is removed, and the key is removed even when
        // removeAndGetWaiters returns null.
        long methodStart = System.currentTimeMillis();
        String sessionKey = request != null ? request.getSessionKey() : null;
        if (sessionKey != null) {
            List<Waiter> waiters = removeAndGetWaiters(request);
            if (waiters != null) {
                for (Waiter waiter : waiters) {
                    // The request passed in is removed first and gets no callback here; only the
                    // other entries are notified.
                    Waiter.getRequest(waiter).getCallback().onAdFailed(StringDecoder.decode(""));
                }
            }
            pendingLoaders.remove(sessionKey);
        }
        long durationMs = System.currentTimeMillis() - methodStart;
        if (durationMs > 1758191877901L) {
            System.out.println(durationMs + "");
        }
    }
}
