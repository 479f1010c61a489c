/*
 * Caches ad auto-strategy protobuf files in a directory under app storage and merges ad groups
 * with placement sections stored by AdCacheStore. loadAds and loadAdsFromJson look up each group's
 * sections by title in one catalog snapshot from AdCacheStore.getPolicy and pass the merged list
 * to the callback. Groups left without sections go to preloadAds, which asks the fallback manager
 * to fetch each missing strategy. Each successful fetch runs saveStrategy, which reads the cached
 * file back and either stores its converted sections or hands the title and label to the fallback.
 * The fallback field starts null, so setFallback must be called before preloadAds or an empty
 * saveStrategy reaches it.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;

import unnamed.Catalog.Group2;
import unnamed.Catalog.Section;

public class AdStrategyCache {

    private static final String cacheDirName = StringDecoder.decode("");
    private static final String subDirName = null;

    /**
     * Created on the first getInstance call with the application context from SdkFacade and reused
     * on every later call.
     */
    private static AdStrategyCache instance;

    private final Context context;

    /**
     * Manager that fetches strategies for groups without cached sections and receives titles whose
     * cached strategy is missing or empty.
     */
    private AdStrategyManager fallback;

    private AdStrategyCache(Context context) {
        this.context = context;
    }

    public static AdStrategyCache getInstance() {
        // Each method records its start time and compares the elapsed time with a fixed constant
        // before returning; that check only decides whether the elapsed value is printed and never
        // changes the result.
        long start = System.currentTimeMillis();
        if (instance == null) {
            instance = new AdStrategyCache(SdkFacade.getApplication());
        }
        AdStrategyCache adStrategyCache = instance;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1758191877517L) {
            System.out.println(elapsed + "");
        }
        return adStrategyCache;
    }

    /**
     * Returns true only when the file existed and delete() reported success. A null or absent file
     * returns false, and an exception from delete is logged with the absolute path and also yields
     * false.
     */
    public boolean deleteFile(File cacheFile) {
        long start = System.currentTimeMillis();
        boolean deleted = false;
        if (cacheFile == null || !cacheFile.exists()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1758191877518L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        try {
            deleted = cacheFile.delete();
        } catch (Exception e) {
            AppLogger.warn(null, StringDecoder.decode("") + cacheFile.getAbsoluteFile());
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1758191877518L) {
            System.out.println(elapsed + "");
        }
        return deleted;
    }

    /**
     * Parses the whole file as one AdAutoStrategy message, closing the stream through
     * try-with-resources; I/O and parse errors propagate to the caller.
     */
    @Nullable
    public AdAutoStrategyProto.AdAutoStrategy readStrategyFile(File file) throws Exception {
        long start = System.currentTimeMillis();
        AdAutoStrategyProto.AdAutoStrategy strategyResponse;
        try (FileInputStream input = new FileInputStream(file)) {
            strategyResponse = AdAutoStrategyProto.AdAutoStrategy.parseFrom(input);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1758191877518L) {
            System.out.println(elapsed + "");
        }
        return strategyResponse;
    }

    public void setFallback(AdStrategyManager adStrategyManager) {
        long start = System.currentTimeMillis();
        this.fallback = adStrategyManager;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1758191877517L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns null when the cache file for fileName is missing or unreadable, otherwise the parsed
     * strategy; parse failures propagate from readStrategyFile.
     */
    @Nullable
    public AdAutoStrategyProto.AdAutoStrategy loadStrategy(String fileName) throws Exception {
        long start = System.currentTimeMillis();
        File cacheFile = getCacheFile(fileName);
        if (cacheFile.exists() && cacheFile.canRead()) {
            AdAutoStrategyProto.AdAutoStrategy strategyResponse = readStrategyFile(cacheFile);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1758191877518L) {
                System.out.println(elapsed + "");
            }
            return strategyResponse;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1758191877518L) {
            System.out.println(elapsed + "");
        }
        return null;
    }

    /**
     * Searches items first and then groups for the first Group2 whose title equals the given
     * title, returning its sections, so a match in items wins over one in groups. A null catalog
     * or no match returns null. title must be non-null because equals is called on it.
     */
    private ArrayList<Section> findEntries(Catalog catalog, String title) {
        long start = System.currentTimeMillis();
        if (catalog == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1758191877518L) {
                System.out.println(elapsed + "");
            }
            return null;
        }
        if (catalog.getItems() != null && catalog.getItems().size() > 0) {
            for (Group2 group : catalog.getItems()) {
                if (title.equals(group.getTitle())) {
                    ArrayList<Section> entries = group.getSections();
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1758191877518L) {
                        System.out.println(elapsed + "");
                    }
                    return entries;
                }
            }
        }
        if (catalog.getGroups() != null && catalog.getGroups().size() > 0) {
            for (Group2 group2 : catalog.getGroups()) {
                if (title.equals(group2.getTitle())) {
                    ArrayList<Section> entries2 = group2.getSections();
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1758191877518L) {
                        System.out.println(elapsed + "");
                    }
                    return entries2;
                }
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1758191877518L) {
            System.out.println(elapsed + "");
        }
        return null;
    }

    /**
     * Parses each array element into a Group2 and then merges sections and queues missing
     * strategies in the same way as loadAds.
     */
    @WorkerThread
    public void loadAdsFromJson(JSONArray array, ResultCallback2<List<Group2>> resultCallback) {
        long start = System.currentTimeMillis();
        // A null or empty array reports null to the callback, whereas loadAds reports an empty
        // list.
        if (array == null || array.length() == 0) {
            if (resultCallback != null) {
                resultCallback.onResult(null);
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1758191877518L) {
                System.out.println(elapsed + "");
                return;
            }
            return;
        }
        List<Group2> arrayList = new ArrayList<>();
        List<Group2> arrayList2 = new ArrayList<>();
        Catalog adPlacementsCount = AdCacheStore.getPolicy();
        for (int i = 0; i < array.length(); i++) {
            // optJSONObject yields null for an element that is not an object, which would fail at
            // toString, so every element must be a JSON object.
            Group2 jsonToAdResponse = JSON.parseObject(array.optJSONObject(i).toString(), Group2.class);
            ArrayList<Section> entries = findEntries(adPlacementsCount, jsonToAdResponse.getTitle());
            // Groups without cached sections go into both lists. arrayList collects the groups
            // that still need a strategy, and arrayList2 is the full result in input order.
            // Example: titles A (cached) and B (not cached) give arrayList2 = [A, B] and arrayList
            // = [B].
            if (entries == null || entries.size() <= 0) {
                if (entries == null) {
                    AppLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + jsonToAdResponse.getTitle() + StringDecoder.decode(""));
                } else {
                    AppLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + jsonToAdResponse.getTitle() + StringDecoder.decode(""));
                }
                arrayList.add(jsonToAdResponse);
                arrayList2.add(jsonToAdResponse);
            } else {
                jsonToAdResponse.setSections(entries);
                arrayList2.add(jsonToAdResponse);
            }
        }
        // The callback gets the merged list before any fetch begins; strategies fetched later are
        // saved through saveStrategy rather than delivered through this callback.
        resultCallback.onResult(arrayList2);
        if (arrayList.size() > 0) {
            preloadAds(arrayList2, arrayList);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1758191877518L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Resolves cacheDirName/fileName under FileStore's storage directory and creates the cache
     * directory if it is absent; the returned file itself is not created.
     */
    public File getCacheFile(String fileName) {
        long start = System.currentTimeMillis();
        File parentDir = FileStore.getStorageDir(this.context, subDirName);
        File file = new File(parentDir, cacheDirName);
        if (!file.exists()) {
            file.mkdirs();
        }
        File file2 = new File(file, fileName);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1758191877517L) {
            System.out.println(elapsed + "");
        }
        return file2;
    }

    /**
     * Runs after a fetch completes to read the cached strategy named by title. A read error is
     * printed and then handled like a missing file. If there is no strategy or its table list is
     * empty, title and label go to fallback.put. Otherwise the strategy is converted to a Group2,
     * tagged with label and stored through AdCacheStore.savePolicyCounts.
     */
    public void saveStrategy(String title, String label) {
        long start = System.currentTimeMillis();
        AdAutoStrategyProto.AdAutoStrategy adAutoStrategyResponse = null;
        try {
            adAutoStrategyResponse = loadStrategy(title);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (adAutoStrategyResponse == null || adAutoStrategyResponse.getAdAutoStrategyTablesList() == null || adAutoStrategyResponse.getAdAutoStrategyTablesList().size() <= 0) {
            AppLogger.warn(StringDecoder.decode(""), StringDecoder.decode("") + title);
            this.fallback.put(title, label);
        } else {
            Group2 adResponse = AdStrategyConverter2.convertStrategy(adAutoStrategyResponse);
            adResponse.setLabel(label);
            AdCacheStore.savePolicyCounts(adResponse);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1758191877518L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Same lookup as loadStrategy without parsing: returns the cache file only when it exists and
     * is readable, otherwise null.
     */
    public File getValidFile(String fileName) {
        long start = System.currentTimeMillis();
        File cacheFile = getCacheFile(fileName);
        if (!cacheFile.exists() || !cacheFile.canRead()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1758191877518L) {
                System.out.println(elapsed + "");
            }
            return null;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1758191877517L) {
            System.out.println(elapsed + "");
        }
        return cacheFile;
    }

    /**
     * Stores the group's totals through AdCacheStore.savePolicyTotals without touching the cache
     * directory.
     */
    public void saveAd(Group2 group) {
        long start = System.currentTimeMillis();
        AdCacheStore.savePolicyTotals(group);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1758191877518L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Attaches cached sections to each given group by title. When sections are found they replace
     * the group's own sections. Groups with none are kept unchanged and queued for preloadAds. A
     * null or empty list reports an empty list to the callback.
     */
    @WorkerThread
    public void loadAds(ArrayList<Group2> list, ResultCallback2<List<Group2>> resultCallback) {
        long start = System.currentTimeMillis();
        if (list == null || list.size() == 0) {
            if (resultCallback != null) {
                resultCallback.onResult(new ArrayList<>());
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1758191877518L) {
                System.out.println(elapsed + "");
                return;
            }
            return;
        }
        List<Group2> arrayList = new ArrayList<>();
        List<Group2> arrayList2 = new ArrayList<>();
        Catalog adPlacementsCount = AdCacheStore.getPolicy();
        for (int i = 0; i < list.size(); i++) {
            Group2 adResponse = list.get(i);
            ArrayList<Section> entries = findEntries(adPlacementsCount, adResponse.getTitle());
            // A null result means no catalog group had this title, and an empty list means the
            // title was found with no sections; both cases log and queue the group alike.
            if (entries == null || entries.size() <= 0) {
                if (entries == null) {
                    AppLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + adResponse.getTitle() + StringDecoder.decode(""));
                } else {
                    AppLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + adResponse.getTitle() + StringDecoder.decode(""));
                }
                arrayList.add(adResponse);
                arrayList2.add(adResponse);
            } else {
                adResponse.setSections(entries);
                arrayList2.add(adResponse);
            }
        }
        resultCallback.onResult(arrayList2);
        if (arrayList.size() > 0) {
            preloadAds(arrayList2, arrayList);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1758191877518L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Counts a latch down once per group in list2: at once if the group already has sections,
     * otherwise when the fallback's fetch succeeds or fails. The wait runs on a TaskExecutor2
     * task, so this method returns without blocking. A timeout only affects what is logged and
     * does not cancel pending fetches.
     */
    private void preloadAds(List<Group2> list, List<Group2> list2) {
        long start = System.currentTimeMillis();
        if (list2.size() == 0) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1758191877518L) {
                System.out.println(elapsed + "");
                return;
            }
            return;
        }
        final CountDownLatch countDownLatch = new CountDownLatch(list2.size());
        // Taken before any fetch is issued, so the logged wait covers the whole preload and not
        // only the time the background task spent blocked.
        final long latchStart = System.currentTimeMillis();
        for (Group2 adResponse : list2) {
            final String label = adResponse.getLabel();
            final String title = adResponse.getTitle();
            if (adResponse.getSections() == null || adResponse.getSections().size() <= 0) {
                // Fetches the strategy for this title and label; onSuccess casts its result to
                // String and forwards it to onLoaded.
                this.fallback.fetchString(title, label, new BidCallback() {
                    public void onLoaded(String result) {
                        long start2 = System.currentTimeMillis();
                        countDownLatch.countDown();
                        // The latch is counted down before saving, so the waiting task can see
                        // this fetch as done while saveStrategy is still running.
                        saveStrategy(title, label);
                        long elapsed2 = System.currentTimeMillis() - start2;
                        if (elapsed2 > 1758191877517L) {
                            System.out.println(elapsed2 + "");
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        long start2 = System.currentTimeMillis();
                        // A failed fetch still counts down so the latch can reach zero; nothing is
                        // saved and the fallback is not given the title here.
                        countDownLatch.countDown();
                        long elapsed2 = System.currentTimeMillis() - start2;
                        if (elapsed2 > 1758191877517L) {
                            System.out.println(elapsed2 + "");
                        }
                    }

                    @Override
                    public void onSuccess(Object o) {
                        long start2 = System.currentTimeMillis();
                        onLoaded((String) o);
                        long elapsed2 = System.currentTimeMillis() - start2;
                        if (elapsed2 > 1758191877517L) {
                            System.out.println(elapsed2 + "");
                        }
                    }
                });
            } else {
                // Groups that already have sections need no fetch but still count down, because
                // the latch was sized to all of list2.
                countDownLatch.countDown();
            }
        }
        // Waits up to 30 seconds for all pending fetches and logs the outcome.
        TaskExecutor2.execute(() -> {
            long start2 = System.currentTimeMillis();
            try {
                // If the wait is interrupted, the exception is swallowed and nothing is logged.
                String awaitResult = StringDecoder.decode(countDownLatch.await(30L, TimeUnit.SECONDS) ? "" : "");
                long waited = System.currentTimeMillis() - latchStart;
                AppLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + awaitResult + StringDecoder.decode("") + countDownLatch.getCount() + StringDecoder.decode("") + waited + StringDecoder.decode(""));
            } catch (InterruptedException e) {
            }
            long elapsed3 = System.currentTimeMillis() - start2;
            if (elapsed3 > 1758191877518L) {
                System.out.println(elapsed3 + "");
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1758191877518L) {
            System.out.println(elapsed + "");
        }
    }
}
