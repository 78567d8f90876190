package app.core.tasks;

/**
 * Supplies the y0.b_2 open helper used to reach the database.
 */
public interface OpenHelperProvider
{
  y0.b_2 getOpenHelper();
}
