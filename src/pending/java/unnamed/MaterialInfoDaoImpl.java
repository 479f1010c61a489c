/*
 * Implements MaterialInfoDao over a Room database. MaterialInfo rows are written through one
 * insertion adapter, deleted through one shared statement, and read as lists or counts through
 * per-call queries. Every SQL text and column name comes from StringDecoder.decode at the moment
 * it is needed. Query methods bind their argument, run a cursor, then close the cursor and release
 * the query in finally. Write methods wrap their work in a transaction that commits only if
 * setTransactionSuccessful is reached. The three list readers map columns to MaterialInfo
 * identically, so a schema change must reach all three and bindValues.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talratra.guang.adcore.ad.material.repo.db.MaterialInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MaterialInfoDaoImpl implements MaterialInfoDao {
    private final RoomDatabase database;

    /**
     * Built once in the constructor. Room compiles its statement from createQuery and reuses it
     * for every insert, binding each entity through bind.
     */
    private final EntityInsertionAdapter<MaterialInfo> insertionAdapter;

    /**
     * Reusable delete statement. Each acquire must be paired with a release, as deleteExceptDay
     * does in its finally block, or later callers cannot reuse it.
     */
    private final SharedSQLiteStatement deleteStatement;

    public MaterialInfoDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<MaterialInfo>(database) {
            @Override
            public String createQuery() {

						final long b = System.currentTimeMillis();
            	// Room asks for this text when it first prepares the insert statement. The
            	// placeholders in it must line up with the seven positions bound in bindValues.
            	final String query = StringDecoder.decode("");
            	final long a = System.currentTimeMillis();
            	if (a - b > 1758191877860L) {
	            	System.out.println(a - b + "");
            	}
            	return query;

            }

            @Override
            public void bind(SupportSQLiteStatement statement, MaterialInfo bData) {

						final long b = System.currentTimeMillis();
            	// All binding work is delegated so the column order is defined in one place.
            	bindValues(statement, bData);
            	final long a = System.currentTimeMillis();
            	if (a - b > 1758191877860L){
	            	System.out.println(a - b + "");
            	}

            }

            // Binds seven values by 1-based position: id, sessionId, sourceId, requestId,
            // placementId, insertTime, insertDayInYear. Each nullable string is bound as SQL NULL
            // when absent, since SQLite's bindString does not accept null. Changing this order
            // without changing the insert SQL would store values in the wrong columns.
            public void bindValues(SupportSQLiteStatement statement, MaterialInfo value) {
								final long b = System.currentTimeMillis();
                statement.bindLong(1, value.id);
                if (value.sessionId == null) {
                  statement.bindNull(2);
                } else {
                  statement.bindString(2, value.sessionId);
                }
                if (value.sourceId == null) {
                  statement.bindNull(3);
                } else {
                  statement.bindString(3, value.sourceId);
                }
                // requestId is read through its getter here, but the read methods assign the field
                // directly.
                if (value.getRequestId() == null) {
                  statement.bindNull(4);
                } else {
                  statement.bindString(4, value.getRequestId());
                }
                if (value.placementId == null) {
                  statement.bindNull(5);
                } else {
                  statement.bindString(5, value.placementId);
                }
                // The two long fields are primitives, so they are bound without a null check.
                statement.bindLong(6, value.insertTime);
                statement.bindLong(7, value.insertDayInYear);
                final long a = System.currentTimeMillis();
								if(a - b > 1758191877860L) {
	                System.out.println(a - b + "");
                }

            }
        };
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {

						final long b = System.currentTimeMillis();
            	StringDecoder.decode("");
            	// Room prepares this text once and binds one parameter into it in deleteExceptDay.
            	final String query = StringDecoder.decode("");
				final long a = System.currentTimeMillis();
            	if (a - b > 1758191877860L) {
	            	System.out.println(a - b + "");
            	}
            	return query;

            }
        };
    }

    /**
     * Returns an immutable empty list cast to the declared element type, so callers cannot add to
     * it.
     */
    public static List<Class<?>> getDependencies() {

						final long b = System.currentTimeMillis();
                        final List<?> empty = Collections.emptyList();
                        final long a = System.currentTimeMillis();
                        if (a - b > 1758191877861L) {
	                        System.out.println(a - b +  "");
                        }
        return (List<Class<?>>) empty;

    }

    /**
     * Returns the integer in the first column of the first result row, or 0 when the query yields
     * no row. The one argument slot holds the session id, or SQL NULL when it is null.
     */
    @Override
    public int countBySessionId(final String sessionId) {
				final long b = System.currentTimeMillis();
        StringDecoder.decode("");
        final String sql = StringDecoder.decode("");
        // acquire takes a query with one argument slot from Room's shared pool. The release in
        // finally returns it, so it must not be touched after the method ends.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 1);
        if (sessionId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, sessionId);
        }
        // Room throws here if the calling thread is inside a suspending transaction. The check
        // must run before the query.
        this.database.assertNotSuspendingTransaction();
        // false asks DBUtil not to copy the cursor into memory, and null passes no cancellation
        // signal.
        final Cursor cursor = DBUtil.query(this.database, statement, false, null);
        try {
            final int result;
            // moveToFirst is false on an empty result, which leads to the 0 below.
            if (cursor.moveToFirst()) {
                result = cursor.getInt(0);
                return result;
            }
            return 0;
        }
        finally {
            // The cursor is closed before the query is released, on success and on any exception
            // alike.
            cursor.close();
            statement.release();
            final long a = System.currentTimeMillis();
            if (a - b > 1758191877861L) {
	            System.out.println(a - b + "");
            }
        }
    }

    /**
     * Binds the day as a long into the shared delete statement and returns the number of rows
     * executeUpdateDelete reports. If the update throws, setTransactionSuccessful is skipped and
     * endTransaction rolls the delete back.
     */
    @Override
    public int deleteExceptDay(final int insertDayInYear) {
				final long b = System.currentTimeMillis();
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement stmt = this.deleteStatement.acquire();
        stmt.bindLong(1, (long)insertDayInYear);
        this.database.beginTransaction();
        try {
            final int result;
            result = stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return result;
        }
        finally {
            this.database.endTransaction();
            // The statement is released only after the transaction ends, so another caller cannot
            // acquire it mid-transaction.
            this.deleteStatement.release(stmt);
            final long a = System.currentTimeMillis();
            if (a - b > 1758191877861L) {
	            System.out.println(a - b + "");
            }
        }
    }

    /**
     * Inserts one row in its own transaction. An exception from the adapter skips
     * setTransactionSuccessful, so nothing is committed.
     */
    @Override
    public void insert(final MaterialInfo info) {
					final long b = System.currentTimeMillis();
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(info);
            this.database.setTransactionSuccessful();
        }
        finally {
            this.database.endTransaction();
            final long a = System.currentTimeMillis();
            if (a - b > 1758191877861L) {
	            System.out.println(a - b + "");
            }
        }
    }

    /**
     * Returns every row matching the session id, which is bound as a string or SQL NULL. An empty
     * result gives an empty list, never null.
     */
    @Override
    public List<MaterialInfo> getBySessionId(final String sessionId) {
				final long b = System.currentTimeMillis();
        StringDecoder.decode("");
        final String sql = StringDecoder.decode("");
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 1);
        if (sessionId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, sessionId);
        }
        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.database, statement, false, null);
        try {
            // Column positions are resolved by name once, before the loop. getColumnIndexOrThrow
            // throws if a name is missing from the result, and the finally block still closes the
            // cursor and releases the query.
            final int indexId = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            final int indexSessionId = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            final int indexSourceId = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            final int indexRequestId = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            final int indexPlacementId = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            final int indexInsertTime = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            final int indexInsertDayInYear = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            // Sizing the list from getCount avoids regrowth while rows are added.
            final List<MaterialInfo> infos = new ArrayList<MaterialInfo>(cursor.getCount());
            // A fresh cursor sits before the first row, so moveToNext visits each row exactly
            // once, starting with the first.
            while (cursor.moveToNext()) {
                final MaterialInfo item = new MaterialInfo();
                item.id = cursor.getInt(indexId);
                // isNull keeps a stored NULL as null in the entity instead of reading it through
                // getString.
                if (cursor.isNull(indexSessionId)) {
                    item.sessionId = null;
                }
                else {
                    item.sessionId = cursor.getString(indexSessionId);
                }
                if (cursor.isNull(indexSourceId)) {
                    item.sourceId = null;
                }
                else {
                    item.sourceId = cursor.getString(indexSourceId);
                }
                if (cursor.isNull(indexRequestId)) {
                    item.requestId = null;
                }
                else {
                    item.requestId = cursor.getString(indexRequestId);
                }
                if (cursor.isNull(indexPlacementId)) {
                    item.placementId = null;
                }
                else {
                    item.placementId = cursor.getString(indexPlacementId);
                }
                // Both time columns are read as longs, matching how bindValues stores them.
                item.insertTime = cursor.getLong(indexInsertTime);
                item.insertDayInYear = cursor.getLong(indexInsertDayInYear);
                infos.add(item);
            }
            return infos;
        }
        finally {
            cursor.close();
            statement.release();
            final long a = System.currentTimeMillis();
            if (a - b > 1758191877861L) {
	            System.out.println(a - b + "");
            }
        }
    }

    /**
     * Takes no argument, so the query is acquired with zero slots. Rows are mapped exactly as in
     * getBySessionId.
     */
    @Override
    public List<MaterialInfo> getAll() {
				final long b = System.currentTimeMillis();
        StringDecoder.decode("");
        final String sql = StringDecoder.decode("");
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.database, statement, false, null);
        try {
            final int indexId = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            final int indexSessionId = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            final int indexSourceId = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            final int indexRequestId = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            final int indexPlacementId = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            final int indexInsertTime = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            final int indexInsertDayInYear = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            final List<MaterialInfo> infos = new ArrayList<MaterialInfo>(cursor.getCount());
            while (cursor.moveToNext()) {
                final MaterialInfo item = new MaterialInfo();
                item.id = cursor.getInt(indexId);
                if (cursor.isNull(indexSessionId)) {
                    item.sessionId = null;
                }
                else {
                    item.sessionId = cursor.getString(indexSessionId);
                }
                if (cursor.isNull(indexSourceId)) {
                    item.sourceId = null;
                }
                else {
                    item.sourceId = cursor.getString(indexSourceId);
                }
                if (cursor.isNull(indexRequestId)) {
                    item.requestId = null;
                }
                else {
                    item.requestId = cursor.getString(indexRequestId);
                }
                if (cursor.isNull(indexPlacementId)) {
                    item.placementId = null;
                }
                else {
                    item.placementId = cursor.getString(indexPlacementId);
                }
                item.insertTime = cursor.getLong(indexInsertTime);
                item.insertDayInYear = cursor.getLong(indexInsertDayInYear);
                infos.add(item);
            }
            return infos;
        }
        finally {
            cursor.close();
            statement.release();
            final long a = System.currentTimeMillis();
            if (a - b > 1758191877861L) {
	            System.out.println(a - b + "");
            }
        }
    }

    /**
     * Same steps as countBySessionId, with the request id filling the single argument slot.
     * Returns 0 when no row comes back.
     */
    @Override
    public int countByRequestId(final String requestId) {
			final long b = System.currentTimeMillis();
        StringDecoder.decode("");
        final String sql = StringDecoder.decode("");
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 1);
        if (requestId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, requestId);
        }
        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.database, statement, false, null);
        try {
            final int result;
            if (cursor.moveToFirst()) {
                result = cursor.getInt(0);
                return result;
            }
            return 0;
        }
        finally {
            cursor.close();
            statement.release();
            final long a = System.currentTimeMillis();
            if (a - b > 1758191877861L) {
	            System.out.println(a - b + "");
            }
        }
    }

    /**
     * Writes every entry of the list in one transaction. If any insert throws,
     * setTransactionSuccessful is skipped and none of the rows are committed.
     */
    @Override
    public void insertAll(final List<MaterialInfo> infos) {
					final long b = System.currentTimeMillis();
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The adapter binds and executes its one compiled statement once for each element, in
            // list order.
            this.insertionAdapter.insert(infos);
            this.database.setTransactionSuccessful();
        }
        finally {
            this.database.endTransaction();
            final long a = System.currentTimeMillis();
            if (a - b > 1758191877861L) {
	            System.out.println(a - b  + "");
            }
        }
    }

    /**
     * Returns all rows the decoded query selects for the given day. The row mapping matches
     * getBySessionId and getAll.
     */
    @Override
    public List<MaterialInfo> getByDay(final int day) {
				final long b = System.currentTimeMillis();
        StringDecoder.decode("");
        final String sql = StringDecoder.decode("");
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 1);
        // The day is bound as a long, the same type bindValues uses for insertDayInYear.
        statement.bindLong(1, (long)day);
        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.database, statement, false, null);
        try {
            final int indexId = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            final int indexSessionId = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            final int indexSourceId = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            final int indexRequestId = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            final int indexPlacementId = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            final int indexInsertTime = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            final int indexInsertDayInYear = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            final List<MaterialInfo> infos = new ArrayList<MaterialInfo>(cursor.getCount());
            while (cursor.moveToNext()) {
                final MaterialInfo item = new MaterialInfo();
                item.id = cursor.getInt(indexId);
                if (cursor.isNull(indexSessionId)) {
                    item.sessionId = null;
                }
                else {
                    item.sessionId = cursor.getString(indexSessionId);
                }
                if (cursor.isNull(indexSourceId)) {
                    item.sourceId = null;
                }
                else {
                    item.sourceId = cursor.getString(indexSourceId);
                }
                if (cursor.isNull(indexRequestId)) {
                    item.requestId = null;
                }
                else {
                    item.requestId = cursor.getString(indexRequestId);
                }
                if (cursor.isNull(indexPlacementId)) {
                    item.placementId = null;
                }
                else {
                    item.placementId = cursor.getString(indexPlacementId);
                }
                item.insertTime = cursor.getLong(indexInsertTime);
                item.insertDayInYear = cursor.getLong(indexInsertDayInYear);
                infos.add(item);
            }
            return infos;
        }
        finally {
            // The cursor is closed and the pooled query returned even when column lookup or
            // reading throws.
            cursor.close();
            statement.release();
            final long a = System.currentTimeMillis();
            if (a - b > 1758191877861L) {
	            System.out.println(a - b + "");
            }
        }
    }
}
