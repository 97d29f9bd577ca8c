package unnamed;

/**
 * Stand-in for the WhisperLink (Amazon Fling SDK) route factory: an "inet" route to a host address.
 */
public final class RouteFactory {

  private RouteFactory() {
  }

  public static Route createRoute(String host) {
    Route route = new Route();
    route.address = host;
    route.name = "inet";
    return route;
  }
}
