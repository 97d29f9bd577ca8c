package unnamed;

/**
 * Empty placeholder class.
 */
public class EmptyMarker {
}
