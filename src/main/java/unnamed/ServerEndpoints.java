/*
 * Static table of endpoint definitions built with EndpointBuilder. Each one sets a server list
 * given as comma-separated URLs, a server key, a port and allowOverride. Several definitions are
 * derived from another through toBuilder, which adds a path and a path key. For example,
 * ADSERVER_PATH keeps ADSERVER_ENDPOINT's servers and port and adds an action path.
 */
package unnamed;

public final class ServerEndpoints {
  public static final EndpointBuilder PSERVER_ENDPOINT =
      EndpointBuilder.forServers("https://sdk.appbrain.com,https://sdk-b.apptornado.com")
          .serverKey("pserver").path("/api/pb?action=").pathKey("ppath").port(8086).allowOverride()
          .build();
  public static final EndpointBuilder ADSERVER_ENDPOINT =
      EndpointBuilder.forServers("https://applift-a.apptornado.com,https://applift-b.apptornado.com")
          .serverKey("adserver").allowOverride().port(8092).build();
  public static final EndpointBuilder ADSERVER_PATH =
      ADSERVER_ENDPOINT.toBuilder().path("/api/pb?action=").pathKey("ppath").build();
  public static final EndpointBuilder OWSERVER_ENDPOINT =
      EndpointBuilder.forServers("https://applift-a.apptornado.com").serverKey("owserver").allowOverride()
          .port(8092).build();
  /**
   * OFFERWALL_ENDPOINT and NO_PLAY_ENDPOINT share OWSERVER_ENDPOINT's single server and port and
   * differ only in path and path key.
   */
  public static final EndpointBuilder OFFERWALL_ENDPOINT =
      OWSERVER_ENDPOINT.toBuilder().path("/offerwall/").pathKey("offer_url").build();
  public static final EndpointBuilder NO_PLAY_ENDPOINT =
      OWSERVER_ENDPOINT.toBuilder().path("/no-google-play").pathKey("noplaypath").build();
  /**
   * Used by MediationConfigClient. Unlike the other definitions with paths, it sets a path but no
   * pathKey.
   */
  public static final EndpointBuilder MEDIATION_ENDPOINT =
      EndpointBuilder.forServers("https://mediation1.apptornado.com").serverKey("medserver").path("/api/mediation?action=").allowOverride().port(8113)
          .build();
}
