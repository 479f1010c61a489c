/*
 * Reads and writes per-day learning records of DayLearnIdiomPoemEntity, each made of five long
 * columns, through Room on the RoomDatabase given to the constructor. The constructor builds one
 * insertion adapter and two shared update statements, and every SQL text and column name comes
 * from StringDecoder.decode. Insert and both updates run as suspending calls through
 * CoroutinesRoom.execute, each in its own transaction. getByDate reads at most one row the same
 * way, while getRecentSevenDays returns LiveData that reruns its query whenever the observed table
 * changes. Shared statements are acquired and released in pairs so they can be reused across
 * calls.
 */
package unnamed;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torrerix.education.data.DayLearnIdiomPoemEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DayLearnIdiomPoemDaoImpl implements DayLearnDao {
  // Database that owns every query, transaction and invalidation tracker here; the adapter and
  // shared statements are bound to it at construction.
  private final RoomDatabase __db;

  // Turns an entity into one inserted row; its bind fills placeholders 1 to 5 in a fixed order
  // that must match the column order of the insert SQL.
  private final EntityInsertionAdapter<DayLearnIdiomPoemEntity> __insertionAdapterOfDayLearnIdiomPoemEntity;

  // Single compiled update reused across calls; acquire hands out the cached statement while it is
  // free, and each acquire here is paired with a release in a finally block.
  private final SharedSQLiteStatement __preparedStmtOfUpdateCounts;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLearnTime;

  public DayLearnIdiomPoemDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDayLearnIdiomPoemEntity = new EntityInsertionAdapter<DayLearnIdiomPoemEntity>(__db) {
      @Override
      public String createQuery() {
        return StringDecoder.decode("");
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DayLearnIdiomPoemEntity value) {
        // Placeholder order is id, dayLearnLong, dayLearnPoem, dayLearnIdiom, date; since all are
        // longs, swapping two binds would store values in the wrong columns with no error.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getDayLearnLong());
        stmt.bindLong(3, value.getDayLearnPoem());
        stmt.bindLong(4, value.getDayLearnIdiom());
        stmt.bindLong(5, value.getDate());
      }
    };
    this.__preparedStmtOfUpdateCounts = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        StringDecoder.decode("");
        final String _query = StringDecoder.decode("");
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLearnTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        StringDecoder.decode("");
        final String _query = StringDecoder.decode("");
        return _query;
      }
    };
  }

  @Override
  public Object insert2(final DayLearnIdiomPoemEntity item,
      final Continuation<? super Unit> continuation) {
    // The true argument makes CoroutinesRoom run the callable as a transaction; the returned
    // Object is the suspend result, Unit once the row is written.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If insert throws, setTransactionSuccessful is skipped, so endTransaction in finally
        // rolls the insert back and the exception reaches the caller.
        __db.beginTransaction();
        try {
          __insertionAdapterOfDayLearnIdiomPoemEntity.insert(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateLearnTime(final long timeType, final long count,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Binds timeType to placeholder 1 and count to placeholder 2 before the transaction
        // starts; the next call rebinds both on whatever statement it acquires.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLearnTime.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, timeType);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, count);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Release follows endTransaction and also runs on failure, so the shared statement is
          // freed for the next caller in every case.
          __preparedStmtOfUpdateLearnTime.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object updateCounts(final long idiomCnt, final long poemCnt, final long date,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCounts.acquire();
        int _argIndex = 1;
        // Placeholder 1 takes poemCnt and placeholder 2 takes idiomCnt, the reverse of the
        // parameter order, with date last.
        _stmt.bindLong(_argIndex, poemCnt);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, idiomCnt);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, date);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateCounts.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getByDate(final long date,
      final Continuation<? super DayLearnIdiomPoemEntity> continuation) {
    StringDecoder.decode("");
    final String _sql = StringDecoder.decode("");
    // Pooled query sized for one argument, the date; it is released in the callable's finally
    // block, so each getByDate call runs it once.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, date);
    // Lets cancellation of the calling coroutine cancel the running query; the false below means
    // no transaction is opened for this read.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<DayLearnIdiomPoemEntity>() {
      @Override
      public DayLearnIdiomPoemEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each lookup throws IllegalArgumentException if the result lacks the named column, so a
          // schema mismatch fails before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfDayLearnLong = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfDayLearnPoem = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfDayLearnIdiom = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final DayLearnIdiomPoemEntity _result;
          // Only the first row is mapped: no match yields null rather than an exception, and
          // further rows for the same date are ignored.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpDayLearnLong;
            _tmpDayLearnLong = _cursor.getLong(_cursorIndexOfDayLearnLong);
            final long _tmpDayLearnPoem;
            _tmpDayLearnPoem = _cursor.getLong(_cursorIndexOfDayLearnPoem);
            final long _tmpDayLearnIdiom;
            _tmpDayLearnIdiom = _cursor.getLong(_cursorIndexOfDayLearnIdiom);
            final long _tmpDate;
            _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            _result = new DayLearnIdiomPoemEntity(_tmpId,_tmpDayLearnLong,_tmpDayLearnPoem,_tmpDayLearnIdiom,_tmpDate);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public LiveData<List<DayLearnIdiomPoemEntity>> getRecentSevenDays(final long date) {
    StringDecoder.decode("");
    final String _sql = StringDecoder.decode("");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, date);
    // The LiveData reruns call whenever the invalidation tracker reports a change to the listed
    // table while it has active observers, so the statement must stay alive across runs.
    return __db.getInvalidationTracker().createLiveData(new String[]{StringDecoder.decode("")}, false, new Callable<List<DayLearnIdiomPoemEntity>>() {
      @Override
      public List<DayLearnIdiomPoemEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfDayLearnLong = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfDayLearnPoem = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfDayLearnIdiom = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          // getCount presizes the list; an empty result gives an empty list, never null, and rows
          // keep cursor order.
          final List<DayLearnIdiomPoemEntity> _result = new ArrayList<DayLearnIdiomPoemEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DayLearnIdiomPoemEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpDayLearnLong;
            _tmpDayLearnLong = _cursor.getLong(_cursorIndexOfDayLearnLong);
            final long _tmpDayLearnPoem;
            _tmpDayLearnPoem = _cursor.getLong(_cursorIndexOfDayLearnPoem);
            final long _tmpDayLearnIdiom;
            _tmpDayLearnIdiom = _cursor.getLong(_cursorIndexOfDayLearnIdiom);
            final long _tmpDate;
            _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            _item = new DayLearnIdiomPoemEntity(_tmpId,_tmpDayLearnLong,_tmpDayLearnPoem,_tmpDayLearnIdiom,_tmpDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run; the statement is kept for the next rerun.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // No type converters are needed because every column maps to a primitive long.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
