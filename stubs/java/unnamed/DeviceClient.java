package unnamed;

import com.amazon.whisperlink.exception.WPTException;

import org.apache.thrift.TException;
import org.apache.thrift.TServiceClient;
import org.apache.thrift.TServiceClientFactory;

/**
 * Stand-in for the WhisperLink (Amazon Fling SDK) connection to a device callback: it reaches the
 * callback's service among the in-process platform services (see ServiceConnection).
 */
public class DeviceClient<I, C extends TServiceClient> {

  /** WPTException type of a callback whose service cannot be reached. */
  public static final int SERVICE_UNREACHABLE = 1006;

  public final ServiceConnection<I, C> connection;

  public interface ConnectCallback {
    void onResult(Object client);
  }

  public DeviceClient(DeviceCallback callback, TServiceClientFactory<C> factory) {
    this.connection = new ServiceConnection<I, C>(callback.getDevice(), callback.getDescription(), factory);
  }

  public Object connect() throws WPTException {
    try {
      return connection.getIface();
    } catch (TException e) {
      throw new WPTException(SERVICE_UNREACHABLE, e);
    }
  }

  public void close() {
    connection.close();
  }
}
