package unnamed;

import com.amazon.whisperplay.service.install.InstallException;

import org.apache.thrift.TException;
import org.apache.thrift.TServiceClient;
import org.apache.thrift.protocol.TProtocol;

/**
 * Stand-in for the WhisperPlay (Amazon Fling SDK) remote install service ("amzn.wp.install") of a
 * TV: install a product, read its installed version.
 */
public class RemoteInstallService {

  public static final Description DESCRIPTION = new Description(InstallConstants.INSTALL_ACTION, null, 0, 0, 0, (short) 1);

  public interface Iface {
    void installByASIN(String productId) throws InstallException, TException;

    String getInstalledPackageVersion(String productId) throws InstallException, TException;
  }

  /** The client of a connection: calls go to the device's install service handler. */
  public static class Client extends TServiceClient implements Iface {

    public Iface service;

    public Client(TProtocol prot) {
      super(prot);
    }

    /**
     * Calls go straight to service, not over the protocol as a generated thrift client sends them.
     */
    @Override
    public void installByASIN(String productId) throws InstallException, TException {
      service.installByASIN(productId);
    }

    @Override
    public String getInstalledPackageVersion(String productId) throws InstallException, TException {
      return service.getInstalledPackageVersion(productId);
    }

    public static class Factory implements org.apache.thrift.TServiceClientFactory<Client> {
      @Override
      public Client getClient(TProtocol prot) {
        return new Client(prot);
      }

      @Override
      public Client getClient(TProtocol iprot, TProtocol oprot) {
        return new Client(iprot);
      }
    }
  }
}
