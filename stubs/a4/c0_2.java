package a4;

/**
 * Compile stand-in for the shrunk library type a4.c0_2 (com.google.android.exoplayer2.extractor.ts.TsExtractor) that no job runs.
 */
public final class c0_2 implements q3.i_2 {
    public c0_2(int mode, com.google.android.exoplayer2.util.TimestampAdjuster timestampAdjuster, g_2 payloadReaderFactory, int timestampSearchBytes) {
    }
}
