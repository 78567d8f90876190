package w3;

import com.google.android.exoplayer2.metadata.id3.Id3Decoder;

/**
 * Compile stand-in for the shrunk library type w3.d_2 (com.google.android.exoplayer2.extractor.mp3.Mp3Extractor,
 * whose ID3 frame predicate is private there) that no job runs.
 */
public final class d_2 {
    /**
     * Null and writable in this stub, unlike Mp3Extractor, where the predicate is a private
     * constant that is always set.
     */
    public static Id3Decoder.FramePredicate u;
}
