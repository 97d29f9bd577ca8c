/*
 * Singleton client for the mediation endpoint. fetchConfig and fetchStats send a protobuf message
 * with the action "conf" or "stat" through the inherited request method, then parse the reply
 * bytes as AdMessages.Stats. Request building is delegated through createRequest to a
 * DispatcherImpl that is bound to this client.
 */
package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;

/**
 * Client for the mediation server.
 */
public final class MediationConfigClient extends ServerClient {
  public static MediationConfigClient instance;
  public final Dispatcher dispatcher;

  public MediationConfigClient() {
    super(ServerEndpoints.MEDIATION_ENDPOINT);
    dispatcher = new DispatcherImpl(this);
  }

  /**
   * Lazily creates the single instance. The method is synchronized, so concurrent first calls
   * share one client instead of each building its own.
   */
  public static synchronized MediationConfigClient getInstance() {
    if (instance == null) {
      instance = new MediationConfigClient();
    }
    return instance;
  }

  /** Fetches the config from the server; returns null when there is no response. */
  public final AdMessages.Stats fetchConfig(AdMessages.AdRecord record) throws InvalidProtocolBufferException, com.appbrain.f.a {
    byte[] bytes = request(record, "conf");
    if (bytes == null) {
      return null;
    }
    return AdMessages.Stats.parseFrom(bytes);
  }

  /**
   * Same flow as fetchConfig, with the "stat" action. No bytes gives null, and bytes that don't
   * parse throw InvalidProtocolBufferException.
   */
  public final AdMessages.Stats fetchStats(AdMessages.AdConfig adConfig) throws InvalidProtocolBufferException, com.appbrain.f.a {
    byte[] bytes = request(adConfig, "stat");
    if (bytes == null) {
      return null;
    }
    return AdMessages.Stats.parseFrom(bytes);
  }

  @Override
  public final RequestMessages.Request.Builder createRequest(MessageLite message, String path) {
    return dispatcher.buildRequest(message, path);
  }
}
