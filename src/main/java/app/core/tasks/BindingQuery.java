/*
 * Runs one shared Room statement for one value or for many: subclasses give the SQL through
 * createQuery and bind a single value in bind. Each handle method acquires the statement, binds
 * and runs executeUpdateDelete for each value, and releases it in finally, so a failing execution
 * still returns the statement.
 */
package app.core.tasks;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class BindingQuery<T>
  extends SharedSQLiteStatement
{
  public BindingQuery(RoomDatabase database)
  {
    super(database);
  }
  
  public abstract void bind(SupportSQLiteStatement stmt, T value);
  
  @Override
  public abstract String createQuery();
  
  public final int handle(T arg)
  {
    SupportSQLiteStatement stmt = acquire();
    try
    {
      bind(stmt, arg);
      
      return stmt.executeUpdateDelete();
    }
    finally
    {
      release(stmt);
    }
  }
  
  /**
   * The same acquired statement is bound again for each item, so bind must set every placeholder
   * each time.
   */
  public final int handleMultiple(Iterable<? extends T> args)
  {
    SupportSQLiteStatement stmt = acquire();
    try
    {
      int total = 0;
      for (T item : args)
      {
        bind(stmt, item);
        // The affected-row counts are summed; an empty iterable runs nothing and returns 0.
        total += stmt.executeUpdateDelete();
      }
      return total;
    }
    finally
    {
      release(stmt);
    }
  }
  
  /**
   * Same as the iterable form; an empty array returns 0, and a null array throws
   * NullPointerException before any execution.
   */
  public final int handleMultiple(T[] array)
  {
    SupportSQLiteStatement stmt = acquire();
    try
    {
      int total = 0;
      int i = 0;
      int len = array.length;
      while (i < len)
      {
        T item = array[i];
        bind(stmt, item);
        total += stmt.executeUpdateDelete();
        i += 1;
      }
      return total;
    }
    finally
    {
      release(stmt);
    }
  }
}
