package y0;

/**
 * Compile stand-in for the shrunk library type y0.b_2 (androidx.sqlite.db.SupportSQLiteOpenHelper) that no job runs.
 */
public interface b_2 {
    interface c_2 {
    }
}
