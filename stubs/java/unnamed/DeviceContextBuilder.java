package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.thrift.TException;

/**
 * Stand-in for the WhisperPlay (Amazon Fling SDK) service endpoint and its builder: a discovered
 * service on a device, with the extra data discovery found for it. Proxies for the service's
 * interfaces come from the platform's in-process services (see ServiceConnection) unless one is
 * set.
 */
public class DeviceContextBuilder {

  public static class Builder {

    public Device device;
    public Description description;
    public final Map<String, List<String>> lists = new HashMap<String, List<String>>();
    public final Map<String, String> values = new HashMap<String, String>();

    public Builder setDevice(Device device) {
      this.device = device;
      return this;
    }

    public Builder setDescription(Description description) {
      this.description = description;
      return this;
    }

    public Builder put(String key, List<String> value) {
      lists.put(key, new ArrayList<String>(value));
      return this;
    }

    public Builder put(String key, String value) {
      values.put(key, value);
      return this;
    }

    public DeviceContext build() {
      return new Endpoint(this);
    }
  }

  public static class Endpoint implements DeviceContext {

    public final Device device;
    public final Description description;
    public final Map<String, List<String>> lists;
    public final Map<String, String> values;
    public final Map<Class<?>, Object> proxies = new HashMap<Class<?>, Object>();

    public Endpoint(Builder builder) {
      this.device = builder.device;
      this.description = builder.description;
      this.lists = builder.lists;
      this.values = builder.values;
    }

    @Override
    public short getVersion() {
      return description.getVersion();
    }

    @Override
    public <T> T get(Class<T> clazz) throws TException {
      return getWithParams(clazz, null);
    }

    @Override
    public <T> T getWithParams(Class<T> clazz, Map<String, String> clientParams) throws TException {
      Object proxy = proxies.get(clazz);
      if (proxy == null) {
        proxy = new ServiceConnection<T, org.apache.thrift.TServiceClient>(device, description, null).getIface();
      }
      return clazz.cast(proxy);
    }

    @Override
    public <T> void set(T proxy) {
      setWithParams(proxy, null);
    }

    @Override
    public <T> void setWithParams(T proxy, Map<String, String> clientParams) {
      for (Class<?> type : proxy.getClass().getInterfaces()) {
        proxies.put(type, proxy);
      }
    }

    @Override
    public DeviceContext.DeviceProperty getPropertyReader() {
      return new DeviceContext.DeviceProperty() {
        @Override
        public String getValue(String key) {
          if (KEY_FRIENDLY_NAME.equals(key)) {
            return device.getFriendlyName();
          }
          if (KEY_APP_DATA.equals(key)) {
            return CallbackDescriber.getAppData(device);
          }
          return values.get(key);
        }
      };
    }

    @Override
    public String getDeviceId() {
      return device.getUuid();
    }

    @Override
    public String getDeviceType() {
      return values.get(DeviceContext.DeviceProperty.KEY_DEVICE_TYPE);
    }

    @Override
    public boolean isConnected() {
      return !proxies.isEmpty();
    }

    /** Endpoints are the same when they offer the same service on the same device. */
    @Override
    public boolean equals(Object o) {
      if (!(o instanceof Endpoint)) {
        return false;
      }
      Endpoint other = (Endpoint) o;
      return StringUtils.isEqual(getDeviceId(), other.getDeviceId())
          && StringUtils.isEqual(description.getSid(), other.description.getSid());
    }

    @Override
    public int hashCode() {
      return (getDeviceId() + "/" + description.getSid()).hashCode();
    }

    @Override
    public String toString() {
      return "DeviceContext(" + device.getFriendlyName() + ", " + description.getSid() + ")";
    }
  }
}
