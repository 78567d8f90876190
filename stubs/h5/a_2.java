package h5;

/**
 * Compile stand-in for the shrunk library type h5.a_2 (com.google.android.exoplayer2.util.Assertions) that no job runs.
 */
public final class a_2 {
    public static int c(int index, int start, int limit) {
        return index;
    }
}
