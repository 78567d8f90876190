package f5;

/**
 * Compile stand-in for the shrunk library type f5.e_2 (com.google.android.exoplayer2.trackselection.TrackSelectionArray) that no job runs.
 */
public final class e_2 {
}
