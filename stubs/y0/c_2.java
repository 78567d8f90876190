package y0;

/**
 * Compile stand-in for the shrunk library type y0.c_2 (androidx.sqlite.db.SupportSQLiteProgram) that no job runs.
 */
public interface c_2 {
    void w(int index);

    void P(int index, long value);

    void y(int index, double value);

    void o(int index, String value);

    void V(int index, byte[] value);
}
