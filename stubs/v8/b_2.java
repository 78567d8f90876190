package v8;

/**
 * Compile stand-in for the shrunk library type v8.b_2 (okhttp3.Authenticator) that no job runs.
 */
public interface b_2 {
}
