package media;

/**
 * The media a load brought in.
 */
public final class MediaData {
}
