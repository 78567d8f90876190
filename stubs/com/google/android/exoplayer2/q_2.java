package com.google.android.exoplayer2;

/**
 * Compile stand-in for the shrunk library type com.google.android.exoplayer2.q_2 (com.google.android.exoplayer2.Player) that no job runs.
 */
public interface q_2 {
    final class b_2 {
    }

    interface c_2 {
        void W(Object trackGroups, f5.e_2 selections);

        void b();
    }

    final class f_2 {
    }
}
