package unnamed;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torrerix.education.data.ExtraTodoEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ExtraTodoDaoImpl implements ExtraTodoDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<ExtraTodoEntity> __insertionAdapterOfExtraTodoEntity;
    private final EntityDeletionOrUpdateAdapter<ExtraTodoEntity> __deletionAdapterOfExtraTodoEntity;
    private final EntityDeletionOrUpdateAdapter<ExtraTodoEntity> __updateAdapterOfExtraTodoEntity;

    public ExtraTodoDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfExtraTodoEntity = new EntityInsertionAdapter<ExtraTodoEntity>(__db) {
            @Override
            public String createQuery() {
                return StringDecoder.decode("");
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ExtraTodoEntity entity) {
                statement.bindLong(1, entity.getId());
                if (entity.getTitle() == null) {
                    statement.bindNull('\u0002');
                } else {
                    statement.bindString('\u0002', entity.getTitle());
                }

                if (entity.getPlace() == null) {
                    statement.bindNull('\u0003');
                } else {
                    statement.bindString('\u0003', entity.getPlace());
                }

                statement.bindLong(4, entity.getStartMillis());
                statement.bindLong(5, entity.getEndMillis());
                if (entity.getDescription() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getDescription());
                }

                statement.bindLong(7, entity.getCreatedAt());
                statement.bindLong(8, entity.getUpdatedAt());
            }
        };
        this.__deletionAdapterOfExtraTodoEntity = new EntityDeletionOrUpdateAdapter<ExtraTodoEntity>(__db) {
            @Override
            public String createQuery() {
                return StringDecoder.decode("");
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ExtraTodoEntity entity) {
                statement.bindLong(1, entity.getId());
            }
        };
        this.__updateAdapterOfExtraTodoEntity = new EntityDeletionOrUpdateAdapter<ExtraTodoEntity>(__db) {
            @Override
            public String createQuery() {
                return StringDecoder.decode("");
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ExtraTodoEntity entity) {
                statement.bindLong(1, entity.getId());
                if (entity.getTitle() == null) {
                    statement.bindNull('\u0002');
                } else {
                    statement.bindString('\u0002', entity.getTitle());
                }

                if (entity.getPlace() == null) {
                    statement.bindNull('\u0003');
                } else {
                    statement.bindString('\u0003', entity.getPlace());
                }

                statement.bindLong(4, entity.getStartMillis());
                statement.bindLong(5, entity.getEndMillis());
                if (entity.getDescription() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getDescription());
                }

                statement.bindLong(7, entity.getCreatedAt());
                statement.bindLong(8, entity.getUpdatedAt());
                // The trailing id is the WHERE argument of the update statement
                statement.bindLong(9, entity.getId());
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    public static EntityDeletionOrUpdateAdapter access$getUpdateAdapter$p(ExtraTodoDaoImpl dao) {
        return dao.__updateAdapterOfExtraTodoEntity;
    }

    public static RoomDatabase access$getDatabase$p(ExtraTodoDaoImpl dao) {
        return dao.__db;
    }

    public static EntityInsertionAdapter access$getInsertionAdapter$p(ExtraTodoDaoImpl dao) {
        return dao.__insertionAdapterOfExtraTodoEntity;
    }

    public static EntityDeletionOrUpdateAdapter access$getDeletionAdapter$p(ExtraTodoDaoImpl dao) {
        return dao.__deletionAdapterOfExtraTodoEntity;
    }

    @Override
    public Object deleteTodo(final ExtraTodoEntity todo, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                ExtraTodoDaoImpl.access$getDatabase$p(ExtraTodoDaoImpl.this).beginTransaction();

                try {
                    ExtraTodoDaoImpl.access$getDeletionAdapter$p(ExtraTodoDaoImpl.this).handle(todo);
                    ExtraTodoDaoImpl.access$getDatabase$p(ExtraTodoDaoImpl.this).setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ExtraTodoDaoImpl.access$getDatabase$p(ExtraTodoDaoImpl.this).endTransaction();
                }

            }
        }, continuation);
    }

    @Override
    public Object updateTodo(final ExtraTodoEntity todo, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                ExtraTodoDaoImpl.access$getDatabase$p(ExtraTodoDaoImpl.this).beginTransaction();

                try {
                    ExtraTodoDaoImpl.access$getUpdateAdapter$p(ExtraTodoDaoImpl.this).handle(todo);
                    ExtraTodoDaoImpl.access$getDatabase$p(ExtraTodoDaoImpl.this).setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ExtraTodoDaoImpl.access$getDatabase$p(ExtraTodoDaoImpl.this).endTransaction();
                }

            }
        }, continuation);
    }

    @Override
    public Object insertTodo(final ExtraTodoEntity todo, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                ExtraTodoDaoImpl.access$getDatabase$p(ExtraTodoDaoImpl.this).beginTransaction();

                try {
                    ExtraTodoDaoImpl.access$getInsertionAdapter$p(ExtraTodoDaoImpl.this).insert(todo);
                    ExtraTodoDaoImpl.access$getDatabase$p(ExtraTodoDaoImpl.this).setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ExtraTodoDaoImpl.access$getDatabase$p(ExtraTodoDaoImpl.this).endTransaction();
                }

            }
        }, continuation);
    }

    @Override
    public LiveData<List<ExtraTodoEntity>> getTodosInRangeLive(final long from, final long to) {
        String _sql = StringDecoder.decode("");
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, to);
        ++_argIndex;
        _statement.bindLong(_argIndex, from);
        return this.__db.getInvalidationTracker().createLiveData(new String[]{StringDecoder.decode("")}, false, new Callable<List<ExtraTodoEntity>>() {
            @Override
            public List<ExtraTodoEntity> call() throws Exception {
                Cursor _cursor = DBUtil.query(ExtraTodoDaoImpl.access$getDatabase$p(ExtraTodoDaoImpl.this), _statement, false, (CancellationSignal)null);

                List<ExtraTodoEntity> _result;
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    int _cursorIndexOfPlace = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    int _cursorIndexOfStartMillis = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    int _cursorIndexOfEndMillis = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    _result = new ArrayList<>(_cursor.getCount());

                    while(_cursor.moveToNext()) {
                        long _tmpId = _cursor.getLong(_cursorIndexOfId);
                        String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }

                        String _tmpPlace;
                        if (_cursor.isNull(_cursorIndexOfPlace)) {
                            _tmpPlace = null;
                        } else {
                            _tmpPlace = _cursor.getString(_cursorIndexOfPlace);
                        }

                        long _tmpStartMillis = _cursor.getLong(_cursorIndexOfStartMillis);
                        long _tmpEndMillis = _cursor.getLong(_cursorIndexOfEndMillis);
                        String _tmpDescription;
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription = null;
                        } else {
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        }

                        long _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                        long _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        ExtraTodoEntity _item = new ExtraTodoEntity(_tmpId, _tmpTitle, _tmpPlace, _tmpStartMillis, _tmpEndMillis, _tmpDescription, _tmpCreatedAt, _tmpUpdatedAt);
                        _result.add(_item);
                    }
                } finally {
                    _cursor.close();
                }

                return _result;
            }

            // The query is reused on every invalidation, so it is released only with the callable
            @Override
            public void finalize() {
                _statement.release();
            }

        });
    }

    @Override
    public LiveData<List<ExtraTodoEntity>> getAllTodos() {
        String _sql = StringDecoder.decode("");
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return this.__db.getInvalidationTracker().createLiveData(new String[]{StringDecoder.decode("")}, false, new Callable<List<ExtraTodoEntity>>() {
            @Override
            public List<ExtraTodoEntity> call() throws Exception {
                Cursor _cursor = DBUtil.query(ExtraTodoDaoImpl.access$getDatabase$p(ExtraTodoDaoImpl.this), _statement, false, (CancellationSignal)null);

                List<ExtraTodoEntity> _result;
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    int _cursorIndexOfPlace = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    int _cursorIndexOfStartMillis = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    int _cursorIndexOfEndMillis = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    _result = new ArrayList<>(_cursor.getCount());

                    while(_cursor.moveToNext()) {
                        long _tmpId = _cursor.getLong(_cursorIndexOfId);
                        String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }

                        String _tmpPlace;
                        if (_cursor.isNull(_cursorIndexOfPlace)) {
                            _tmpPlace = null;
                        } else {
                            _tmpPlace = _cursor.getString(_cursorIndexOfPlace);
                        }

                        long _tmpStartMillis = _cursor.getLong(_cursorIndexOfStartMillis);
                        long _tmpEndMillis = _cursor.getLong(_cursorIndexOfEndMillis);
                        String _tmpDescription;
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription = null;
                        } else {
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        }

                        long _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                        long _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        ExtraTodoEntity _item = new ExtraTodoEntity(_tmpId, _tmpTitle, _tmpPlace, _tmpStartMillis, _tmpEndMillis, _tmpDescription, _tmpCreatedAt, _tmpUpdatedAt);
                        _result.add(_item);
                    }
                } finally {
                    _cursor.close();
                }

                return _result;
            }

            @Override
            public void finalize() {
                _statement.release();
            }

        });
    }

    @Override
    public Object getTodosInRange(final long from, final long to, final Continuation<? super List<ExtraTodoEntity>> continuation) {
        String _sql = StringDecoder.decode("");
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, to);
        ++_argIndex;
        _statement.bindLong(_argIndex, from);
        CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new Callable<List<ExtraTodoEntity>>() {
            @Override
            public List<ExtraTodoEntity> call() throws Exception {
                Cursor _cursor = DBUtil.query(ExtraTodoDaoImpl.access$getDatabase$p(ExtraTodoDaoImpl.this), _statement, false, (CancellationSignal)null);

                List<ExtraTodoEntity> _result;
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    int _cursorIndexOfPlace = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    int _cursorIndexOfStartMillis = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    int _cursorIndexOfEndMillis = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    _result = new ArrayList<>(_cursor.getCount());

                    while(_cursor.moveToNext()) {
                        long _tmpId = _cursor.getLong(_cursorIndexOfId);
                        String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }

                        String _tmpPlace;
                        if (_cursor.isNull(_cursorIndexOfPlace)) {
                            _tmpPlace = null;
                        } else {
                            _tmpPlace = _cursor.getString(_cursorIndexOfPlace);
                        }

                        long _tmpStartMillis = _cursor.getLong(_cursorIndexOfStartMillis);
                        long _tmpEndMillis = _cursor.getLong(_cursorIndexOfEndMillis);
                        String _tmpDescription;
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription = null;
                        } else {
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        }

                        long _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                        long _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        ExtraTodoEntity _item = new ExtraTodoEntity(_tmpId, _tmpTitle, _tmpPlace, _tmpStartMillis, _tmpEndMillis, _tmpDescription, _tmpCreatedAt, _tmpUpdatedAt);
                        _result.add(_item);
                    }
                } finally {
                    _cursor.close();
                    _statement.release();
                }

                return _result;
            }

        }, continuation);
    }
}
