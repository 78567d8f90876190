package l;

/**
 * Compile stand-in for the shrunk library type l.a_2 (androidx.arch.core.util.Function) that no job runs.
 */
public interface a_2 {
    Object apply_2(Object input);
}
