/*
 * Keeps ad material records in two places: an in-memory ConcurrentHashMap keyed by each record's
 * unique id, and a Room database whose file name includes the current process name. The add
 * methods put a MaterialInfo into the map first, then queue a database insert on TaskExecutor2, so
 * the map changes immediately and the row lands later. Insert failures are printed and swallowed.
 * loadToday and clearExpired work out today's day-of-year from ServerClock; loadToday copies that
 * day's rows into the map, and clearExpired drops records from other days from both the map and
 * the database. All access goes through one lazily created singleton.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.WorkerThread;
import androidx.room.Room;

import com.talratra.guang.adcore.ad.material.repo.db.MaterialInfo;
import com.talratra.guang.adcore.ad.material.repo.db.MaterialInfoDatabase;

import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 广告物料缓存
 * <p>
 * MaterialInfoCache
 */
public class MaterialInfoCache {
    /**
     * Built once in the constructor; static helpers reach it through getDatabase, which goes
     * through the singleton.
     */
    private final MaterialInfoDatabase database;

    /** 内存缓存 */
    private final Map<String, MaterialInfo> cache = new ConcurrentHashMap<>();

    /** 单例 */
    private static volatile MaterialInfoCache instance;

    /** private construction */
    private MaterialInfoCache() {
        // The context comes from ServiceLocator2, so AppEnvironment must be registered before the
        // first getInstance call.
        Context context = ServiceLocator2.get(AppEnvironment.class).getContext();
        //获取当前进程名称
        String processName = AppInfoUtil.getCurrentProcessName(context);
        // Falls back to the package name when the process name cannot be read, so the database
        // name is never built from null.
        if (processName == null) {
            processName = context.getPackageName();
        }
        // replaceAll takes a regular expression, so both passes match their patterns as regex, not
        // literal text, before the name is embedded in the database file name.
        processName = processName.replaceAll(StringDecoder.decode(""), StringDecoder.decode(""));
        processName = processName.replaceAll(StringDecoder.decode(""), StringDecoder.decode(""));
        database = Room
                .databaseBuilder(context, MaterialInfoDatabase.class, StringDecoder.decode("") + processName + StringDecoder.decode(""))
                .build();
    }

    /** @return 单例 */
    public static MaterialInfoCache getInstance() {
        long timingStart = System.currentTimeMillis();
        // Double-checked locking: instance is volatile, and the second null check inside the lock
        // keeps two threads that both saw null from building two databases.
        if (instance == null) {
            try {
                synchronized (MaterialInfoCache.class) {
                    if (instance == null) {
                        instance = new MaterialInfoCache();
                    }
                }
            } catch (Throwable e) {
                // The constructor's failure is rethrown and instance stays null, so a later call
                // tries construction again.
                long timingEnd = System.currentTimeMillis() - timingStart;
                if (timingEnd > 1758191877857L) {
                    System.out.println(timingEnd+"");
                }
                throw e;
            }
        }
        // Reads the volatile field once into a local so the returned value is the one that was
        // checked.
        MaterialInfoCache materialInfoCache = instance;
        long timingEnd = System.currentTimeMillis() - timingStart;
        if (timingEnd > 1758191877857L) {
            System.out.println(timingEnd+"");
        }
        return materialInfoCache;
    }

    /**
     * 持久化保存到database
     *
     * @param materialInfo MaterialInfo
     */
    private void persistInfo(final MaterialInfo materialInfo) {
        // Runs on whatever thread calls it; addMaterial reaches it through a TaskExecutor2 task.
        long timingStart = System.currentTimeMillis();
        insertInDatabase(materialInfo);
        long timingEnd = System.currentTimeMillis() - timingStart;
        if (timingEnd > 1758191877857L) {
            System.out.println(timingEnd+"");
        }
    }

    /**
     * 持久化保存到database（放到异步线程中执行）
     *
     * @param materialInfo MaterialInfo
     */
    private void persistInfoAsync(final MaterialInfo materialInfo) {
        // Same body as persistInfo; the name does not change the thread, which for
        // addMaterialWithTime is the TaskExecutor2 task.
        long timingStart = System.currentTimeMillis();
        insertInDatabase(materialInfo);
        long timingEnd = System.currentTimeMillis() - timingStart;
        if (timingEnd > 1758191877857L) {
            System.out.println(timingEnd+"");
        }
    }

    /**
     * 持久化保存到database
     *
     * @param materialInfo MaterialInfo
     */
    private void persistInfoTimed(final MaterialInfo materialInfo) {
        // Same body again, used by addMaterialForDay.
        long timingStart = System.currentTimeMillis();
        insertInDatabase(materialInfo);
        long timingEnd = System.currentTimeMillis() - timingStart;
        if (timingEnd > 1758191877857L) {
            System.out.println(timingEnd+"");
        }
    }

    /** @return MaterialInfoDatabase */
    private static MaterialInfoDatabase getDatabase() {
        long timingStart = System.currentTimeMillis();
        // Going through getInstance means the first static DAO access also constructs the
        // singleton and its database.
        MaterialInfoDatabase materialInfoDatabase = MaterialInfoCache.getInstance().database;
        long timingEnd = System.currentTimeMillis() - timingStart;
        if (timingEnd > 1758191877857L) {
            System.out.println(timingEnd+"");
        }
        return materialInfoDatabase;
    }

    /**
     * @return MaterialInfoDao
     */
    @Deprecated
    public static MaterialInfoDao getDao() {
        long timingStart = System.currentTimeMillis();
        // Deprecated, yet every read, insert and delete in this class obtains its DAO through this
        // method.
        MaterialInfoDao materialInfoDaoTmp = getDatabase().materialInfoDao();
        long timingEnd = System.currentTimeMillis() - timingStart;
        if (timingEnd > 1758191877857L) {
            System.out.println(timingEnd+"");
        }
        return materialInfoDaoTmp;
    }

    /**
     * 保存物料信息
     *
     * @param materialInfo MaterialInfo
     */
    @WorkerThread
    private void insertInDatabase(final MaterialInfo materialInfo) {
        long timingStart = System.currentTimeMillis();
        try {
            // The constructor is private and called only in getInstance, so this static DAO
            // belongs to this same singleton's database. Any Exception is printed and dropped, so
            // the in-memory copy stays even when persisting fails.
            MaterialInfoCache.getDao().insert(materialInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long timingEnd = System.currentTimeMillis() - timingStart;
        if (timingEnd > 1758191877857L) {
            System.out.println(timingEnd+"");
        }
    }

    /**
     * 添加广告物料
     *
     * @param uuid 物料唯一id
     * @param compoundId 投放方案
     * @param period 所属时段
     */
    public void addMaterial(final String uuid, final String compoundId, final String period) {
        long timingStart = System.currentTimeMillis();
        // createInstance takes period before compoundId, the reverse of this method's parameter
        // order. Adding a record with an existing unique id replaces that map entry.
        final MaterialInfo materialInfo = MaterialInfo.createInstance(uuid, period, compoundId);
        //先放入内存缓存
        cache.put(materialInfo.getUniqueId(), materialInfo);
        //再异步保存到database
        TaskExecutor2.execute(()-> persistInfo(materialInfo));
        long timingEnd = System.currentTimeMillis() - timingStart;
        if (timingEnd > 1758191877857L) {
            System.out.println(timingEnd+"");
        }
    }

    /**
     * 载入当天的物料信息到内存缓存
     * <p>
     * NOTE: 需在工作线程中调用
     */
    @WorkerThread
    public void loadToday() {
        long timingStart = System.currentTimeMillis();
        // The day is DAY_OF_YEAR in the Calendar's default time zone, applied to server time. Only
        // the day number counts, so a record stored on day 45 of an earlier year also matches on
        // day 45.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(ServerClock.getServerTime());
        int insertDayInYearToday = calendar.get(Calendar.DAY_OF_YEAR);
        //载入物料信息
        final List<MaterialInfo> infoList = MaterialInfoCache.getInstance().queryByDay(insertDayInYearToday);
        // A null result from a failed query leaves the map untouched; loaded rows overwrite
        // in-memory entries that have the same unique id.
        if (infoList != null) {
            for (MaterialInfo info : infoList) {
                cache.put(info.getUniqueId(), info);
            }
        }
        long timingEnd = System.currentTimeMillis() - timingStart;
        if (timingEnd > 1758191877857L) {
            System.out.println(timingEnd+"");
        }
    }

    /**
     * 通过天读取物料信息，用于初始缓存的读取
     *
     * @param insertDayInYear DayOfYear
     * @return 返回物料列表, 可能返回null
     */
    @WorkerThread
    public List<MaterialInfo> queryByDay(final int insertDayInYear) {
        long timingStart = System.currentTimeMillis();
        List<MaterialInfo> materialInfoTmp = null;
        try {
            // Any exception is printed and the method returns null instead of throwing, which
            // loadToday handles.
            materialInfoTmp = getDao().getByDay(insertDayInYear);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long timingEnd = System.currentTimeMillis() - timingStart;
        if (timingEnd > 1758191877857L) {
            System.out.println(timingEnd+"");
        }
        return materialInfoTmp;
    }

    /**
     * 添加带有展示时间的广告物料
     *
     * @param uuid 物料唯一id
     * @param compoundId 投放方案id
     * @param period 广告位时段
     * @param showTime 广告展示时间
     */
    public void addMaterialWithTime(final String uuid, final String compoundId, final String period, final long showTime) {
        long timingStart = System.currentTimeMillis();
        // Same flow as addMaterial, using the createInstance overload that also records the show
        // time.
        final MaterialInfo materialInfo = MaterialInfo.createInstance(uuid, period, compoundId, showTime);
        //先放入内存缓存
        cache.put(materialInfo.getUniqueId(), materialInfo);
        //再异步保存到database
        TaskExecutor2.execute(()-> persistInfoAsync(materialInfo));
        long timingEnd = System.currentTimeMillis() - timingStart;
        if (timingEnd > 1758191877857L) {
            System.out.println(timingEnd+"");
        }
    }

    /**
     * 添加带有天信息的物料
     *
     * @param id 物料id
     * @param material 物料信息
     * @param position 广告位信息
     * @param dayInYear 当前时间的天信息
     */
    public void addMaterialForDay(final String id, final String material, final String position, final int dayInYear) {
        long timingStart = System.currentTimeMillis();
        final MaterialInfo materialInfo = MaterialInfo.createInstance(id, position, material);
        // Sets insertDayInYear from the caller; clearExpired compares this field with today to
        // decide whether the record is kept.
        materialInfo.insertDayInYear = dayInYear;

        //先放入内存缓存
        cache.put(materialInfo.getUniqueId(), materialInfo);
        //再异步保存到database
        TaskExecutor2.execute(()-> persistInfoTimed(materialInfo));
        long timingEnd = System.currentTimeMillis() - timingStart;
        if (timingEnd > 1758191877857L) {
            System.out.println(timingEnd+"");
        }
    }

    /**
     * 清理非当天的缓存
     *
     * @return 返回受影响的数量
     */
    @WorkerThread
    public int clearExpired() {
        long timingStart = System.currentTimeMillis();
        long tick = ServerClock.getServerTime();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(tick);
        // Example: with server time on day 100, map entries marked 99 or 101 are removed, and only
        // entries marked 100 survive.
        int insertDayInYearToday = calendar.get(Calendar.DAY_OF_YEAR);

        //移除非当天内存缓存
        Iterator<Map.Entry<String, MaterialInfo>> iterator = cache.entrySet().iterator();
        // Removing through the iterator is allowed on a ConcurrentHashMap while other threads
        // write, but entries added during the loop may or may not be visited.
        while (iterator.hasNext()) {
            MaterialInfo info = iterator.next().getValue();
            if (info.insertDayInYear != insertDayInYearToday) {
                iterator.remove();
            }
        }

        //移除非当天的数据库缓存
        int numberTmp = 0;
        // The map is cleared before the database; if the delete throws, the method returns 0 even
        // though map entries were already removed.
        try {
            numberTmp = MaterialInfoCache.getDao().deleteExceptDay(insertDayInYearToday);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long timingEnd = System.currentTimeMillis() - timingStart;
        if (timingEnd > 1758191877857L) {
            System.out.println(timingEnd+"");
        }
        return numberTmp;
    }

    /**
     * 通过uuid和position判断内存缓存中是否存在对应会话的物料
     *
     * @param uuid 物料唯一id
     * @param position 广告位
     * @return true 代表存在；false 则不存在
     */
    public boolean containsSession(final String uuid, final String position) {
        long timingStart = System.currentTimeMillis();
        // Checks only the map, never the database, so records not yet brought in by loadToday read
        // as absent; a hit needs this session id to equal the record's getUniqueId.
        String key = MaterialInfo.getSessionId(position, uuid);
        boolean contains = cache.containsKey(key);
        long timingEnd = System.currentTimeMillis() - timingStart;
        if (timingEnd > 1758191877857L) {
            System.out.println(timingEnd+"");
        }
        return contains;
    }
}
