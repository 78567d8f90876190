package com.google.android.exoplayer2.source;

/**
 * Compile stand-in for the library type com.google.android.exoplayer2.source.TrackGroupArray
 * (ExoPlayer's core module, which is not served; the served exoplayer-common 2.19.1 lacks it) that
 * no job runs.
 */
public final class TrackGroupArray {
}
