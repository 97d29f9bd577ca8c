package unnamed;

/**
 * Stand-in for the WhisperLink (Amazon Fling SDK) environment: no secondary model (the services
 * hash database) is installed here, so the discovery store keeps no hash snapshots.
 */
public final class Environment {

  private Environment() {
  }

  public static SecondaryModel secondaryModel() {
    return null;
  }
}
