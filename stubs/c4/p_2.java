package c4;

import java.util.regex.Pattern;

/**
 * Compile stand-in for the shrunk library type c4.p_2 (com.google.android.exoplayer2.mediacodec.MediaCodecUtil) that no job runs.
 */
public final class p_2 {
    public static Pattern a;

    public interface g_2 {
        int e(Object codecInfo);
    }
}
