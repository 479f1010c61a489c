/*
 * Holds a process-wide singleton, created lazily through a holder class, that owns seven
 * AdEventListener2 tasks built in its constructor. startAll and loadAll hand each task to
 * TaskExecutor2 as a separate submission. One calls start and the other calls load with the given
 * AdLoader. Every result string a task reports through its Callback2 is recorded in
 * ConfigManager2, paired with that task's own event type. The task list is filled only in the
 * constructor and is only read afterwards.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.List;

public class AdLoaderHub implements AdLoaderGroup {
    /**
     * Fixed in construction order; loops submit tasks in this order, though TaskExecutor2 decides
     * when each one actually runs.
     */
    private final List<AdEventListener2> loaders = new ArrayList<>();

    private void runTask(AdEventListener2 listener) {
        long start = System.currentTimeMillis();
        // The anonymous callback captures listener, so each reported result is keyed by the
        // reporting task's event type.
        listener.start(new AdEventListener2.Callback2() {
            @Override
            public void onResult(String eventType) {
                long callbackStart = System.currentTimeMillis();
                ConfigManager2.getInstance().recordEvent(listener.getEventType(), eventType);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1758191877936L) {
                    System.out.println(callbackElapsed + "ms)");
                }
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1758191877937L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * Delegates to InstanceHolder, so the hub is built on first access, when the JVM initialises
     * that class.
     */
    public static AdLoaderHub getInstance() {
        long start = System.currentTimeMillis();
        AdLoaderHub instance = InstanceHolder.getInstance();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1758191877936L) {
            System.out.println(elapsed + "ms)");
        }
        return instance;
    }

    private void runTaskWithLoader(AdEventListener2 listener, AdLoader loader) {
        long start = System.currentTimeMillis();
        // Same recording path as runTask, but the task is given the shared loader.
        listener.load(loader, new AdEventListener2.Callback2() {
            @Override
            public void onResult(String eventType) {
                long callbackStart = System.currentTimeMillis();
                ConfigManager2.getInstance().recordEvent(listener.getEventType(), eventType);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1758191877936L) {
                    System.out.println(callbackElapsed + "ms)");
                }
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1758191877937L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public void loadAll(AdLoader loader) {
        long start = System.currentTimeMillis();
        // A null loader submits nothing.
        if (loader == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1758191877936L) {
                System.out.println(elapsed + "ms)");
            }
            return;
        }
        for (AdEventListener2 listener : loaders) {
            // One submission per task; all of them receive the same loader instance.
            TaskExecutor2.execute(() -> runTaskWithLoader(listener, loader));
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1758191877937L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public void startAll() {
        long start = System.currentTimeMillis();
        for (AdEventListener2 listener : loaders) {
            // One submission per task, each calling that task's start.
            TaskExecutor2.execute(() -> runTask(listener));
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1758191877937L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * Private, so InstanceHolder is the only place the hub is built; the list order here is the
     * submission order.
     */
    private AdLoaderHub() {
        loaders.add(BalanceService.create());
        loaders.add(new BannerAdTask());
        loaders.add(new InterstitialAdTask());
        loaders.add(new RewardAdTask());
        loaders.add(new AdEventCounter());
        loaders.add(new PersistentCounter());
        loaders.add(new AdImpressionCounter());
    }

    public static class InstanceHolder {
        /**
         * Initialised once when InstanceHolder is loaded; JVM class initialisation runs it on one
         * thread only.
         */
        private static final AdLoaderHub INSTANCE = new AdLoaderHub();

        private InstanceHolder() {
        }

        public static AdLoaderHub getInstance() {
            long start = System.currentTimeMillis();
            AdLoaderHub instance = INSTANCE;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1758191877936L) {
                System.out.println(elapsed + "ms)");
            }
            return instance;
        }

    }
}
