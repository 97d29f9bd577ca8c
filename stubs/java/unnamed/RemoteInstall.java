package unnamed;

/**
 * Stand-in for the WhisperPlay (Amazon Fling SDK) remote install interface of one device.
 */
public interface RemoteInstall {

  String getId();

  String getName();

  InstallResult<Void> installProduct(String productId);

  InstallResult<String> getInstalledVersion(String productId);
}
