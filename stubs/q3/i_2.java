package q3;

/**
 * Compile stand-in for the shrunk library type q3.i_2 (com.google.android.exoplayer2.extractor.Extractor) that no job runs.
 */
public interface i_2 {
}
