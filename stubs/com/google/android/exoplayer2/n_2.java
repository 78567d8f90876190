package com.google.android.exoplayer2;

/**
 * Compile stand-in for the shrunk library type com.google.android.exoplayer2.n_2 (com.google.android.exoplayer2.MediaMetadata) that no job runs.
 */
public final class n_2 {
}
