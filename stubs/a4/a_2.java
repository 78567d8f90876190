package a4;

/**
 * Compile stand-in for the shrunk library type a4.a_2 (com.google.android.exoplayer2.extractor.ts.Ac3Extractor) that no job runs.
 */
public final class a_2 implements q3.i_2 {
    public a_2() {
    }
}
