/*
 * Carries out the TimerDao operations on a Room database using fixed SQL. The constructor prepares
 * one statement object for each write. Each write method runs its statement inside a transaction
 * that commits only when the statement returns without throwing. The two reads run a SELECT, map
 * each row to a new Timer by column name, and close the cursor and release the query in a finally
 * block.
 */
package ir.ac.selnenex.edu.amoozeshyar.Model.Room.RoomDao;

import android.database.Cursor;

import ir.ac.selnenex.edu.amoozeshyar.Model.Room.RoomPojo.Timer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.core.tasks.BindingQuery;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TimerDao_Impl implements TimerDao {
  // Every statement and query here runs on this database. Its beginTransaction and endTransaction
  // calls bracket each write.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Timer> __insertionAdapterOfTimer;

  private final BindingQuery<Timer> __deletionAdapterOfTimer;

  private final BindingQuery<Timer> __updateAdapterOfTimer;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTimer;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeActiveAll;

  public TimerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The INSERT columns are filled by bind() in this order: 1 id, 2 isActive, 3 courseId, 4 time,
    // 5 weekDays, 6 isEveryDay, 7 courseName, 8 courseTime, 9 isManual.
    this.__insertionAdapterOfTimer = new EntityInsertionAdapter<Timer>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores NULL in place of an id of 0, so a Timer with id 0 is inserted with
        // no explicit id. OR ABORT makes a constraint conflict throw instead of replacing the row.
        return "INSERT OR ABORT INTO `Timer` (`id`,`isActive`,`courseId`,`time`,`weekDays`,`isEveryDay`,`courseName`,`courseTime`,`isManual`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Timer value) {
        stmt.bindLong(1, value.getId());
        final int _tmp;
        // Booleans are stored as 1 or 0. For example, isActive true binds 1.
        _tmp = value.isActive() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        stmt.bindLong(3, value.getCourseId());
        // Null strings are bound as SQL NULL, not as text, so they read back as null rather than
        // as an empty string.
        if (value.getTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTime());
        }
        if (value.getWeekDays() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getWeekDays());
        }
        final int _tmp_1;
        _tmp_1 = value.isEveryDay() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        if (value.getCourseName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCourseName());
        }
        if (value.getCourseTime() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCourseTime());
        }
        final int _tmp_2;
        _tmp_2 = value.isManual ? 1 : 0;
        stmt.bindLong(9, _tmp_2);
      }
    };
    this.__deletionAdapterOfTimer = new BindingQuery<Timer>(__db) {
      @Override
      public String createQuery() {
        // Only the id of the Timer matters here, because it is the one value bound.
        return "DELETE FROM `Timer` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Timer value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfTimer = new BindingQuery<Timer>(__db) {
      @Override
      public String createQuery() {
        // Every column is set, id included, and the row is matched by id. Argument 10 binds the
        // same getId() as argument 1, so the stored id never changes, and an id with no stored row
        // updates nothing.
        return "UPDATE OR ABORT `Timer` SET `id` = ?,`isActive` = ?,`courseId` = ?,`time` = ?,`weekDays` = ?,`isEveryDay` = ?,`courseName` = ?,`courseTime` = ?,`isManual` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Timer value) {
        stmt.bindLong(1, value.getId());
        final int _tmp;
        _tmp = value.isActive() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        stmt.bindLong(3, value.getCourseId());
        if (value.getTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTime());
        }
        if (value.getWeekDays() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getWeekDays());
        }
        final int _tmp_1;
        _tmp_1 = value.isEveryDay() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        if (value.getCourseName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCourseName());
        }
        if (value.getCourseTime() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCourseTime());
        }
        final int _tmp_2;
        _tmp_2 = value.isManual ? 1 : 0;
        stmt.bindLong(9, _tmp_2);
        stmt.bindLong(10, value.getId());
      }
    };
    this.__preparedStmtOfDeleteTimer = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite compares column names without regard to case, so CourseId here names the courseId
        // column. Every row with that course id is removed.
        final String _query = "DELETE FROM Timer WHERE CourseId=? ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Timer";
        return _query;
      }
    };
    this.__preparedStmtOfDeActiveAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears isActive on all rows in one statement and leaves the other columns as they are.
        final String _query = "UPDATE Timer SET isActive = 0";
        return _query;
      }
    };
  }

  // No type converters are needed, since every column maps to an int, boolean or String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void InsertTimer(final Timer timer) {
    // This Room check throws if the blocking call is made inside a suspending transaction. It runs
    // before any transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // If insert throws, setTransactionSuccessful is skipped and endTransaction in finally rolls
    // back. No partial write remains, and the exception passes on to TimerBusiness.
    try {
      __insertionAdapterOfTimer.insert(timer);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void DeleteTimer(final Timer timer) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfTimer.handle(timer);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void UpdateTimer(final Timer timer) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfTimer.handle(timer);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void DeleteTimer(final int courseId) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement, and the course id is bound before the
    // transaction starts. release in finally returns the statement for the next call, even when
    // the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTimer.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, courseId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTimer.release(_stmt);
    }
  }

  @Override
  public void DeleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows returned by executeUpdateDelete is not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void DeActiveAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeActiveAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeActiveAll.release(_stmt);
    }
  }

  @Override
  public List<Timer> GetAllTimers() {
    final String _sql = "SELECT * FROM Timer";
    // Takes a pooled query object with room for 0 arguments; it is released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // if a column is missing, so a result without one of these nine columns fails before any row
      // is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfWeekDays = CursorUtil.getColumnIndexOrThrow(_cursor, "weekDays");
      final int _cursorIndexOfIsEveryDay = CursorUtil.getColumnIndexOrThrow(_cursor, "isEveryDay");
      final int _cursorIndexOfCourseName = CursorUtil.getColumnIndexOrThrow(_cursor, "courseName");
      final int _cursorIndexOfCourseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "courseTime");
      final int _cursorIndexOfIsManual = CursorUtil.getColumnIndexOrThrow(_cursor, "isManual");
      // Sized to the row count up front. An empty table returns an empty list.
      final List<Timer> _result = new ArrayList<Timer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Timer _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final boolean _tmpIsActive;
        final int _tmp;
        // 0 becomes false and any other number becomes true. For example, a stored 1 gives
        // isActive true.
        _tmp = _cursor.getInt(_cursorIndexOfIsActive);
        _tmpIsActive = _tmp != 0;
        final int _tmpCourseId;
        _tmpCourseId = _cursor.getInt(_cursorIndexOfCourseId);
        final String _tmpTime;
        // isNull is checked before getString, so a NULL column gives null and is never mixed up
        // with stored text.
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        final String _tmpWeekDays;
        if (_cursor.isNull(_cursorIndexOfWeekDays)) {
          _tmpWeekDays = null;
        } else {
          _tmpWeekDays = _cursor.getString(_cursorIndexOfWeekDays);
        }
        final boolean _tmpIsEveryDay;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsEveryDay);
        _tmpIsEveryDay = _tmp_1 != 0;
        final String _tmpCourseName;
        if (_cursor.isNull(_cursorIndexOfCourseName)) {
          _tmpCourseName = null;
        } else {
          _tmpCourseName = _cursor.getString(_cursorIndexOfCourseName);
        }
        final String _tmpCourseTime;
        if (_cursor.isNull(_cursorIndexOfCourseTime)) {
          _tmpCourseTime = null;
        } else {
          _tmpCourseTime = _cursor.getString(_cursorIndexOfCourseTime);
        }
        final boolean _tmpIsManual;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsManual);
        _tmpIsManual = _tmp_2 != 0;
        // The constructor arguments follow the table's column order, from id through isManual.
        _item = new Timer(_tmpId,_tmpIsActive,_tmpCourseId,_tmpTime,_tmpWeekDays,_tmpIsEveryDay,_tmpCourseName,_tmpCourseTime,_tmpIsManual);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Timer GetTimerByCourseId(final int CourseId) {
    // Uses the same case-insensitive CourseId match as the delete. If several rows share the
    // course id, only the first row the cursor returns is used.
    final String _sql = "SELECT * FROM Timer WHERE CourseId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, CourseId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfWeekDays = CursorUtil.getColumnIndexOrThrow(_cursor, "weekDays");
      final int _cursorIndexOfIsEveryDay = CursorUtil.getColumnIndexOrThrow(_cursor, "isEveryDay");
      final int _cursorIndexOfCourseName = CursorUtil.getColumnIndexOrThrow(_cursor, "courseName");
      final int _cursorIndexOfCourseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "courseTime");
      final int _cursorIndexOfIsManual = CursorUtil.getColumnIndexOrThrow(_cursor, "isManual");
      final Timer _result;
      // With no matching row, moveToFirst is false and the method returns null, which
      // TimerBusiness.Get(int) passes on unchanged.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final boolean _tmpIsActive;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsActive);
        _tmpIsActive = _tmp != 0;
        final int _tmpCourseId;
        _tmpCourseId = _cursor.getInt(_cursorIndexOfCourseId);
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        final String _tmpWeekDays;
        if (_cursor.isNull(_cursorIndexOfWeekDays)) {
          _tmpWeekDays = null;
        } else {
          _tmpWeekDays = _cursor.getString(_cursorIndexOfWeekDays);
        }
        final boolean _tmpIsEveryDay;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsEveryDay);
        _tmpIsEveryDay = _tmp_1 != 0;
        final String _tmpCourseName;
        if (_cursor.isNull(_cursorIndexOfCourseName)) {
          _tmpCourseName = null;
        } else {
          _tmpCourseName = _cursor.getString(_cursorIndexOfCourseName);
        }
        final String _tmpCourseTime;
        if (_cursor.isNull(_cursorIndexOfCourseTime)) {
          _tmpCourseTime = null;
        } else {
          _tmpCourseTime = _cursor.getString(_cursorIndexOfCourseTime);
        }
        final boolean _tmpIsManual;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsManual);
        _tmpIsManual = _tmp_2 != 0;
        _result = new Timer(_tmpId,_tmpIsActive,_tmpCourseId,_tmpTime,_tmpWeekDays,_tmpIsEveryDay,_tmpCourseName,_tmpCourseTime,_tmpIsManual);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
