package y3;

/**
 * Compile stand-in for the shrunk library type y3.c_2 (com.google.android.exoplayer2.extractor.ogg.OggExtractor) that no job runs.
 */
public final class c_2 implements q3.i_2 {
    public c_2() {
    }
}
