package s3;

/**
 * Compile stand-in for the shrunk library type s3.b_2 (com.google.android.exoplayer2.extractor.flac.FlacExtractor) that no job runs.
 */
public final class b_2 implements q3.i_2 {
    public b_2(int flags) {
    }
}
