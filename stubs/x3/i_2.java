package x3;

/**
 * Compile stand-in for the shrunk library type x3.i_2 (com.google.android.exoplayer2.extractor.mp4.Mp4Extractor) that no job runs.
 */
public final class i_2 implements q3.i_2 {
    public i_2(int flags) {
    }
}
