/*
 * Stores and reads exam records and exam notes through Room, converting the ExamType and
 * ExamAction enums to stored strings on the way in and back to constants on the way out. Write
 * methods run a prepared insert, update or delete inside a database transaction on Room's write
 * path. Read methods bind their filter values into a pooled query first, then build entity lists
 * from a cursor when the coroutine runs. Both entity kinds share one nine-slot column layout, so
 * the same converters serve binding and row reading. insertQuestion and upsertExams run the
 * interface's default bodies inside one withTransaction block, so any DAO calls those bodies make
 * share that transaction.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torrerix.education.data.ExamAction;
import com.torrerix.education.data.ExamTableData;
import com.torrerix.education.data.ExamTableNoteData;
import com.torrerix.education.data.ExamType;
import com.torrerix.education.db.exam.ExamDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Every field is built once in the constructor from the same RoomDatabase and then reused by each
 * call. The adapters and the shared statement hand out reusable compiled statements, so their SQL
 * text is prepared from createQuery rather than rebuilt per call.
 */
public final class ExamDao_Impl implements ExamDao {
    /**
     * Database that every statement, query and transaction in this class goes through; it is the
     * only state besides the adapters.
     */
    private final RoomDatabase __db;
    /**
     * Despite its name, its only caller is updateExam, through handle; its bind method fills ten
     * parameters, the tenth being the id again.
     */
    private final EntityDeletionOrUpdateAdapter<ExamTableData> __deletionAdapterOfExamTableData;
    private final EntityInsertionAdapter<ExamTableData> __insertionAdapterOfExamTableData;
    /**
     * Binds ExamTableNoteData with exactly the same nine-slot order as the exam insert adapter.
     */
    private final EntityInsertionAdapter<ExamTableNoteData> __insertionAdapterOfExamTableNoteData;
    /**
     * Compiled statement reused by deleteQuestion, which must release it after each use so the
     * next call can take it again.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteQuestion;

    public ExamDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        // Fills the insert statement from one ExamTableData in slot order 1 to 9. Nullable text
        // fields become bindNull instead of a string. Enum fields go through the same converters
        // the readers use, so a stored value reads back as the same constant.
        this.__insertionAdapterOfExamTableData = new EntityInsertionAdapter<ExamTableData>(roomDatabase) {
            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement statement, ExamTableData value) {
                // id here and createdAt in slot 8 are bound with bindLong and no null check, so
                // those two columns never receive NULL from this adapter.
                statement.bindLong(1, value.getId());
                if (value.getType() == null) {
                    statement.bindNull(2);
                } else {
                    // __ExamType_stringToString throws for any constant missing from its switch.
                    // That exception escapes bind and aborts the insert before the transaction is
                    // marked successful.
                    statement.bindString(2, ExamDao_Impl.this.__ExamType_stringToString(value.getType()));
                }
                if (value.getAction() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, ExamDao_Impl.this.__ExamAction_stringToString(value.getAction()));
                }
                if (value.getQuestion() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getQuestion());
                }
                if (value.getAnswer() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getAnswer());
                }
                if (value.getOption() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getOption());
                }
                if (value.getImageUrl() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getImageUrl());
                }
                statement.bindLong(8, value.getCreatedAt());
                if (value.getTitle() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getTitle());
                }
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // The statement text comes from StringDecoder.decode. The nine bind slots above
                // must match its placeholders in count and order.
                return StringDecoder.decode("");
            }
        };
        // Note rows use the identical nine-slot layout. A change to this bind order must be
        // mirrored in the exam adapter and in the row readers of getNotesByType and
        // getNotesByTypeAndAction.
        this.__insertionAdapterOfExamTableNoteData = new EntityInsertionAdapter<ExamTableNoteData>(roomDatabase) {
            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement statement, ExamTableNoteData value) {
                statement.bindLong(1, value.getId());
                if (value.getType() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, ExamDao_Impl.this.__ExamType_stringToString(value.getType()));
                }
                if (value.getAction() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, ExamDao_Impl.this.__ExamAction_stringToString(value.getAction()));
                }
                if (value.getQuestion() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getQuestion());
                }
                if (value.getAnswer() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getAnswer());
                }
                if (value.getOption() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getOption());
                }
                if (value.getImageUrl() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getImageUrl());
                }
                statement.bindLong(8, value.getCreatedAt());
                if (value.getTitle() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getTitle());
                }
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // Statement text for note inserts; its placeholders must line up with the nine
                // slots bound above.
                return StringDecoder.decode("");
            }
        };
        // Binds the nine column values as slots 1 to 9 and then the id again as slot 10, so the
        // statement it prepares takes ten parameters.
        this.__deletionAdapterOfExamTableData = new EntityDeletionOrUpdateAdapter<ExamTableData>(roomDatabase) {
            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public void bind(SupportSQLiteStatement statement, ExamTableData value) {
                statement.bindLong(1, value.getId());
                if (value.getType() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, ExamDao_Impl.this.__ExamType_stringToString(value.getType()));
                }
                if (value.getAction() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, ExamDao_Impl.this.__ExamAction_stringToString(value.getAction()));
                }
                if (value.getQuestion() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getQuestion());
                }
                if (value.getAnswer() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getAnswer());
                }
                if (value.getOption() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getOption());
                }
                if (value.getImageUrl() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getImageUrl());
                }
                statement.bindLong(8, value.getCreatedAt());
                if (value.getTitle() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getTitle());
                }
                // The same id is bound a second time as the tenth parameter, after all nine column
                // values.
                statement.bindLong(10, value.getId());
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // Statement text for this adapter; it must take exactly ten parameters in the
                // order bound above.
                return StringDecoder.decode("");
            }
        };
        // Statement for deleteQuestion, which binds three parameters in this order: type, action,
        // question.
        this.__preparedStmtOfDeleteQuestion = new SharedSQLiteStatement(roomDatabase) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                StringDecoder.decode("");
                return StringDecoder.decode("");
            }
        };
    }

    /**
     * Runs through CoroutinesRoom with the write flag set and wraps the single insert in its own
     * transaction. If binding or the insert throws, setTransactionSuccessful is skipped and
     * endTransaction rolls the change back.
     */
    @Override
    public Object insertExam(final ExamTableData exam, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                ExamDao_Impl.this.__db.beginTransaction();
                try {
                    ExamDao_Impl.this.__insertionAdapterOfExamTableData.insert(exam);
                    // Without this mark, endTransaction would roll the insert back even though no
                    // exception occurred.
                    ExamDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ExamDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Same write path as insertExam, but it goes through the note adapter, so the row is built
     * from ExamTableNoteData.
     */
    @Override
    public Object insertNote(final ExamTableNoteData note, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                ExamDao_Impl.this.__db.beginTransaction();
                try {
                    ExamDao_Impl.this.__insertionAdapterOfExamTableNoteData.insert(note);
                    ExamDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ExamDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * All notes are inserted in one transaction. A failure on, for example, the third of five
     * notes also rolls back the first two, and an empty list inserts no rows.
     */
    @Override
    public Object insertNotes(final List<ExamTableNoteData> notes, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                ExamDao_Impl.this.__db.beginTransaction();
                try {
                    // The adapter's list overload reuses one compiled statement, rebinding it for
                    // each element in list order.
                    ExamDao_Impl.this.__insertionAdapterOfExamTableNoteData.insert(notes);
                    ExamDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ExamDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Runs the update adapter for one exam inside a transaction. It discards the row count that
     * handle returns, so the caller cannot tell whether any row with that id existed.
     */
    @Override
    public Object updateExam(final ExamTableData exam, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                ExamDao_Impl.this.__db.beginTransaction();
                try {
                    ExamDao_Impl.this.__deletionAdapterOfExamTableData.handle(exam);
                    ExamDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ExamDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Binds the type filter before handing work to CoroutinesRoom, then reads all matching rows
     * into a new list on the read path. A null type is bound as SQL NULL rather than skipped.
     */
    @Override
    public Object getExamsByType(ExamType type, Continuation<? super List<ExamTableData>> continuation) {
        StringDecoder.decode("");
        // acquire takes a pooled query sized for one argument. It must be released exactly once,
        // which the callable's finally block does after the cursor closes.
        final RoomSQLiteQuery rawQuery = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 1);
        if (type == null) {
            rawQuery.bindNull(1);
        } else {
            rawQuery.bindString(1, __ExamType_stringToString(type));
        }
        // The false flag marks this as a read. The cancellation signal lets cancelling the
        // coroutine abort the running SQLite query.
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<List<ExamTableData>>() {
            @Override // java.util.concurrent.Callable
            public List<ExamTableData> call() throws Exception {
                // DBUtil.query runs the bound query without copying the cursor, so the cursor must
                // be closed in the finally block below.
                Cursor cursorQuery = DBUtil.query(ExamDao_Impl.this.__db, rawQuery, false, null);
                try {
                    // Column positions are looked up by name once per query, so the row loop does
                    // not depend on the column order the query returns. A missing column throws
                    // before any row is read.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, StringDecoder.decode(""));
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, StringDecoder.decode(""));
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, StringDecoder.decode(""));
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursorQuery, StringDecoder.decode(""));
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursorQuery, StringDecoder.decode(""));
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursorQuery, StringDecoder.decode(""));
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursorQuery, StringDecoder.decode(""));
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursorQuery, StringDecoder.decode(""));
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursorQuery, StringDecoder.decode(""));
                    // Capacity is preset to the row count. Zero matching rows gives an empty list,
                    // not null.
                    ArrayList arrayList = new ArrayList(cursorQuery.getCount());
                    while (cursorQuery.moveToNext()) {
                        // Argument order must match the ExamTableData constructor: id, type,
                        // action, four nullable texts, createdAt, title. The type and action
                        // strings go straight to the converters, which map null to null and throw
                        // on an unrecognised string, so one bad stored value fails the whole read.
                        arrayList.add(new ExamTableData(cursorQuery.getLong(columnIndexOrThrow), ExamDao_Impl.this.__ExamType_stringToEnum(cursorQuery.getString(columnIndexOrThrow2)), ExamDao_Impl.this.__ExamAction_stringToEnum(cursorQuery.getString(columnIndexOrThrow3)), cursorQuery.isNull(columnIndexOrThrow4) ? null : cursorQuery.getString(columnIndexOrThrow4), cursorQuery.isNull(columnIndexOrThrow5) ? null : cursorQuery.getString(columnIndexOrThrow5), cursorQuery.isNull(columnIndexOrThrow6) ? null : cursorQuery.getString(columnIndexOrThrow6), cursorQuery.isNull(columnIndexOrThrow7) ? null : cursorQuery.getString(columnIndexOrThrow7), cursorQuery.getLong(columnIndexOrThrow8), cursorQuery.isNull(columnIndexOrThrow9) ? null : cursorQuery.getString(columnIndexOrThrow9)));
                    }
                    return arrayList;
                } finally {
                    // The cursor is closed before the pooled query is released, whether the loop
                    // finished or threw.
                    cursorQuery.close();
                    rawQuery.release();
                }
            }
        }, continuation);
    }

    /**
     * Same flow as getExamsByType with a second argument: type goes in slot 1 and action in slot
     * 2, and either may be bound as NULL.
     */
    @Override
    public Object getExamsByTypeAndAction(ExamType type, ExamAction action, Continuation<? super List<ExamTableData>> continuation) {
        StringDecoder.decode("");
        // The pooled query is sized for two arguments, matching the two bind calls below.
        final RoomSQLiteQuery rawQuery = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 2);
        if (type == null) {
            rawQuery.bindNull(1);
        } else {
            rawQuery.bindString(1, __ExamType_stringToString(type));
        }
        if (action == null) {
            rawQuery.bindNull(2);
        } else {
            rawQuery.bindString(2, __ExamAction_stringToString(action));
        }
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<List<ExamTableData>>() {
            @Override // java.util.concurrent.Callable
            public List<ExamTableData> call() throws Exception {
                Cursor cursorQuery = DBUtil.query(ExamDao_Impl.this.__db, rawQuery, false, null);
                try {
                    // Nine name lookups, the same as in getExamsByType; the mapping below relies
                    // on each index pairing with the matching constructor parameter.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, StringDecoder.decode(""));
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, StringDecoder.decode(""));
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, StringDecoder.decode(""));
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursorQuery, StringDecoder.decode(""));
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursorQuery, StringDecoder.decode(""));
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursorQuery, StringDecoder.decode(""));
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursorQuery, StringDecoder.decode(""));
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursorQuery, StringDecoder.decode(""));
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursorQuery, StringDecoder.decode(""));
                    ArrayList arrayList = new ArrayList(cursorQuery.getCount());
                    while (cursorQuery.moveToNext()) {
                        // Row mapping is identical to getExamsByType; keep both in step with the
                        // insert adapter's column set.
                        arrayList.add(new ExamTableData(cursorQuery.getLong(columnIndexOrThrow), ExamDao_Impl.this.__ExamType_stringToEnum(cursorQuery.getString(columnIndexOrThrow2)), ExamDao_Impl.this.__ExamAction_stringToEnum(cursorQuery.getString(columnIndexOrThrow3)), cursorQuery.isNull(columnIndexOrThrow4) ? null : cursorQuery.getString(columnIndexOrThrow4), cursorQuery.isNull(columnIndexOrThrow5) ? null : cursorQuery.getString(columnIndexOrThrow5), cursorQuery.isNull(columnIndexOrThrow6) ? null : cursorQuery.getString(columnIndexOrThrow6), cursorQuery.isNull(columnIndexOrThrow7) ? null : cursorQuery.getString(columnIndexOrThrow7), cursorQuery.getLong(columnIndexOrThrow8), cursorQuery.isNull(columnIndexOrThrow9) ? null : cursorQuery.getString(columnIndexOrThrow9)));
                    }
                    return arrayList;
                } finally {
                    cursorQuery.close();
                    rawQuery.release();
                }
            }
        }, continuation);
    }

    /**
     * Same read flow as getExamsByType, but each row becomes an ExamTableNoteData. The type filter
     * is bound in slot 1 and may be NULL.
     */
    @Override
    public Object getNotesByType(ExamType type, Continuation<? super List<ExamTableNoteData>> continuation) {
        StringDecoder.decode("");
        final RoomSQLiteQuery rawQuery = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 1);
        if (type == null) {
            rawQuery.bindNull(1);
        } else {
            rawQuery.bindString(1, __ExamType_stringToString(type));
        }
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<List<ExamTableNoteData>>() {
            @Override // java.util.concurrent.Callable
            public List<ExamTableNoteData> call() throws Exception {
                Cursor cursorQuery = DBUtil.query(ExamDao_Impl.this.__db, rawQuery, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, StringDecoder.decode(""));
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, StringDecoder.decode(""));
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, StringDecoder.decode(""));
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursorQuery, StringDecoder.decode(""));
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursorQuery, StringDecoder.decode(""));
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursorQuery, StringDecoder.decode(""));
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursorQuery, StringDecoder.decode(""));
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursorQuery, StringDecoder.decode(""));
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursorQuery, StringDecoder.decode(""));
                    ArrayList arrayList = new ArrayList(cursorQuery.getCount());
                    while (cursorQuery.moveToNext()) {
                        // Constructor argument order matches ExamTableData's nine fields, so the
                        // note and exam readers must change together if a column is added.
                        arrayList.add(new ExamTableNoteData(cursorQuery.getLong(columnIndexOrThrow), ExamDao_Impl.this.__ExamType_stringToEnum(cursorQuery.getString(columnIndexOrThrow2)), ExamDao_Impl.this.__ExamAction_stringToEnum(cursorQuery.getString(columnIndexOrThrow3)), cursorQuery.isNull(columnIndexOrThrow4) ? null : cursorQuery.getString(columnIndexOrThrow4), cursorQuery.isNull(columnIndexOrThrow5) ? null : cursorQuery.getString(columnIndexOrThrow5), cursorQuery.isNull(columnIndexOrThrow6) ? null : cursorQuery.getString(columnIndexOrThrow6), cursorQuery.isNull(columnIndexOrThrow7) ? null : cursorQuery.getString(columnIndexOrThrow7), cursorQuery.getLong(columnIndexOrThrow8), cursorQuery.isNull(columnIndexOrThrow9) ? null : cursorQuery.getString(columnIndexOrThrow9)));
                    }
                    return arrayList;
                } finally {
                    cursorQuery.close();
                    rawQuery.release();
                }
            }
        }, continuation);
    }

    /**
     * Two-argument filter like getExamsByTypeAndAction, returning note entities. An empty result
     * gives an empty list.
     */
    @Override
    public Object getNotesByTypeAndAction(ExamType type, ExamAction action, Continuation<? super List<ExamTableNoteData>> continuation) {
        StringDecoder.decode("");
        final RoomSQLiteQuery rawQuery = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 2);
        if (type == null) {
            rawQuery.bindNull(1);
        } else {
            rawQuery.bindString(1, __ExamType_stringToString(type));
        }
        if (action == null) {
            rawQuery.bindNull(2);
        } else {
            rawQuery.bindString(2, __ExamAction_stringToString(action));
        }
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<List<ExamTableNoteData>>() {
            @Override // java.util.concurrent.Callable
            public List<ExamTableNoteData> call() throws Exception {
                Cursor cursorQuery = DBUtil.query(ExamDao_Impl.this.__db, rawQuery, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, StringDecoder.decode(""));
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, StringDecoder.decode(""));
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, StringDecoder.decode(""));
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursorQuery, StringDecoder.decode(""));
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursorQuery, StringDecoder.decode(""));
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursorQuery, StringDecoder.decode(""));
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursorQuery, StringDecoder.decode(""));
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursorQuery, StringDecoder.decode(""));
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursorQuery, StringDecoder.decode(""));
                    ArrayList arrayList = new ArrayList(cursorQuery.getCount());
                    while (cursorQuery.moveToNext()) {
                        // Mapping matches getNotesByType exactly; only the bound filter differs.
                        arrayList.add(new ExamTableNoteData(cursorQuery.getLong(columnIndexOrThrow), ExamDao_Impl.this.__ExamType_stringToEnum(cursorQuery.getString(columnIndexOrThrow2)), ExamDao_Impl.this.__ExamAction_stringToEnum(cursorQuery.getString(columnIndexOrThrow3)), cursorQuery.isNull(columnIndexOrThrow4) ? null : cursorQuery.getString(columnIndexOrThrow4), cursorQuery.isNull(columnIndexOrThrow5) ? null : cursorQuery.getString(columnIndexOrThrow5), cursorQuery.isNull(columnIndexOrThrow6) ? null : cursorQuery.getString(columnIndexOrThrow6), cursorQuery.isNull(columnIndexOrThrow7) ? null : cursorQuery.getString(columnIndexOrThrow7), cursorQuery.getLong(columnIndexOrThrow8), cursorQuery.isNull(columnIndexOrThrow9) ? null : cursorQuery.getString(columnIndexOrThrow9)));
                    }
                    return arrayList;
                } finally {
                    cursorQuery.close();
                    rawQuery.release();
                }
            }
        }, continuation);
    }

    /**
     * Runs ExamDao's default insertQuestion body inside RoomDatabaseKt.withTransaction and passes
     * this instance, so every DAO call that body makes joins the same transaction. The Boolean
     * result comes from that body unchanged.
     */
    @Override
    public Object insertQuestion(final ExamType type, final ExamAction action, final String question, final List<String> answers, final List<Pair<String, String>> extras, Continuation<? super Boolean> continuation) {
        return RoomDatabaseKt.withTransaction(this.__db, new Function1<Continuation<? super Boolean>, Object>() {
            @Override // kotlin.jvm.functions.Function1
            public Object invoke(Continuation<? super Boolean> continuation2) {
                // Passing ExamDao_Impl.this rather than a new DAO keeps the body's calls on this
                // database and inside the open transaction.
                return ExamDao.DefaultImpls.insertQuestion(ExamDao_Impl.this, type, action, question, answers, extras, continuation2);
            }
        }, continuation);
    }

    /**
     * Runs ExamDao's default upsertExams body for the whole list inside one withTransaction block.
     * An exception partway through rolls back every change the body made for earlier elements.
     */
    @Override
    public Object upsertExams(final List<ExamTableData> exams, Continuation<? super Unit> continuation) {
        return RoomDatabaseKt.withTransaction(this.__db, new Function1<Continuation<? super Unit>, Object>() {
            @Override // kotlin.jvm.functions.Function1
            public Object invoke(Continuation<? super Unit> continuation2) {
                return ExamDao.DefaultImpls.upsertExams(ExamDao_Impl.this, exams, continuation2);
            }
        }, continuation);
    }

    /**
     * Binds type, action and question into the shared statement, runs it in a transaction and
     * returns executeUpdateDelete's count of affected rows. A result of 0 means nothing matched.
     */
    @Override
    public Object deleteQuestion(final ExamType type, final ExamAction action, final String question, Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Integer>() {
            @Override // java.util.concurrent.Callable
            public Integer call() throws Exception {
                // acquire hands out the cached compiled statement. While it is held, a concurrent
                // caller gets a separately compiled one, so the release in the finally block must
                // always run.
                SupportSQLiteStatement supportSQLiteStatementAcquire = ExamDao_Impl.this.__preparedStmtOfDeleteQuestion.acquire();
                if (type == null) {
                    supportSQLiteStatementAcquire.bindNull(1);
                } else {
                    supportSQLiteStatementAcquire.bindString(1, ExamDao_Impl.this.__ExamType_stringToString(type));
                }
                if (action == null) {
                    supportSQLiteStatementAcquire.bindNull(2);
                } else {
                    supportSQLiteStatementAcquire.bindString(2, ExamDao_Impl.this.__ExamAction_stringToString(action));
                }
                if (question == null) {
                    supportSQLiteStatementAcquire.bindNull(3);
                } else {
                    supportSQLiteStatementAcquire.bindString(3, question);
                }
                // Parameters are bound before the transaction starts; only the execution runs
                // inside it.
                ExamDao_Impl.this.__db.beginTransaction();
                try {
                    Integer numValueOf = Integer.valueOf(supportSQLiteStatementAcquire.executeUpdateDelete());
                    ExamDao_Impl.this.__db.setTransactionSuccessful();
                    return numValueOf;
                } finally {
                    ExamDao_Impl.this.__db.endTransaction();
                    // Release comes after endTransaction in the same finally block, so the
                    // statement is handed back even when executeUpdateDelete throws.
                    ExamDao_Impl.this.__preparedStmtOfDeleteQuestion.release(supportSQLiteStatementAcquire);
                }
            }
        }, continuation);
    }

    /**
     * Binds three filter values and returns the first column of the first result row as a Long.
     * For example, a first row holding 3 yields 3L. No rows, or NULL in that column, yields null
     * rather than 0.
     */
    @Override
    public Object countQuestion(ExamType type, ExamAction action, final String question, Continuation<? super Long> continuation) {
        StringDecoder.decode("");
        // The pooled query is sized for three arguments, filled as type, action, question.
        final RoomSQLiteQuery rawQuery = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 3);
        if (type == null) {
            rawQuery.bindNull(1);
        } else {
            rawQuery.bindString(1, __ExamType_stringToString(type));
        }
        if (action == null) {
            rawQuery.bindNull(2);
        } else {
            rawQuery.bindString(2, __ExamAction_stringToString(action));
        }
        if (question == null) {
            rawQuery.bindNull(3);
        } else {
            rawQuery.bindString(3, question);
        }
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<Long>() {
            @Override // java.util.concurrent.Callable
            public Long call() throws Exception {
                Long lValueOf;
                Cursor cursorQuery = DBUtil.query(ExamDao_Impl.this.__db, rawQuery, false, null);
                try {
                    // Only the first row is read; moveToFirst returns false for an empty result,
                    // which leads to the null branch.
                    if (cursorQuery.moveToFirst()) {
                        // The isNull check keeps a NULL value from turning into 0 through getLong.
                        if (cursorQuery.isNull(0)) {
                            lValueOf = null;
                        } else {
                            lValueOf = Long.valueOf(cursorQuery.getLong(0));
                        }
                    } else {
                        lValueOf = null;
                    }
                    return lValueOf;
                } finally {
                    cursorQuery.close();
                    rawQuery.release();
                }
            }
        }, continuation);
    }

    // This DAO needs no type converters.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Maps each listed ExamType constant to the string written to the database; null returns null.
     * These strings must equal exactly the ones __ExamType_stringToEnum compares against, or
     * stored rows will not read back.
     */
    private String __ExamType_stringToString(ExamType exam_type) {
        if (exam_type == null) {
            return null;
        }
        switch (exam_type) {
            case None:
                return StringDecoder.decode("");
            case Computer:
                return StringDecoder.decode("");
            case SpringCloud:
                return StringDecoder.decode("");
            case Teacher:
                return StringDecoder.decode("");
            case StepMusic:
                return StringDecoder.decode("");
            case GoldTopEXM1:
                return StringDecoder.decode("");
            case GoldTopEXM4:
                return StringDecoder.decode("");
            case TIKU1:
                return StringDecoder.decode("");
            case TIKU2:
                return StringDecoder.decode("");
            case TIKU3:
                return StringDecoder.decode("");
            default:
                // Reached only by a constant absent from the cases above. The message appends the
                // constant itself, so the unmapped value shows in the exception.
                throw new IllegalArgumentException(StringDecoder.decode("") + exam_type);
        }
    }

    /**
     * Reverse of __ExamType_stringToString: switches on the string's hashCode to pick a single
     * candidate constant, then confirms it with equals. A string whose hash matches a case but
     * whose text differs throws at once instead of trying other cases. A hash matching no case
     * falls to the final default and throws.
     */
    private ExamType __ExamType_stringToEnum(String exam_type) {
        if (exam_type == null) {
            return null;
        }
        // hashCode narrows the choice to at most one candidate; the equals check that follows
        // guards against strings that share a hash.
        int iHashCode = exam_type.hashCode();
        if (iHashCode == -962562407) {
            if (exam_type.equals(StringDecoder.decode(""))) {
                return ExamType.StepMusic;
            }
            throw new IllegalArgumentException(StringDecoder.decode("") + exam_type);
        }
        if (iHashCode == -534518981) {
            if (exam_type.equals(StringDecoder.decode(""))) {
                return ExamType.Computer;
            }
            throw new IllegalArgumentException(StringDecoder.decode("") + exam_type);
        }
        if (iHashCode == 79825266) {
            if (exam_type.equals(StringDecoder.decode(""))) {
                return ExamType.TIKU1;
            }
            throw new IllegalArgumentException(StringDecoder.decode("") + exam_type);
        }
        if (iHashCode == 79825267) {
            if (exam_type.equals(StringDecoder.decode(""))) {
                return ExamType.TIKU2;
            }
            throw new IllegalArgumentException(StringDecoder.decode("") + exam_type);
        }
        if (iHashCode == 79825268) {
            if (exam_type.equals(StringDecoder.decode(""))) {
                return ExamType.TIKU3;
            }
            throw new IllegalArgumentException(StringDecoder.decode("") + exam_type);
        }
        // The remaining five constants are checked in this switch. Every branch either returns or
        // throws, so no case falls through to the next.
        switch (iHashCode) {
            case 225076162:
                if (exam_type.equals(StringDecoder.decode(""))) {
                    return ExamType.Teacher;
                }
                throw new IllegalArgumentException(StringDecoder.decode("") + exam_type);
            case 917492744:
                if (exam_type.equals(StringDecoder.decode(""))) {
                    return ExamType.SpringCloud;
                }
                throw new IllegalArgumentException(StringDecoder.decode("") + exam_type);
            case 2433880:
                if (exam_type.equals(StringDecoder.decode(""))) {
                    return ExamType.None;
                }
                throw new IllegalArgumentException(StringDecoder.decode("") + exam_type);
            case 2002408364:
                if (exam_type.equals(StringDecoder.decode(""))) {
                    return ExamType.GoldTopEXM1;
                }
                throw new IllegalArgumentException(StringDecoder.decode("") + exam_type);
            case 2002408367:
                if (exam_type.equals(StringDecoder.decode(""))) {
                    return ExamType.GoldTopEXM4;
                }
                throw new IllegalArgumentException(StringDecoder.decode("") + exam_type);
            default:
                // Any string whose hash matches none of the ten candidates ends here, with the
                // input appended to the message.
                throw new IllegalArgumentException(StringDecoder.decode("") + exam_type);
        }
    }

    /**
     * Maps the four ExamAction constants to their stored strings; null returns null. These strings
     * must equal the ones __ExamAction_stringToEnum compares against.
     */
    private String __ExamAction_stringToString(ExamAction exam_action) {
        if (exam_action == null) {
            return null;
        }
        switch (exam_action) {
            case Answer:
                return StringDecoder.decode("");
            case Note:
                return StringDecoder.decode("");
            case Star:
                return StringDecoder.decode("");
            case Wrong:
                return StringDecoder.decode("");
            default:
                // Reached only by an ExamAction constant missing from the four cases above.
                throw new IllegalArgumentException(StringDecoder.decode("") + exam_action);
        }
    }

    /**
     * Same hash-then-equals lookup as __ExamType_stringToEnum for the four actions. An unknown or
     * mismatched string throws IllegalArgumentException with the bad value appended.
     */
    private ExamAction __ExamAction_stringToEnum(String exam_action) {
        if (exam_action == null) {
            return null;
        }
        int iHashCode = exam_action.hashCode();
        if (iHashCode == 83852685) {
            if (exam_action.equals(StringDecoder.decode(""))) {
                return ExamAction.Wrong;
            }
            throw new IllegalArgumentException(StringDecoder.decode("") + exam_action);
        }
        if (iHashCode == 1966025694) {
            if (exam_action.equals(StringDecoder.decode(""))) {
                return ExamAction.Answer;
            }
            throw new IllegalArgumentException(StringDecoder.decode("") + exam_action);
        }
        if (iHashCode == 2434066) {
            if (exam_action.equals(StringDecoder.decode(""))) {
                return ExamAction.Note;
            }
            throw new IllegalArgumentException(StringDecoder.decode("") + exam_action);
        }
        if (iHashCode == 2587250) {
            if (exam_action.equals(StringDecoder.decode(""))) {
                return ExamAction.Star;
            }
            throw new IllegalArgumentException(StringDecoder.decode("") + exam_action);
        }
        // Reached when the hash matches none of the four candidates. Unlike a null input, which
        // returns null, this throws, so a stored value with no matching constant fails the whole
        // row read.
        throw new IllegalArgumentException(StringDecoder.decode("") + exam_action);
    }
}
