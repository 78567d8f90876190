package c4;

/**
 * Compile stand-in for the shrunk library type c4.k_2 (com.google.android.exoplayer2.mediacodec.MediaCodecInfo) that no job runs.
 */
public final class k_2 {
    public String a;
}
