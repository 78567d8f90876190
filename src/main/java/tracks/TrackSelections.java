package tracks;

/**
 * The tracks chosen for playback.
 */
public final class TrackSelections {
}
