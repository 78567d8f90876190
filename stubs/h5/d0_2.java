package h5;

/**
 * Compile stand-in for the shrunk library type h5.d0_2 (com.google.android.exoplayer2.util.Util) that no job runs.
 */
public final class d0_2 {
    public static int a;
}
