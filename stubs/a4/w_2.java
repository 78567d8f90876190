package a4;

/**
 * Compile stand-in for the shrunk library type a4.w_2 (com.google.android.exoplayer2.extractor.ts.PsExtractor) that no job runs.
 */
public final class w_2 implements q3.i_2 {
    public w_2() {
    }
}
