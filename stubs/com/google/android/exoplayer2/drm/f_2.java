package com.google.android.exoplayer2.drm;

/**
 * Compile stand-in for the shrunk library type com.google.android.exoplayer2.drm.f_2 (com.google.android.exoplayer2.drm.DrmSessionManager) that no job runs.
 */
public interface f_2 {
    interface b_2 {
        void a();
    }
}
