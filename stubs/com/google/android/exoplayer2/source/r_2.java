package com.google.android.exoplayer2.source;

/**
 * Compile stand-in for the shrunk library type com.google.android.exoplayer2.source.r_2 (com.google.android.exoplayer2.source.SampleQueue) that no job runs.
 */
public class r_2 {
    public static final class c_2 {
        public com.google.android.exoplayer2.drm.f_2.b_2 b;
    }
}
