package a4;

/**
 * Compile stand-in for the shrunk library type a4.e_2 (com.google.android.exoplayer2.extractor.ts.AdtsExtractor) that no job runs.
 */
public final class e_2 implements q3.i_2 {
    public e_2(int flags) {
    }
}
