package k3;

/**
 * Compile stand-in for the shrunk library type k3.c0_2 (com.google.android.exoplayer2.PlaybackParameters) that no job runs.
 */
public final class c0_2 {
}
