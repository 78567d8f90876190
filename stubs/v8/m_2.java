package v8;

import java.util.List;

/**
 * Compile stand-in for the shrunk library type v8.m_2 (okhttp3.Dns) that no job runs.
 */
public interface m_2 {
    List e(String hostname);
}
