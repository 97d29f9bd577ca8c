package unnamed;

/**
 * Stand-in for the WhisperPlay (Amazon Fling SDK) client information of a connection.
 */
public interface ClientInfo {

  String getUuid();

  String getAccountHint();

  String getAppId();

  String getChannelId();
}
