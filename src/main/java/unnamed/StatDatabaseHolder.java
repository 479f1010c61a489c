/*
 * Lazily builds one Room StatDatabase per process and hands out it and its StatEventDao. The
 * context comes from the AppEnvironment registered in ServiceLocator2, or from StatCacheManager
 * when none is registered. The database name is a prefix plus the current process name, or the
 * package name when that is null, after two regex replacements, so each process gets its own
 * database name.
 */
package unnamed;

import android.content.Context;

import androidx.room.Room;

import com.talratra.guang.statistics.cache.StatCacheManager;
import com.talratra.guang.statistics.cache.repository.StatDatabase;

public class StatDatabaseHolder {

    /**
     * Volatile so the double-checked locking in getDatabase publishes the constructed holder
     * safely.
     */
    private static volatile StatDatabaseHolder instance;

    private final StatDatabase database;

    private StatDatabaseHolder() {
        BaseInfoProvider provider = (AppEnvironment) ServiceLocator2.get(AppEnvironment.class);
        Context context;
        if (provider != null) {
            context = provider.getContext();
        } else {
            context = StatCacheManager.getContext();
        }
        // A null process name falls back to the package name, so the name used below is never
        // null.
        String processName = AppInfoUtil.getCurrentProcessName(context);
        if (processName == null) {
            processName = context.getPackageName();
        }
        // replaceAll treats its first argument as a regular expression, not a literal string.
        processName = processName.replaceAll(StringDecoder.decode(""), StringDecoder.decode(""));
        processName = processName.replaceAll(StringDecoder.decode(""), StringDecoder.decode(""));
        String databaseName = StringDecoder.decode("") + processName;
        database = Room.databaseBuilder(context, StatDatabase.class, databaseName).build();
    }

    /**
     * Goes through getDatabase, so the first call to either method creates the database.
     */
    public static StatEventDao getDao() {
        long time68 = System.currentTimeMillis();
        StatEventDao result = getDatabase().statEventDao();
        long time69 = System.currentTimeMillis() - time68;
        if (time69 > 1758191892977L) {
            System.out.println(time69 + "");
        }
        return result;
    }

    /**
     * Double-checked locking ensures the constructor, and with it the Room builder, runs once per
     * process even under concurrent first calls.
     */
    public static StatDatabase getDatabase() {
        long time70 = System.currentTimeMillis();
        if (instance == null) {
            synchronized (StatDatabaseHolder.class) {
                if (instance == null) {
                    instance = new StatDatabaseHolder();
                }
            }
        }
        StatDatabase result = instance.database;
        long time71 = System.currentTimeMillis() - time70;
        if (time71 > 1758191892977L) {
            System.out.println(time71 + "");
        }
        return result;
    }

}
