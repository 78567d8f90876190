/*
 * Holds, in final fields, the settings a database needs when it opens: context, file name,
 * open-helper factory, migrations, callbacks, executors, threading and invalidation flags, and the
 * versions that need no migration. The constructor copies the arguments and replaces a null
 * converter list with an empty one. isMigrationRequired then combines the stored flags with the
 * two version numbers.
 */
package app.core.tasks;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public class DatabaseConfig
{
  public final Context context;
  public final boolean allowDestructiveMigrations;
  public final boolean allowMainThreadQueries;
  public final SupportSQLiteOpenHelper.Factory helperFactory;
  public final Database.Migrations migrations;
  public final Executor queryExecutor;
  public final int mode;
  public final Executor transactionExecutor;
  public final boolean multiInstanceInvalidation;
  public final String name;
  public final List<Database.Callback> callbacks;
  /**
   * Never null, because the constructor substitutes Collections.emptyList() for a null argument.
   */
  public final List<Object> typeConverters;
  /**
   * May be null; isMigrationRequired checks for null before calling contains.
   */
  public final Set<Integer> migrationNotRequiredFrom;
  
  /**
   * The flag, path, file and callable arguments are accepted but not stored.
   */
  @SuppressLint("LambdaLast")
  public DatabaseConfig(Context context, String name, SupportSQLiteOpenHelper.Factory helperFactory, Database.Migrations migrations, List<Database.Callback> callbacks, boolean allowMainThreadQueries, int mode, Executor queryExecutor, Executor transactionExecutor, boolean flag, boolean multiInstanceInvalidation, boolean allowDestructiveMigrations, Set<Integer> versions, String path, File file, Callable callable, List<Object> typeConverters)
  {
    this.helperFactory = helperFactory;
    this.context = context;
    this.name = name;
    this.migrations = migrations;
    this.callbacks = callbacks;
    this.allowMainThreadQueries = allowMainThreadQueries;
    this.mode = mode;
    this.queryExecutor = queryExecutor;
    this.transactionExecutor = transactionExecutor;
    this.multiInstanceInvalidation = multiInstanceInvalidation;
    this.allowDestructiveMigrations = allowDestructiveMigrations;
    this.migrationNotRequiredFrom = versions;
    List<Object> converters;
    if (typeConverters == null) {
      converters = Collections.emptyList();
    } else {
      converters = typeConverters;
    }
    this.typeConverters = converters;
  }
  
  /**
   * Returns false when downgrading with destructive migrations allowed, or when fromVersion is one
   * of the versions that need no migration; otherwise the result is the multi-instance
   * invalidation flag.
   */
  public boolean isMigrationRequired(int fromVersion, int toVersion)
  {
    // A downgrade is any fromVersion greater than toVersion. Example: from 3 to 2 with destructive
    // migrations allowed returns false at once.
    boolean bool1 = fromVersion > toVersion;
    boolean bool2 = true;
    if ((bool1) && (allowDestructiveMigrations)) {
      return false;
    }
    // contains receives fromVersion autoboxed to an Integer. Example: from 2 to 3 with
    // multiInstanceInvalidation true gives false if the set holds 2, and true if the set is null
    // or empty.
    if (!multiInstanceInvalidation || (migrationNotRequiredFrom != null && migrationNotRequiredFrom.contains(fromVersion))) {
      bool2 = false;
    }
    return bool2;
  }
}
