/*
 * Wraps an AdLoader with a start timestamp taken from SystemClock.elapsedRealtime() and a busy
 * flag, and writes that timestamp back into the loader so it can be rebuilt later. needsRefresh
 * rebuilds a wrapper from the loader's stored time and delegates to shouldRefresh, which compares
 * the age against a timeout in minutes. comparePriority, reached through compareTo, ranks wrappers
 * by price, age, level and weight so sorted collections put the preferred loader first.
 * getRemainingMillis reports the time left before the loader's own cache time runs out. Any
 * loadTime passed to create must come from the elapsedRealtime clock, because every age is
 * measured against it.
 */
package unnamed;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.TimeUnit;

/**
 * AdLoader的包装类。
 *
 <p> 该类封装了AdLoader，并记录其加载时间与繁忙状态。</p>
 */
public class CachedLoader implements Comparable {
    /**
     * Shared wrapped loader; comparePriority treats two wrappers holding the same instance as
     * equal.
     */
    public final AdLoader loader;

    /**
     * Start of the cache period in elapsedRealtime milliseconds; shouldRefresh, getRemainingMillis
     * and the ordering's age tie-break all read it.
     */
    private final long loadTime;

    /**
     * Only setBusy and isBusy touch this flag; refresh checks and ordering do not read it.
     */
    private boolean busy;

    private final String logTag;

    /**
     * 私有构造函数。
     *
     * @param loader 要包装的AdLoader
     * @param loadTime 加载时间
     */
    private CachedLoader(AdLoader loader, long loadTime) {
        this.loader = loader;
        this.loadTime = loadTime;
        // Building a wrapper overwrites whatever load time the loader held, so needsRefresh can
        // later rebuild an equivalent wrapper from the loader alone.
        loader.setLoadTime(loadTime);
        this.busy = false;
        this.logTag = StringDecoder.decode("") + loader.logTag;
    }



    /**
     * 检查AdLoader是否需要刷新。
     *
     <p> 如果加载器为空或缓存时长为0，返回false。</p>
     <p> 否则根据加载器是否空闲决定使用自定义超时或加载器超时。</p>
     *
     * @param loader 要检查的AdLoader
     * @return 如果需要刷新返回true
     */
    public static boolean needsRefresh(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        long elapsed;
        // A stored load time of 0 is treated as never stamped, so the loader is not reported as
        // due.
        if(loader == null || loader.getLoadTime() == 0) {
            elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1758191877826L) {
                System.out.println(elapsed +"");
            };
            return false;
        }
        // The temporary wrapper re-sets the same load time on the loader, so the loader's state is
        // unchanged; only the age check is reused.
        boolean var = create(loader, loader.getLoadTime()).shouldRefresh();
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191877826L) {
            System.out.println(elapsed +"");
        };
        return var;
    }

    /**
     * 检查AdLoader是否空闲（level为0）。
     *
     * @param loader 要检查的AdLoader
     * @return 如果空闲返回true
     */
    private boolean isIdle(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        long elapsed;
        if(loader == null) {
            elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1758191877826L) {
                System.out.println(elapsed +"");
            };
            return false;
        }
        // Idle means level (priority) 0; a null loader is never idle.
        boolean var = loader.getPriority() == 0;
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191877826L) {
            System.out.println(elapsed +"");
        };
        return var;
    }

    /**
     * 创建一个新的CachedLoader，立即以当前时间戳开始计时。
     *
     * @param loader 要包装的AdLoader
     * @return 包装后的CachedLoader
     */
    public static CachedLoader createNow(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        CachedLoader var = create(loader, SystemClock.elapsedRealtime());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191877826L) {
            System.out.println(elapsed +"");
        };
        return var;
    }

    /**
     * 工厂方法 - 创建包装的AdLoader（自定义加载时间）。
     *
     * @param loader 要包装的AdLoader
     * @param loadTime 以给定的时间戳开始计时
     * @return 包装后的CachedLoader
     */
    public static CachedLoader create(AdLoader loader, long loadTime) {
        long startTime = System.currentTimeMillis();
        CachedLoader var = new CachedLoader(loader, loadTime);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191877826L) {
            System.out.println(elapsed +"");
        };
        return var;
    }

    /**
     * 检查包装的AdLoader是否需要刷新。
     *
     <p> 根据已加载时长与超时时间判断；空闲加载器属于所在广告位时，
     改用加载器自身的超时时间重新判断。</p>
     *
     * @return 如果需要刷新返回true
     */
    public boolean shouldRefresh() {
        long startTime = System.currentTimeMillis();
        // 检查当前加载器是否空闲
        boolean isIdle = isIdle(loader);
        // Idle loaders with custom mode enabled use the stored config's bidCacheTime, falling back
        // to the loader's cache minutes when no config is stored; every other loader uses its
        // cache minutes directly.
        int timeoutMinutes = isIdle && AdConfigManager.getInstance().isCustomEnabled()
                ? (AdCacheStore.loadAdConfig() != null ? AdCacheStore.loadAdConfig().bidCacheTime : loader.getCacheMinutes())
                : loader.getCacheMinutes();

        // 计算已过去的时间
        long elapsed = SystemClock.elapsedRealtime() - loadTime;
        // The test is inclusive, so a timeout of 0 makes the loader due at once. With 30 minutes
        // elapsed and a 20-minute timeout, 1,800,000 >= 1,200,000 and a refresh is reported.
        boolean needRefresh = elapsed >= TimeUnit.MINUTES.toMillis(timeoutMinutes);

        AppLogger.debugAtLevel(logTag,StringDecoder.decode("") + loader.logTag + StringDecoder.decode("") + loader.getSourceId() + StringDecoder.decode("") + Integer.toHexString(hashCode()) + StringDecoder.decode("") + isIdle + StringDecoder.decode("") + elapsed / 1000L + StringDecoder.decode("") + timeoutMinutes + StringDecoder.decode(""), 2);

        AdPositionLoader pl = loader.getPositionLoader();
        // An expired idle loader gets a second check against its own cache minutes, but only if it
        // is still held by its position loader.
        if (needRefresh && isIdle) {
            boolean belong2current = false;
            // In both branches belong2current becomes true exactly when the position loader exists
            // and contains this loader; the state checks only decide which log line is written.
            if (pl == null || pl.isShowable() || pl.isPaused() || pl.isErrorState() || pl.hasBit4() || pl.isTimeout() || pl.isExpired()) {
                if (loader.getPositionLoader() != null && loader.getPositionLoader().containsLoader(loader)) {
                    belong2current = true;
                }
                AppLogger.debugAtLevel(logTag,StringDecoder.decode("") + belong2current, 2);
            } else {
                AdPositionLoader parent = null;
                if (loader.getPositionLoader() != null) {
                    parent = loader.getPositionLoader();
                } else {
                    parent = loader.getPositionLoader();
                }
                if (parent != null && parent.containsLoader(loader)) {
                    belong2current = true;
                }
                AppLogger.debugAtLevel(logTag,StringDecoder.decode("") + belong2current, 2);
            }
            // For example, with bidCacheTime 10, cache minutes 30 and 15 minutes elapsed, the
            // first check says due and this one reverses it to not due. Without custom mode both
            // timeouts are equal and the result stays the same.
            if (belong2current) {
                int otherTimeoutMinutes = loader.getCacheMinutes();
                needRefresh = elapsed >= TimeUnit.MINUTES.toMillis(otherTimeoutMinutes);

                AppLogger.debug(logTag,StringDecoder.decode("") + loader.logTag + StringDecoder.decode("") + loader.getSourceId() + StringDecoder.decode("") + otherTimeoutMinutes + StringDecoder.decode("") + needRefresh);
            } else {
                AppLogger.debug(logTag,StringDecoder.decode("") + loader.logTag + StringDecoder.decode("") + loader.getSourceId() + StringDecoder.decode("") + timeoutMinutes + StringDecoder.decode("") );
            }
        } else if (needRefresh) {
            AppLogger.debug(logTag,StringDecoder.decode("") + loader.logTag + StringDecoder.decode("") + loader.getSourceId() + StringDecoder.decode("") + timeoutMinutes + StringDecoder.decode("") );
        }
        long elapsed1 = System.currentTimeMillis() - startTime;
        if (elapsed1 > 1758191877826L) {
            System.out.println(elapsed1 +"");
        };
        return needRefresh;
    }

    /**
     * 默认比较方法，委托给comparePriority。
     */
    @Override
    public int compareTo(Object other) {
        long startTime = System.currentTimeMillis();
        long elapsed;
        // The cast throws ClassCastException when the argument is not a CachedLoader.
        int var = comparePriority((CachedLoader) other);
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191877826L) {
            System.out.println(elapsed +"");
        };
        return var;
    }

    /**
     * 重写toString方法，返回CachedLoader的字符串表示。
     *
     * @return 字符串表示
     */

    @Override
    public String toString() {
        long startTime = System.currentTimeMillis();
        // Joins the loader's ids, level, weight, price and code id, followed by the position
        // loader's slot id, or an empty string when there is no position loader.
        String var = StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("") + loader.getPriority() + StringDecoder.decode("") + loader.getWeight() + StringDecoder.decode("") + loader.getSourceId() + StringDecoder.decode("") + loader.getConfigBean().getAdPosId() + StringDecoder.decode("") + loader.getEcpm() + StringDecoder.decode("") + loader.getCodeId() + '}' + StringDecoder.decode("") + (loader.getPositionLoader() == null? "" : loader.getPositionLoader().getSlotId()) + StringDecoder.decode("");
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191877826L) {
            System.out.println(elapsed +"");
        };
        return var;
    }

    /**
     * 设置是否处于繁忙状态。
     *
     * @param busy 是否繁忙
     */
    public void setBusy(boolean busy) {
        long startTime = System.currentTimeMillis();
        // Plain flag write with no locking, so callers on different threads must coordinate
        // themselves.
        this.busy = busy;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191877826L) {
            System.out.println(elapsed +"");
        };
    }

    /**
     * 获取加载时间
     *
     * @return 加载时间
     */
    public long getLoadTime() {
        long startTime = System.currentTimeMillis();
        long var = loadTime;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191877826L) {
            System.out.println(elapsed +"");
        };
        return var;
    }

    /**
     * 检查是否处于繁忙状态。
     *
     * @return 如果繁忙返回true
     */
    public boolean isBusy() {
        long startTime = System.currentTimeMillis();
        boolean isBusy = this.busy;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191877826L) {
            System.out.println(elapsed +"");
        };
        return isBusy;
    }

    /**
     * 比较当前对象与另一个CachedLoader对象的优先级。
     * 负值表示当前对象排在前面。
     * 1.同为竞价源、原生或头部竞价时，价格更高的优先，价格相同时加载时间更早的优先，加载时间也相同时按hashCode；
     * 2.任一方空闲（level为0）且价格不同时，价格更高的优先；
     * 3.否则level更低的优先，其次按排序权重，最后按hashCode。
     * @param that 要比较的另一个CachedLoader对象
     * @return 比较结果
     */
    public int comparePriority(CachedLoader that) {
        long startTime = System.currentTimeMillis();
        long elapsed;
        // The same loader compares equal at once, before any price or level rule is applied.
        if (loader == that.loader) {
            elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1758191877826L) {
                System.out.println(elapsed +"");
            };
            return 0;
        }
        // When both loaders are bidding, both native or both server-bidding, price decides first,
        // with higher ecpm ranked earlier.
        if ((loader.isBidding() && that.loader.isBidding()) || (loader.isNativeAd() && that.loader.isNativeAd()) || (loader.isServerBidding() && that.loader.isServerBidding())) {
            if (this.loader.getEcpm() > that.loader.getEcpm()) {
                elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1758191877826L) {
                    System.out.println(elapsed +"");
                };
                return -1;
            }
            if (this.loader.getEcpm() < that.loader.getEcpm()) {
                elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1758191877826L) {
                    System.out.println(elapsed +"");
                };
                return 1;
            }
            // Equal prices put the smaller, older timestamp first, then fall back to the loaders'
            // hash codes. Two distinct loaders with equal hash codes therefore compare as 0.
            int var = this.loadTime != that.getLoadTime() ? Long.compare(this.loadTime, that.getLoadTime()) : Integer.compare(this.loader.hashCode(), that.loader.hashCode());
            elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1758191877826L) {
                System.out.println(elapsed +"");
            };
            return var;
        } else if ((isIdle(this.loader) || isIdle(that.loader)) && this.loader.getEcpm() != that.loader.getEcpm()) {
            int var = this.loader.getEcpm() > that.loader.getEcpm() ? -1 : 1;
            elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1758191877826L) {
                System.out.println(elapsed +"");
            };
            return var;
        }
        // From here a lower level wins, then a lower weight, then the hash code.
        if (this.loader.getPriority() < that.loader.getPriority()) {
            elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1758191877826L) {
                System.out.println(elapsed +"");
            };
            return -1;
        }
        if (this.loader.getPriority() > that.loader.getPriority()) {
            elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1758191877826L) {
                System.out.println(elapsed +"");
            };
            return 1;
        }
        if (this.loader.getWeight() < that.loader.getWeight()) {
            elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1758191877826L) {
                System.out.println(elapsed +"");
            };
            return -1;
        }
        if (this.loader.getWeight() > that.loader.getWeight()) {
            elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1758191877826L) {
                System.out.println(elapsed +"");
            };
            return 1;
        }
        int var = Integer.compare(this.loader.hashCode(), that.loader.hashCode());
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191877826L) {
            System.out.println(elapsed +"");
        };
        return var;
    }


    /**
     * 获取距离下次刷新的剩余毫秒数。
     *
     * @return 剩余毫秒数
     */
    public long getRemainingMillis() {
        long startTime = System.currentTimeMillis();
        long elapsed = SystemClock.elapsedRealtime() - loadTime;
        // Uses only the loader's cache minutes, not the bidCacheTime that shouldRefresh may choose
        // for idle loaders. With 30 minutes configured and 10 elapsed, 1,800,000 - 600,000 gives
        // 1,200,000; once the time has passed the result stays at 0.
        long var = Math.max(0L, loader.getCacheMinutes() * 60L * 1000L - elapsed);
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191877826L) {
            System.out.println(elapsed +"");
        };
        return var;
    }
}
