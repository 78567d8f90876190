package p3;

/**
 * Compile stand-in for the shrunk library type p3.d_2 (a companion of com.google.android.exoplayer2.drm.DrmSessionManager.DrmSessionReference) that no job runs.
 */
public final class d_2 {
    public static void a() {
    }
}
