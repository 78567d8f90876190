package a4;

/**
 * Compile stand-in for the shrunk library type a4.c_2 (com.google.android.exoplayer2.extractor.ts.Ac4Extractor) that no job runs.
 */
public final class c_2 implements q3.i_2 {
    public c_2() {
    }
}
