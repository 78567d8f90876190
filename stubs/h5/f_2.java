package h5;

/**
 * Compile stand-in for the shrunk library type h5.f_2 (com.google.android.exoplayer2.util.EventDispatcher.Event) that no job runs.
 */
public interface f_2 {
    void a(Object listener);
}
