package t3;

/**
 * Compile stand-in for the shrunk library type t3.b_2 (com.google.android.exoplayer2.extractor.flv.FlvExtractor) that no job runs.
 */
public final class b_2 implements q3.i_2 {
    public b_2() {
    }
}
