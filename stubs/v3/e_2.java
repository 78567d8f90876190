package v3;

/**
 * Compile stand-in for the shrunk library type v3.e_2 (com.google.android.exoplayer2.extractor.mkv.MatroskaExtractor) that no job runs.
 */
public final class e_2 implements q3.i_2 {
    public e_2(int flags) {
    }
}
