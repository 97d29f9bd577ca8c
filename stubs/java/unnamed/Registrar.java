package unnamed;

import java.util.List;

import org.apache.thrift.TException;
import org.apache.thrift.TServiceClient;
import org.apache.thrift.protocol.TProtocol;

/**
 * Stand-in for the WhisperLink (Amazon Fling SDK) registrar service ("amzn.reg"): the calls the
 * discovery manager makes. Its handler is registered in process (see ServiceConnection).
 */
public class Registrar {

  public static final Description DESCRIPTION = new Description("amzn.reg", null, 3, 0, 0, (short) 1);

  public interface Iface {

    List<Description> getFilteredServices(Device context) throws TException;

    List<Device> getDevicesAndAllExplorerRoutes() throws TException;
  }

  public static class Client extends TServiceClient {

    public Client(TProtocol prot) {
      super(prot);
    }

    public static class Factory implements org.apache.thrift.TServiceClientFactory<Client> {
      @Override
      public Client getClient(TProtocol prot) {
        return new Client(prot);
      }

      /**
       * Drops oprot; thrift's generated factory passes both protocols to the client.
       */
      @Override
      public Client getClient(TProtocol iprot, TProtocol oprot) {
        return new Client(iprot);
      }
    }
  }
}
