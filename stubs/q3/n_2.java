package q3;

import android.net.Uri;

import java.util.Map;

/**
 * Compile stand-in for the shrunk library type q3.n_2 (com.google.android.exoplayer2.extractor.ExtractorsFactory) that no job runs.
 */
public interface n_2 {
    i_2[] c();

    i_2[] d(Uri uri, Map responseHeaders);
}
