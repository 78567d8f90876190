package h5;

/**
 * Compile stand-in for the shrunk library type h5.a0_2 (com.google.android.exoplayer2.util.TimestampAdjuster) that no job runs.
 */
public final class a0_2 {
    public a0_2(long firstSampleTimestampUs) {
    }
}
