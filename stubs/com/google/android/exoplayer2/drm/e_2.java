package com.google.android.exoplayer2.drm;

/**
 * Compile stand-in for the shrunk library type com.google.android.exoplayer2.drm.e_2 (com.google.android.exoplayer2.drm.DrmSessionEventListener) that no job runs.
 */
public interface e_2 {
    class a_2 {
        public void a() {
        }

        public void b() {
        }

        public void c() {
        }
    }
}
