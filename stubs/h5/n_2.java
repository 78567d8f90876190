package h5;

/**
 * Compile stand-in for the shrunk library type h5.n_2 (com.google.android.exoplayer2.util.ListenerSet) that no job runs.
 */
public final class n_2 {
    public interface a_2 {
        void invoke(Object listener);
    }

    public interface b_2 {
        void f(Object listener, j_2 flags);
    }
}
