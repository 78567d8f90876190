package v8;

import java.util.List;

/**
 * Compile stand-in for the shrunk library type v8.l_2 (a companion of okhttp3.Dns) that no job runs.
 */
public final class l_2 {
    public static List a(String hostname) {
        return null;
    }
}
