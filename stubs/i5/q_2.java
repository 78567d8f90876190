package i5;

/**
 * Compile stand-in for the shrunk library type i5.q_2 (com.google.android.exoplayer2.video.VideoSize) that no job runs.
 */
public final class q_2 {
    public int a;
}
