package k3;

/**
 * Compile stand-in for the shrunk library type k3.a0_2 (com.google.android.exoplayer2.PlaybackException) that no job runs.
 */
public class a0_2 {
}
