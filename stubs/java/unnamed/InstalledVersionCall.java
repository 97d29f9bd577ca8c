package unnamed;

import com.amazon.whisperplay.service.install.InstallException;

import org.apache.thrift.TException;

/**
 * Stand-in for the WhisperPlay (Amazon Fling SDK) remote call that reads a product's installed
 * version.
 */
public class InstalledVersionCall implements RemoteInstallClient.RemoteCall<String> {

  public final RemoteInstallClient client;
  public final String productId;

  public InstalledVersionCall(RemoteInstallClient client, String productId) {
    this.client = client;
    this.productId = productId;
  }

  @Override
  public String call(RemoteInstallService.Client service) throws InstallException, TException {
    return service.getInstalledPackageVersion(productId);
  }
}
