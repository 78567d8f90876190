package h5;

import android.util.SparseBooleanArray;

/**
 * Compile stand-in for the shrunk library type h5.j_2 (com.google.android.exoplayer2.util.FlagSet) that no job runs.
 */
public final class j_2 {
    public SparseBooleanArray a;

    public int b() {
        return 0;
    }
}
