package l3;

/**
 * Compile stand-in for the shrunk library type l3.v_2 (com.google.android.exoplayer2.analytics.AnalyticsListener) that no job runs.
 */
public interface v_2 {
    void Y();

    void j();

    void k();

    void k0();

    void D();

    void l0();

    void h();

    void v();

    void m();

    final class a_2 {
    }
}
