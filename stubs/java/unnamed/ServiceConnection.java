package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.thrift.TException;
import org.apache.thrift.TServiceClient;
import org.apache.thrift.TServiceClientFactory;

/**
 * Stand-in for the WhisperLink (Amazon Fling SDK) connection to a platform service. The platform
 * core (registrar, endpoint discovery, auth daemon) is not here: its services are handlers that
 * the host registers in process under their service id, and a connection hands out that handler.
 */
public class ServiceConnection<I, C extends TServiceClient> {

  private static final Map<String, Object> SERVICES = new ConcurrentHashMap<String, Object>();

  public final Device context;
  public final Description description;
  public final TServiceClientFactory<C> factory;
  public boolean open;

  public ServiceConnection(Device context, Description description, TServiceClientFactory<C> factory) {
    this.context = context;
    this.description = description;
    this.factory = factory;
  }

  public ServiceConnection(Description description, TServiceClientFactory<C> factory) {
    this(null, description, factory);
  }

  /** Makes handler the in-process service for sid; null removes it. */
  public static void register(String sid, Object handler) {
    if (handler == null) {
      SERVICES.remove(sid);
    } else {
      SERVICES.put(sid, handler);
    }
  }

  @SuppressWarnings("unchecked")
  public I getIface() throws TException {
    Object handler = SERVICES.get(description.getSid());
    if (handler == null) {
      throw new TException("Service " + description.getSid() + " is not available");
    }
    open = true;
    return (I) handler;
  }

  public void close() {
    open = false;
  }
}
