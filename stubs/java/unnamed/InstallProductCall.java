package unnamed;

import com.amazon.whisperplay.service.install.InstallException;

import org.apache.thrift.TException;

/**
 * Stand-in for the WhisperPlay (Amazon Fling SDK) remote call that installs a product.
 */
public class InstallProductCall implements RemoteInstallClient.RemoteCall<Void> {

  public final RemoteInstallClient client;
  public final String productId;

  public InstallProductCall(RemoteInstallClient client, String productId) {
    this.client = client;
    this.productId = productId;
  }

  @Override
  public Void call(RemoteInstallService.Client service) throws InstallException, TException {
    service.installByASIN(productId);
    return null;
  }
}
