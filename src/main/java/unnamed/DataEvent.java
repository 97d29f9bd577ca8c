package unnamed;

/**
 * A change of the data a screen shows.
 */
public class DataEvent {
}
