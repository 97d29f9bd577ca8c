package unnamed;

/**
 * Stand-in for the WhisperLink (Amazon Fling SDK) services-hash component.
 */
public interface HashServiceType {

  HashServiceProvider getProvider();
}
