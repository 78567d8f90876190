package z4;

/**
 * Compile stand-in for the shrunk library type z4.b_2 (com.google.android.exoplayer2.text.span.LanguageFeatureSpan) that no job runs.
 */
public interface b_2 {
}
