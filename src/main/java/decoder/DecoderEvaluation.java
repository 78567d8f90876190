package decoder;

/**
 * Whether a decoder can go on with a new format.
 */
public final class DecoderEvaluation {
}
