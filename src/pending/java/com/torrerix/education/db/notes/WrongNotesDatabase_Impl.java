/*
 * Builds and serves a Room database through an open helper and a lazily created DAO.
 * createOpenHelper wraps a schema-version-5 delegate in RoomOpenHelper, which calls the delegate
 * to create, drop, validate and open the schema, using the two decoded identity strings passed
 * after it. onOpen stores the connection in mDatabase and starts the invalidation tracker from
 * createInvalidationTracker before any registered callbacks run. clearAllTables empties the three
 * tables inside one transaction, and wrongNotesDao hands every caller one shared
 * WrongNotesDaoImpl.
 */
package com.torrerix.education.db.notes;

import android.os.Build;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.StringDecoder;
import unnamed.WrongNotesDaoImpl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WrongNotesDatabase_Impl extends WrongNotesDatabase {
  // Written once under the lock in wrongNotesDao and read without it; volatile makes a thread that
  // sees it non-null also see the fully constructed DAO.
  private volatile WrongNotesDao daoInstance;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 5 is the schema version, which RoomOpenHelper compares with the version stored in the
    // file to choose between create, migrate and destructive recreate.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Runs eight decoded statements in order on a fresh database; a later statement may rely
        // on objects created by an earlier one, so keep the order when changing them.
        _db.execSQL(StringDecoder.decode(
            ""));
        _db.execSQL(StringDecoder.decode(
            ""));
        _db.execSQL(StringDecoder.decode(
            ""));
        _db.execSQL(StringDecoder.decode(
            ""));
        _db.execSQL(StringDecoder.decode(
            ""));
        _db.execSQL(StringDecoder.decode(
            ""));
        _db.execSQL(StringDecoder.decode(
            ""));
        _db.execSQL(StringDecoder.decode(
            ""));
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs during destructive migration, dropping with three decoded statements before
        // callbacks are told.
        _db.execSQL(StringDecoder.decode(
            ""));
        _db.execSQL(StringDecoder.decode(
            ""));
        _db.execSQL(StringDecoder.decode(
            ""));
        // mCallbacks may be null when none were registered, so the loop is guarded; callbacks run
        // in registration order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Must be set before internalInitInvalidationTracker and the callbacks below, since both
        // may use the database through this object.
        mDatabase = _db;
        _db.execSQL(StringDecoder.decode(
            ""));
        // Runs after the decoded statement above and before user onOpen callbacks, so callbacks
        // already see a working tracker.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Clears FTS content-sync triggers before migrations run, so migrations do not fire them
        // on the tables they change.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // TableInfo.Column takes name, type, not-null flag, primary-key position, default value
        // and origin; a position of 1 marks the first and only primary-key column, 0 marks a
        // non-key column. The capacity of 7 matches the seven puts below.
        final HashMap<String, TableInfo.Column> _columnsTb_wrong_item = new HashMap<String, TableInfo.Column>(7);
        _columnsTb_wrong_item.put(StringDecoder.decode(
            ""), new TableInfo.Column(StringDecoder.decode(
            ""), StringDecoder.decode(
            ""), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTb_wrong_item.put(StringDecoder.decode(
            ""), new TableInfo.Column(StringDecoder.decode(
            ""), StringDecoder.decode(
            ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTb_wrong_item.put(StringDecoder.decode(
            ""), new TableInfo.Column(StringDecoder.decode(
            ""), StringDecoder.decode(
            ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTb_wrong_item.put(StringDecoder.decode(
            ""), new TableInfo.Column(StringDecoder.decode(
            ""), StringDecoder.decode(
            ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The only column in this method built with notNull false, so the existing column must
        // accept NULL for validation to pass.
        _columnsTb_wrong_item.put(StringDecoder.decode(
            ""), new TableInfo.Column(StringDecoder.decode(
            ""), StringDecoder.decode(
            ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTb_wrong_item.put(StringDecoder.decode(
            ""), new TableInfo.Column(StringDecoder.decode(
            ""), StringDecoder.decode(
            ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTb_wrong_item.put(StringDecoder.decode(
            ""), new TableInfo.Column(StringDecoder.decode(
            ""), StringDecoder.decode(
            ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTb_wrong_item = new HashSet<TableInfo.ForeignKey>(1);
        // ForeignKey takes the referenced table, the on-delete and on-update actions, then the
        // local and referenced column lists, one column each here.
        _foreignKeysTb_wrong_item.add(new TableInfo.ForeignKey(StringDecoder.decode(
            ""), StringDecoder.decode(
            ""), StringDecoder.decode(
            ""), Arrays.asList(StringDecoder.decode(
            "")), Arrays.asList(StringDecoder.decode(
            ""))));
        final HashSet<TableInfo.Index> _indicesTb_wrong_item = new HashSet<TableInfo.Index>(1);
        // The false makes this a non-unique index over a single column.
        _indicesTb_wrong_item.add(new TableInfo.Index(StringDecoder.decode(
            ""), false, Arrays.asList(StringDecoder.decode(
            ""))));
        final TableInfo _infoTb_wrong_item = new TableInfo(StringDecoder.decode(
            ""), _columnsTb_wrong_item, _foreignKeysTb_wrong_item, _indicesTb_wrong_item);
        // Reads the live schema of the named table so the equals check compares columns, foreign
        // keys and indices as they exist on disk.
        final TableInfo _existingTb_wrong_item = TableInfo.read(_db, StringDecoder.decode(
            ""));
        // Validation stops at the first mismatching table; the message puts the expected TableInfo
        // first and the found one second, and RoomOpenHelper fails the open with it.
        if (!_infoTb_wrong_item.equals(_existingTb_wrong_item)) {
          return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode(
              "")
                  + _infoTb_wrong_item + StringDecoder.decode(
              "") + _existingTb_wrong_item);
        }
        final HashMap<String, TableInfo.Column> _columnsTb_wrong_item_doc = new HashMap<String, TableInfo.Column>(4);
        _columnsTb_wrong_item_doc.put(StringDecoder.decode(
            ""), new TableInfo.Column(StringDecoder.decode(
            ""), StringDecoder.decode(
            ""), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTb_wrong_item_doc.put(StringDecoder.decode(
            ""), new TableInfo.Column(StringDecoder.decode(
            ""), StringDecoder.decode(
            ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTb_wrong_item_doc.put(StringDecoder.decode(
            ""), new TableInfo.Column(StringDecoder.decode(
            ""), StringDecoder.decode(
            ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTb_wrong_item_doc.put(StringDecoder.decode(
            ""), new TableInfo.Column(StringDecoder.decode(
            ""), StringDecoder.decode(
            ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTb_wrong_item_doc = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysTb_wrong_item_doc.add(new TableInfo.ForeignKey(StringDecoder.decode(
            ""), StringDecoder.decode(
            ""), StringDecoder.decode(
            ""), Arrays.asList(StringDecoder.decode(
            "")), Arrays.asList(StringDecoder.decode(
            ""))));
        final HashSet<TableInfo.Index> _indicesTb_wrong_item_doc = new HashSet<TableInfo.Index>(1);
        _indicesTb_wrong_item_doc.add(new TableInfo.Index(StringDecoder.decode(
            ""), false, Arrays.asList(StringDecoder.decode(
            ""))));
        final TableInfo _infoTb_wrong_item_doc = new TableInfo(StringDecoder.decode(
            ""), _columnsTb_wrong_item_doc, _foreignKeysTb_wrong_item_doc, _indicesTb_wrong_item_doc);
        final TableInfo _existingTb_wrong_item_doc = TableInfo.read(_db, StringDecoder.decode(
            ""));
        if (!_infoTb_wrong_item_doc.equals(_existingTb_wrong_item_doc)) {
          return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode(
              "")
                  + _infoTb_wrong_item_doc + StringDecoder.decode(
              "") + _existingTb_wrong_item_doc);
        }
        final HashMap<String, TableInfo.Column> _columnsTb_wrong_item_keypoint = new HashMap<String, TableInfo.Column>(5);
        _columnsTb_wrong_item_keypoint.put(StringDecoder.decode(
            ""), new TableInfo.Column(StringDecoder.decode(
            ""), StringDecoder.decode(
            ""), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTb_wrong_item_keypoint.put(StringDecoder.decode(
            ""), new TableInfo.Column(StringDecoder.decode(
            ""), StringDecoder.decode(
            ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTb_wrong_item_keypoint.put(StringDecoder.decode(
            ""), new TableInfo.Column(StringDecoder.decode(
            ""), StringDecoder.decode(
            ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTb_wrong_item_keypoint.put(StringDecoder.decode(
            ""), new TableInfo.Column(StringDecoder.decode(
            ""), StringDecoder.decode(
            ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTb_wrong_item_keypoint.put(StringDecoder.decode(
            ""), new TableInfo.Column(StringDecoder.decode(
            ""), StringDecoder.decode(
            ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // This table declares no foreign keys, so an empty set is expected and any foreign key in
        // the existing table fails the check.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTb_wrong_item_keypoint = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTb_wrong_item_keypoint = new HashSet<TableInfo.Index>(1);
        // Unlike the two earlier tables, this index is unique (true), so a non-unique index on
        // disk counts as a mismatch.
        _indicesTb_wrong_item_keypoint.add(new TableInfo.Index(StringDecoder.decode(
            ""), true, Arrays.asList(StringDecoder.decode(
            ""))));
        final TableInfo _infoTb_wrong_item_keypoint = new TableInfo(StringDecoder.decode(
            ""), _columnsTb_wrong_item_keypoint, _foreignKeysTb_wrong_item_keypoint, _indicesTb_wrong_item_keypoint);
        final TableInfo _existingTb_wrong_item_keypoint = TableInfo.read(_db, StringDecoder.decode(
            ""));
        if (!_infoTb_wrong_item_keypoint.equals(_existingTb_wrong_item_keypoint)) {
          return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode(
              "")
                  + _infoTb_wrong_item_keypoint + StringDecoder.decode(
              "") + _existingTb_wrong_item_keypoint);
        }
        // Reached only when all three tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, StringDecoder.decode(
        ""), StringDecoder.decode(
        ""));
    // The file name comes from the configuration; a null name gives an in-memory database under
    // SupportSQLiteOpenHelper rules.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration chooses the SQLite implementation; this class only
    // supplies name and callback.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because no shadow tables or views are tracked; only the three decoded
    // table names below are observed.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, StringDecoder.decode(
        ""),
          StringDecoder.decode(
        ""),
          StringDecoder.decode(
        ""));
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the configuration allows main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // Picks which statements run around the transaction: on API 21 and up only the one inside the
    // transaction runs; on API 19 the ones before and after it run instead.
    final boolean _supportsDeferForeignKeys = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL(StringDecoder.decode(
            ""));
      }
      // All three clearing statements share this transaction, so a failure in any one rolls back
      // the others.
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        _db.execSQL(StringDecoder.decode(
            ""));
      }
      _db.execSQL(StringDecoder.decode(
          ""));
      _db.execSQL(StringDecoder.decode(
          ""));
      _db.execSQL(StringDecoder.decode(
          ""));
      // Skipped when a statement throws, so endTransaction in the finally block then rolls back.
      super.setTransactionSuccessful();
    } finally {
      // Always runs, even after an exception, so the transaction is never left open.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.execSQL(StringDecoder.decode(
            ""));
      }
      // The cursor is closed at once; only the side effect of running the query is wanted.
      _db.query(StringDecoder.decode(
          "")).close();
      // When this call ran inside a caller's open transaction, endTransaction above only ended the
      // nested level, so this last statement is skipped until the outer transaction ends.
      if (!_db.inTransaction()) {
        _db.execSQL(StringDecoder.decode(
            ""));
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO implementation reports which type converter classes it needs; Room checks that each
    // was supplied when the database was built.
    _typeConvertersMap.put(WrongNotesDao.class, WrongNotesDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public WrongNotesDao wrongNotesDao() {
    // Fast path without locking once the DAO exists; every later call returns the same instance.
    if (daoInstance != null) {
      return daoInstance;
    } else {
      // The second null check inside the lock stops two threads that both saw null from each
      // creating a DAO.
      synchronized(this) {
        if(daoInstance == null) {
          daoInstance = new WrongNotesDaoImpl(this);
        }
        return daoInstance;
      }
    }
  }
}
