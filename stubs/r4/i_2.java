package r4;

/**
 * Compile stand-in for the shrunk library type r4.i_2 that no job runs.
 */
public final class i_2 {
    public interface a_2 {
    }
}
