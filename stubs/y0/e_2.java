package y0;

/**
 * Compile stand-in for the shrunk library type y0.e_2 (androidx.sqlite.db.SupportSQLiteStatement) that no job runs.
 */
public interface e_2 extends c_2 {
    int s();

    Object c0();
}
