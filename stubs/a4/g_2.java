package a4;

/**
 * Compile stand-in for the shrunk library type a4.g_2 (com.google.android.exoplayer2.extractor.ts.DefaultTsPayloadReaderFactory) that no job runs.
 */
public final class g_2 {
    public g_2(int flags) {
    }
}
