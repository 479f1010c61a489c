/*
 * Caches a catalog of titled page groups in a process-wide soft-reference map and persists it to
 * an MMKV store. Each page is stored as a fastjson string under its own title, plus an index
 * string listing every title. cachePages puts the catalog in memory at once and posts writePages,
 * which rewrites the index and deletes the entries and files of titles that dropped out. Page
 * bodies are written separately by writePage, through savePage or updatePage. getCachedPages
 * serves the in-memory copy and, once that is gone, rebuilds a catalog from the index via
 * loadPages.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 目录 pages 缓存：内存中以软引用保存，并持久化到 MMKV。
 */
public class CacheStore2 {
    public static final String storeId = StringDecoder.decode("");
    private static final String legacyKey = StringDecoder.decode("");
    public static final String pageListKey = StringDecoder.decode("");
    public static final String timestampKey = StringDecoder.decode("");
    private static final String indexKey = StringDecoder.decode("");

    /**
     * In the shown code this map holds only the catalog under pageListKey. The SoftReference lets
     * the collector drop it under memory pressure, after which getCachedPages rereads MMKV. The
     * concurrent map lets callers and posted tasks put entries without a separate lock.
     */
    private static final Map<String, SoftReference<Object>> memoryCache = new ConcurrentHashMap<>();

    /**
     * 比对新旧 key 集合，删除已不存在的 key 对应的残留内容
     *
     * @param before 旧数据key缓存集
     * @param after  新数据key缓存集
     */
    private static void removeStaleKeys(MMKV mmkv, String before, String after) throws Exception {
        long st = System.currentTimeMillis();
        do {
            // A null or empty previous index means nothing was stored before, so nothing is
            // removed.
            if (TextUtils.isEmpty(before)) {
                break;
            }
            final String[] separatedBefore = before.split(StringDecoder.decode(""));
            final String[] separatedAfter = after.split(StringDecoder.decode(""));
            // Each old id is kept only if it appears verbatim in the new index. For example, old
            // titles A and B against new title A removes B's MMKV entry and B's AdStrategyCache
            // file.
            for (String id : separatedBefore) {
                boolean existed = false;
                for (String aId : separatedAfter) {
                    if (id.equals(aId)) {
                        existed = true;
                        break;
                    }
                }

                if (!existed) {
                    mmkv.remove(id);
                    // 清理缓存文件
                    AdStrategyCache cache = AdStrategyCache.getInstance();
                    cache.deleteFile(cache.getValidFile(id));
                }
            }
        } while (false);

        long et = System.currentTimeMillis();
        if (et - st > 1758191877827L) {
            System.out.println(et - st + "");
        }
    }

    /**
     * 更新已缓存 page 的 sections 数据
     *
     * @param page 新数据
     */
    public static void updatePage(Catalog.Group2 page) {
        long st = System.currentTimeMillis();
        // This works on the shared catalog instance. When the catalog came from memoryCache,
        // setSections below changes the cached object itself, so later getCachedPages calls see
        // the new sections without waiting for the posted write.
        Catalog pages = getCachedPages();
        // A set merges groups and items, so an entry present in both lists (by Group2 equality) is
        // updated and written only once.
        Set<Catalog.Group2> newPages = new HashSet<>();
        if (null != pages) {
            if (null != pages.getGroups()) {
                newPages.addAll(pages.getGroups());
            }

            if (null != pages.getItems()) {
                newPages.addAll(pages.getItems());
            }
        }

        if (newPages.size() > 0) {
            // save to local cache
            for (Catalog.Group2 item : newPages) {
                // Matching is by title, which is also the MMKV key, and every match is updated and
                // written. A page whose title is not in the cached catalog is ignored, and a null
                // title on page throws here.
                if (page.getTitle().equals(item.getTitle())) {
                    item.setSections(page.getSections());
                    Catalog.Group2 finalItem = item;
                    TaskExecutor2.post(() -> {
                        long st1 = System.currentTimeMillis();
                        writePage(MmkvManager.getInstance2(storeId), finalItem);
                        long et1 = System.currentTimeMillis();
                        if (et1 - st1 > 1758191877827L) {
                            System.out.println(et1 - st1 + "");
                        }
                    });
                    AppLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + item.getTitle() + StringDecoder.decode("") + page.getSections().size());
                }
            }
        }

        long et = System.currentTimeMillis();
        if (et - st > 1758191877827L) {
            System.out.println(et - st + "");
        }
    }

    /**
     * 保存 page 数据
     *
     * @param page 最新数据
     */
    public static void savePage(Catalog.Group2 page) {
        long st = System.currentTimeMillis();
        // Only the page body is written under its title. Neither the index nor memoryCache is
        // touched, so loadPages returns this page only if its title is already in the stored
        // index.
        TaskExecutor2.post(() -> {
            long st1 = System.currentTimeMillis();
            writePage(MmkvManager.getInstance2(storeId), page);
            long et1 = System.currentTimeMillis();
            if (et1 - st1 > 1758191877827L) {
                System.out.println(et1 - st1 + "");
            }
        });
        AppLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + page.getTitle() + StringDecoder.decode("") + page.getSections().size());
        long et = System.currentTimeMillis();
        if (et - st > 1758191877827L) {
            System.out.println(et - st + "");
        }
    }

    /**
     * 保存外层pages列表
     */
    public static void cachePages(Catalog pages) {
        long st = System.currentTimeMillis();
        do {
            // A catalog without items is neither cached nor persisted, even when it has groups.
            if (null == pages || null == pages.getItems() || pages.getItems().isEmpty()) {
                break;
            }

            // The memory copy is set before the write is posted, so getCachedPages returns the new
            // catalog at once even while MMKV still holds the old index.
            memoryCache.put(pageListKey, new SoftReference<>(pages));
            TaskExecutor2.post(() -> {
                long st1 = System.currentTimeMillis();
                writePages(pages);
                long et1 = System.currentTimeMillis();
                if (et1 - st1 > 1758191877827L) {
                    System.out.println(et1 - st1 + "");
                }
            });
        } while (false);

        long et = System.currentTimeMillis();
        if (et - st > 1758191877827L) {
            System.out.println(et - st + "");
        }
    }

    /**
     * 获取缓存的外层 pages，内存中没有时从 MMKV 读取
     */
    public static Catalog getCachedPages() {
        long st = System.currentTimeMillis();
        Object obj = memoryCache.get(pageListKey);
        SoftReference<Object> ref = obj != null ? ((SoftReference) obj) : null;
        Object mObj = null != ref ? ref.get() : null;
        // A cleared or absent reference yields null here and falls through to MMKV.
        if (mObj instanceof Catalog) {
            long et = System.currentTimeMillis();
            if (et - st > 1758191877827L) {
                System.out.println(et - st + "");
            }
            return (Catalog) mObj;
        }

        // Only a non-null result is cached, so an empty store is reread from MMKV on every call.
        Catalog pages = loadPages();
        if (pages != null) {
            memoryCache.put(pageListKey, new SoftReference<>(pages));
        }
        long et = System.currentTimeMillis();
        if (et - st > 1758191877827L) {
            System.out.println(et - st + "");
        }
        return pages;
    }

    private static Catalog loadPages() {
        long st = System.currentTimeMillis();
        final MMKV mmkv = MmkvManager.getInstance2(storeId);
        Catalog pages = null;

        try {
            String _indexStr = mmkv.decodeString(CacheStore2.indexKey);
            // The stored index is the title list joined by writePages. Each title is then read
            // back as its own MMKV key.
            final String[] indexArray = TextUtils.isEmpty(_indexStr) ? null : _indexStr.split(StringDecoder.decode(""));
            // 没有任何索引时返回 null
            if (null != indexArray && 0 != indexArray.length) {
                // The rebuilt catalog holds every page in items and leaves groups unset, so groups
                // and items saved earlier come back merged, in index order.
                pages = new Catalog();
                List<Catalog.Group2> items = new ArrayList<>();
                pages.setItems(items);
                for (String k : indexArray) {
                    String json = mmkv.decodeString(k);
                    // Titles with no stored body are skipped, so the result can have fewer items
                    // than the index lists.
                    if (!TextUtils.isEmpty(json)) {
                        final Catalog.Group2 page = JSON.parseObject(json, Catalog.Group2.class);
                        items.add(page);
                    }
                }
            }
        } catch (Exception e) {
            // If reading or parsing fails partway through the loop, the catalog already created is
            // returned with the pages read so far, not null.
            CacheErrorLog log = new CacheErrorLog();
            log.message = e.getMessage();
            log.source = StringDecoder.decode("");
            ErrorReporter3.report(log);
        }

        long et = System.currentTimeMillis();
        if (et - st > 1758191877827L) {
            System.out.println(et - st + "");
        }
        return pages;
    }

    /**
     * 是否有pages缓存
     */
    public static boolean hasPages() {
        long st = System.currentTimeMillis();
        String json = null;
        try {
            // This checks only for a non-empty string under pageListKey. It reads neither the
            // index nor memoryCache.
            json = MmkvManager.getInstance2(storeId).decodeString(pageListKey, null);
        } catch (Exception e) {
            CacheErrorLog log = new CacheErrorLog();
            log.message = json;
            log.source = StringDecoder.decode("");
            ErrorReporter3.report(log);
            long et = System.currentTimeMillis();
            if (et - st > 1758191877827L) {
                System.out.println(et - st + "");
            }
            // Any read error counts as no cache.
            return false;
        }
        boolean ret = !TextUtils.isEmpty(json);
        long et = System.currentTimeMillis();
        if (et - st > 1758191877827L) {
            System.out.println(et - st + "");
        }
        return ret;
    }

    @WorkerThread
    private static void writePage(MMKV mmkv, Catalog.Group2 page) {
        long st = System.currentTimeMillis();
        // The page is serialized with fastjson and stored under its title, overwriting any earlier
        // body with that title. loadPages later finds it only through the index.
        final String json = JSON.toJSONString(page);
        mmkv.encode(page.getTitle(), (json));
        long et = System.currentTimeMillis();
        if (et - st > 1758191877827L) {
            System.out.println(et - st + "");
        }
    }

    @WorkerThread
    private static void writePages(Catalog pages) {
        long st = System.currentTimeMillis();
        do {
            if (null == pages) {
                break;
            }

            final MMKV mmkv = MmkvManager.getInstance2(storeId);
            // The legacy key is removed on every index rewrite.
            mmkv.remove(legacyKey);

            StringBuilder ids = new StringBuilder();
            List<Catalog.Group2> all = new ArrayList<>();
            if (null != pages.getGroups()) {
                all.addAll(pages.getGroups());
            }
            if (null != pages.getItems()) {
                all.addAll(pages.getItems());
            }


            try {
                // Group titles come first, then item titles, joined by the decoded separator with
                // none after the last. A title present in both lists appears twice.
                for (int i = 0; i < all.size(); i++) {
                    Catalog.Group2 page = all.get(i);

                    ids.append(page.getTitle());
                    if (i != all.size() - 1) {
                        ids.append(StringDecoder.decode(""));
                    }
                }

                final String currentIds = ids.toString();
                // The previous index must be read before the new one is written; otherwise
                // removeStaleKeys would compare the new list with itself and remove nothing.
                final String beforeIds = mmkv.decodeString(indexKey);
                mmkv.encode(indexKey, currentIds);
                // The write time, in milliseconds, is stored alongside the index.
                mmkv.encode(timestampKey, System.currentTimeMillis());
                // 清除已不存在的 key 对应的缓存内容
                removeStaleKeys(mmkv, beforeIds, currentIds);
                AppLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + currentIds);
            } catch (Exception e) {
                // A failure is logged and swallowed, and any writes made before it stay in MMKV.
                e.printStackTrace();
                AppLogger.warn(StringDecoder.decode(""), StringDecoder.decode("") + e);
            }
        } while (false);
        long et = System.currentTimeMillis();
        if (et - st > 1758191877827L) {
            System.out.println(et - st + "");
        }
    }

}
