/*
 * Concrete Room database behind AmoozeshyarDataBase: it creates, checks and clears the single
 * Timer table and supplies the TimerDao. createOpenHelper wraps a RoomOpenHelper delegate for
 * schema version 1. Its callbacks create the tables, compare the on-disk schema with the expected
 * columns, and pass lifecycle events to any registered callbacks. RoomOpenHelper checks the hash
 * stored in room_master_table against the one passed with the delegate, so the two strings must
 * stay equal. timerDao builds its DAO once, on first use.
 */
package ir.ac.selnenex.edu.amoozeshyar.Model.Room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import ir.ac.selnenex.edu.amoozeshyar.Model.Room.RoomDao.TimerDao;
import ir.ac.selnenex.edu.amoozeshyar.Model.Room.RoomDao.TimerDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The implementation room-compiler 2.4 would generate for AmoozeshyarDataBase (no annotation
 * processor runs in this build); Room.databaseBuilder loads it by name.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AmoozeshyarDataBase_Impl extends AmoozeshyarDataBase {
  // Declared volatile so that the double-checked creation in timerDao shows other threads a fully
  // built DAO.
  private volatile TimerDao _timerDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column types and NOT NULL flags must match onValidateSchema exactly. Booleans are stored
        // as INTEGER, and only the four TEXT columns may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Timer` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isActive` INTEGER NOT NULL, `courseId` INTEGER NOT NULL, `time` TEXT, `weekDays` TEXT, `isEveryDay` INTEGER NOT NULL, `courseName` TEXT, `courseTime` TEXT, `isManual` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Writes the schema identity into row 42, the row RoomOpenHelper reads on open to detect a
        // schema that no longer matches.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7c2f0e1d5b3a4c6e8f9a0b1c2d3e4f5a')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only Timer. In a destructive migration the tables are then created again, and
        // registered callbacks hear onDestructiveMigration.
        _db.execSQL("DROP TABLE IF EXISTS `Timer`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open database and starts change tracking for it before the user callbacks see
        // it.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Describes the expected Timer table: nine columns, id as primary key position 1, the four
        // text columns nullable, and no foreign keys or indices.
        final HashMap<String, TableInfo.Column> _columnsTimer = new HashMap<String, TableInfo.Column>(9);
        _columnsTimer.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimer.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimer.put("courseId", new TableInfo.Column("courseId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimer.put("time", new TableInfo.Column("time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimer.put("weekDays", new TableInfo.Column("weekDays", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimer.put("isEveryDay", new TableInfo.Column("isEveryDay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimer.put("courseName", new TableInfo.Column("courseName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimer.put("courseTime", new TableInfo.Column("courseTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimer.put("isManual", new TableInfo.Column("isManual", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTimer = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTimer = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTimer = new TableInfo("Timer", _columnsTimer, _foreignKeysTimer, _indicesTimer);
        final TableInfo _existingTimer = TableInfo.read(_db, "Timer");
        // Any difference from the table read back from disk fails the open. The message shows both
        // the expected and the found layout.
        if (! _infoTimer.equals(_existingTimer)) {
          return new RoomOpenHelper.ValidationResult(false, "Timer(ir.ac.selnenex.edu.amoozeshyar.Model.Room.RoomPojo.Timer).\n"
                  + " Expected:\n" + _infoTimer + "\n"
                  + " Found:\n" + _existingTimer);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "7c2f0e1d5b3a4c6e8f9a0b1c2d3e4f5a", "0c6b1f2a9e8d7c6b5a4f3e2d1c0b9a8f");
    // The helper gets the database file name from the builder configuration and the callback that
    // wraps the delegate.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder configuration. Room uses its framework SQLite factory
    // unless another one was set.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only Timer is watched, with no shadow tables and no views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Timer");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs in a transaction. The finally block ends it and still checkpoints the WAL
      // even if the delete throws. VACUUM runs only when no outer transaction is open, since
      // SQLite cannot vacuum inside one.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Timer`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Records the type converters TimerDao_Impl declares it needs, so Room can match them against
    // the converters given to the builder.
    _typeConvertersMap.put(TimerDao.class, TimerDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // There are no auto-migrations, which fits the empty spec set above.
    return Arrays.asList();
  }

  @Override
  public TimerDao timerDao() {
    // The fast path reads the volatile field without locking. The re-check inside synchronized
    // stops two threads from each creating a DAO.
    if (_timerDao != null) {
      return _timerDao;
    } else {
      synchronized(this) {
        if(_timerDao == null) {
          _timerDao = new TimerDao_Impl(this);
        }
        return _timerDao;
      }
    }
  }
}
