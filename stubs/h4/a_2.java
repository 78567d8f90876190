package h4;

/**
 * Compile stand-in for the shrunk library type h4.a_2 (com.google.android.exoplayer2.metadata.id3.Id3Decoder) that no job runs.
 */
public final class a_2 {
    public static a_3 b;

    public interface a_3 {
        boolean b(int majorVersion, int id0, int id1, int id2, int id3);
    }
}
