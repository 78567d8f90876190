package n4;

/**
 * Compile stand-in for the shrunk library type n4.f_2 that no job runs.
 */
public final class f_2 {
    public interface a_2 {
    }
}
