package w3;

/**
 * Compile stand-in for the shrunk library type w3.d_2 (com.google.android.exoplayer2.extractor.mp3.Mp3Extractor) that no job runs.
 */
public final class d_2 implements q3.i_2 {
    public static h4.a_2.a_3 u;

    public d_2(int flags, long forcedFirstSampleTimestampUs) {
    }
}
