package k3;

/**
 * Compile stand-in for the shrunk library type k3.b0_2 (com.google.android.exoplayer2.PlaybackInfo) that no job runs.
 */
public final class b0_2 {
    public Object h;
}
