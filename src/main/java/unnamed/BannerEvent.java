package unnamed;

/**
 * Posted on the event bus when a new ad configuration is stored, so that banners that found none
 * load again.
 */
public class BannerEvent {
}
