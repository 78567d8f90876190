package app.core.tasks;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Supplies the open helper used to reach the database.
 */
public interface OpenHelperProvider
{
  SupportSQLiteOpenHelper getOpenHelper();
}
