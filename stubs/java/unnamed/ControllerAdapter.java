package unnamed;

/**
 * Stand-in for the Fling SDK's controller adaptor that starts the platform connection.
 */
public class ControllerAdapter {
}
