package q3;

import android.net.Uri;

import java.util.Map;

/**
 * Compile stand-in for the shrunk library type q3.m_2 (a companion of com.google.android.exoplayer2.extractor.ExtractorsFactory) that no job runs.
 */
public final class m_2 {
    public static i_2[] a(n_2 factory, Uri uri, Map responseHeaders) {
        return factory.c();
    }

    public static i_2[] b() {
        return new i_2[0];
    }
}
