package media;

/**
 * Details of one media load.
 */
public final class LoadInfo {
}
