package com.google.android.exoplayer2;

/**
 * Compile stand-in for the shrunk library type com.google.android.exoplayer2.q_2.c_2
 * (com.google.android.exoplayer2.Player.EventListener, not in the served common module) that no job runs.
 */
public interface q_2 {
    interface c_2 {
        void W(Object trackGroups, com.google.android.exoplayer2.trackselection.TrackSelectionArray selections);

        void b();
    }
}
