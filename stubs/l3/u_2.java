package l3;

import android.util.SparseArray;

/**
 * Compile stand-in for the shrunk library type l3.u_2 (com.google.android.exoplayer2.analytics.AnalyticsCollector) that no job runs.
 */
public class u_2 {
    public SparseArray<v_2.a_2> j;
}
