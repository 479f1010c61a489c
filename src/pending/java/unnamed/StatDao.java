/*
 * Data access object for cached Stat records, implementing StatCacheDao on top of a RoomDatabase.
 * The constructor builds three reusable pieces: an insertion adapter that binds a Stat's seven
 * fields to statement slots, and two shared statements whose SQL text comes from StringDecoder.
 * Each write method asserts that no suspending transaction is active, begins a transaction,
 * executes, marks it successful, and ends it in finally, so a thrown error rolls back. The read
 * methods acquire a RoomSQLiteQuery, run it through DBUtil.query, read the cursor, and close and
 * release both in finally. The id-list methods build one placeholder per id and bind the ids by
 * position.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class StatDao implements StatCacheDao {
    /**
     * Every method runs against this database, and its transaction calls wrap each write.
     */
    private final RoomDatabase db;
    /**
     * Binds Stat fields and runs the insert SQL; insert and insertAll both go through it.
     */
    private final EntityInsertionAdapter<Stat> insertionAdapter;
    /**
     * Reused statement for deleteUploaded; each acquire must be paired with a release so the
     * cached statement can be handed out again.
     */
    private final SharedSQLiteStatement deleteUploadedStatement;
    /**
     * Reused statement for clearAll, with the same acquire and release pairing as
     * deleteUploadedStatement.
     */
    private final SharedSQLiteStatement clearAllStatement;

    public StatDao(RoomDatabase database) {
        db = database;
        insertionAdapter = new EntityInsertionAdapter(database) {
            /**
             * 按列顺序绑定 Stat 的各字段
             */
            public void bindStat(SupportSQLiteStatement statement, Stat stat) {
                long start = System.currentTimeMillis();
                // Slots run from 1 to 7 in this order: id, sessionId, eventName, content,
                // statCacheTime, uploadEnable, uploadSuccess. The column list in the insert SQL
                // must follow the same order.
                statement.bindLong(1, stat.id);
                String sessionId = stat.sessionId;
                // Null strings must be bound with bindNull, so each nullable text field branches
                // on null.
                if (sessionId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, sessionId);
                }
                String eventName = stat.eventName;
                if (eventName == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, eventName);
                }
                String content = stat.content;
                if (content == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, content);
                }
                statement.bindLong(5, stat.statCacheTime);
                // Booleans are stored as 1 or 0; getPendingStats reads any nonzero value back as
                // true.
                statement.bindLong(6, (long) (stat.uploadEnable ? 1 : 0));
                statement.bindLong(7, (long) (stat.uploadSuccess ? 1 : 0));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1758191892975L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                long start = System.currentTimeMillis();
                bindStat(statement, (Stat) entity);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1758191892975L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public String createQuery() {
                long start = System.currentTimeMillis();
                String query = StringDecoder.decode("");
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1758191892975L) {
                    System.out.println(elapsed + "");
                }
                return query;
            }
        };
        deleteUploadedStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                long start = System.currentTimeMillis();
                StringDecoder.decode("");
                String query = StringDecoder.decode("");
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1758191892976L) {
                    System.out.println(elapsed + "");
                }
                return query;
            }
        };
        clearAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                long start = System.currentTimeMillis();
                StringDecoder.decode("");
                String query = StringDecoder.decode("");
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1758191892976L) {
                    System.out.println(elapsed + "");
                }
                return query;
            }
        };
    }

    /**
     * Reports no type converters, since the fields bound here are longs, booleans stored as longs,
     * or strings; the returned empty list cannot be modified.
     */
    public static List<Class<?>> getRequiredConverters() {
        long start = System.currentTimeMillis();
        List<Class<?>> list = Collections.emptyList();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1758191892976L) {
            System.out.println(elapsed + "");
        }
        return list;
    }

    /**
     * 统计，返回查询结果第一行第一列的值
     */
    @Override
    public int countNotUploaded() {
        long start = System.currentTimeMillis();
        StringDecoder.decode("");
        String sql = StringDecoder.decode("");
        // Stays 0 when the result has no rows.
        int count = 0;
        // The query declares 0 bind arguments.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 0);
        // This Room guard runs before the query, so a call made inside a suspending transaction
        // fails before anything executes.
        db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(db, query, false, null);
        try {
            if (cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }
        } finally {
            // The cursor is closed and the query released even if reading throws; once released,
            // the query returns to Room's pool and must not be reused.
            cursor.close();
            query.release();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1758191892976L) {
                System.out.println(elapsed + "");
            }
        }
        return count;
    }

    @Override
    public void deleteUploaded() {
        long start = System.currentTimeMillis();
        db.assertNotSuspendingTransaction();
        // The statement is acquired before the try and released in finally, so the acquire is
        // matched even when the update throws.
        SupportSQLiteStatement statement = deleteUploadedStatement.acquire();
        db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            // Ending the transaction without a prior setTransactionSuccessful rolls it back, which
            // is what happens when executeUpdateDelete throws.
            db.endTransaction();
            deleteUploadedStatement.release(statement);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1758191892976L) {
                System.out.println(elapsed + "");
            }
        }
    }

    /**
     * insert
     * @param stat stat
     */
    @Override
    public void insert(Stat stat) {
        long start = System.currentTimeMillis();
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // Because the insert runs inside a transaction, a failed insert leaves nothing
            // written.
            insertionAdapter.insert(stat);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1758191892976L) {
                System.out.println(elapsed + "");
            }
        }
    }

    @Override
    public void markUploaded(List<String> ids) {
        long start = System.currentTimeMillis();
        db.assertNotSuspendingTransaction();
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append(StringDecoder.decode(""));
        // One placeholder is added per id. For three ids the builder gets three comma-separated
        // question marks between the two decoded SQL pieces, and the loop then binds slots 1, 2
        // and 3 in list order.
        StringUtil.appendPlaceholders(builder, ids.size());
        String sql = builder.append(StringDecoder.decode("")).toString();
        // A new statement is compiled on every call because the SQL text changes with the list
        // length.
        SupportSQLiteStatement statement = db.compileStatement(sql);
        int index = 1;
        for (String id : ids) {
            // A null id is bound as SQL NULL rather than skipped, which keeps each position lined
            // up with its placeholder.
            if (id == null) {
                statement.bindNull(index);
            } else {
                statement.bindString(index, id);
            }
            index++;
        }
        db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1758191892976L) {
                System.out.println(elapsed + "");
            }
        }
    }

    @Override
    public void resetUploadFlag(List<String> ids) {
        long start = System.currentTimeMillis();
        db.assertNotSuspendingTransaction();
        StringBuilder builder = StringUtil.newStringBuilder();
        // Builds and binds its statement the same way as markUploaded, using its own SQL pieces
        // around the placeholders.
        builder.append(StringDecoder.decode(""));
        StringUtil.appendPlaceholders(builder, ids.size());
        String sql = builder.append(StringDecoder.decode("")).toString();
        SupportSQLiteStatement statement = db.compileStatement(sql);
        int index = 1;
        for (String id : ids) {
            if (id == null) {
                statement.bindNull(index);
            } else {
                statement.bindString(index, id);
            }
            index++;
        }
        db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1758191892976L) {
                System.out.println(elapsed + "");
            }
        }
    }

    /**
     * 批量插入
     * @param stats stats
     */
    @Override
    public void insertAll(List<Stat> stats) {
        long start = System.currentTimeMillis();
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // The whole list goes in under one transaction, so if any row fails, the rows already
            // inserted are rolled back when endTransaction runs.
            insertionAdapter.insert(stats);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1758191892976L) {
                System.out.println(elapsed + "");
            }
        }
    }

    @Override
    public void deleteByIds(List<String> ids) {
        long start = System.currentTimeMillis();
        db.assertNotSuspendingTransaction();
        // Uses the same placeholder pattern as markUploaded; the list is sized once and then
        // iterated, so it must not change between those two steps.
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append(StringDecoder.decode(""));
        StringUtil.appendPlaceholders(builder, ids.size());
        String sql = builder.append(StringDecoder.decode("")).toString();
        SupportSQLiteStatement statement = db.compileStatement(sql);
        int index = 1;
        for (String id : ids) {
            if (id == null) {
                statement.bindNull(index);
            } else {
                statement.bindString(index, id);
            }
            index++;
        }
        db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1758191892976L) {
                System.out.println(elapsed + "");
            }
        }
    }

    @Override
    public List<Stat> getPendingStats() {
        long start = System.currentTimeMillis();
        StringDecoder.decode("");
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(StringDecoder.decode(""),
                0);
        db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(db, query, false, null);
        List<Stat> list;
        try {
            // Column indexes are looked up by name once, before the loop; getColumnIndexOrThrow
            // throws IllegalArgumentException if a name is missing from the result.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int sessionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int eventNameIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                    StringDecoder.decode(""));
            int contentIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int statCacheTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int uploadEnableIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int uploadSuccessIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            // getCount is used only as the initial capacity; an empty result yields an empty list,
            // never null.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                Stat stat = new Stat();
                stat.id = cursor.getInt(idIndex);
                if (cursor.isNull(sessionIdIndex)) {
                    stat.sessionId = null;
                } else {
                    stat.sessionId = cursor.getString(sessionIdIndex);
                }
                if (cursor.isNull(eventNameIndex)) {
                    stat.eventName = null;
                } else {
                    stat.eventName = cursor.getString(eventNameIndex);
                }
                if (cursor.isNull(contentIndex)) {
                    stat.content = null;
                } else {
                    stat.content = cursor.getString(contentIndex);
                }
                stat.statCacheTime = cursor.getLong(statCacheTimeIndex);
                // Any nonzero integer becomes true, matching the 1 or 0 written by bindStat.
                stat.uploadEnable = cursor.getInt(uploadEnableIndex) != 0;
                stat.uploadSuccess = cursor.getInt(uploadSuccessIndex) != 0;
                list.add(stat);
            }
        } finally {
            // The cursor is closed and the query returned to Room's pool whether or not mapping
            // succeeded.
            cursor.close();
            query.release();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1758191892976L) {
                System.out.println(elapsed + "");
            }
        }
        return list;
    }

    @Override
    public void clearAll() {
        long start = System.currentTimeMillis();
        db.assertNotSuspendingTransaction();
        // Follows the same acquire, transaction and release order as deleteUploaded, with its own
        // shared statement.
        SupportSQLiteStatement statement = clearAllStatement.acquire();
        db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            clearAllStatement.release(statement);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1758191892976L) {
                System.out.println(elapsed + "");
            }
        }
    }
}
