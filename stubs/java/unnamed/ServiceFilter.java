package unnamed;

import java.util.Map;

import org.apache.thrift.TException;
import org.apache.thrift.TServiceClient;
import org.apache.thrift.protocol.TProtocol;

/**
 * Stand-in for the WhisperLink (Amazon Fling SDK) endpoint discovery service ("amzn.endpoint"):
 * service filters that report matching services to a callback. Its handler is registered in
 * process.
 */
public class ServiceFilter {

  public interface FilterInterface {

    void addFilter(Map<String, String> filter, DeviceCallback callback) throws TException;

    void removeFilter(Map<String, String> filter, DeviceCallback callback) throws TException;

    void refresh(Map<String, String> filter, DeviceCallback callback) throws TException;
  }

  public static class FilterClient extends TServiceClient {

    public FilterClient(TProtocol prot) {
      super(prot);
    }

    public static class FilterClientFactory implements org.apache.thrift.TServiceClientFactory<FilterClient> {
      @Override
      public FilterClient getClient(TProtocol prot) {
        return new FilterClient(prot);
      }

      @Override
      public FilterClient getClient(TProtocol iprot, TProtocol oprot) {
        // Ignores oprot; thrift's generated client factories pass both protocols on.
        return new FilterClient(iprot);
      }
    }
  }
}
