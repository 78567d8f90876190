package y0;

/**
 * Compile stand-in for the shrunk library type y0.a_2 (androidx.sqlite.db.SupportSQLiteDatabase) that no job runs.
 */
public interface a_2 {
    void R(String sql, Object[] bindArgs);

    androidx.sqlite.db.SupportSQLiteStatement t(String sql);

    void n(String sql);

    Object H();

    Object N();

    Object l();

    Object c();
}
