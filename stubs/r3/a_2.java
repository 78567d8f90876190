package r3;

/**
 * Compile stand-in for the shrunk library type r3.a_2 (com.google.android.exoplayer2.extractor.amr.AmrExtractor) that no job runs.
 */
public final class a_2 implements q3.i_2 {
    public a_2() {
    }
}
