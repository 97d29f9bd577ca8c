package unnamed;

import org.apache.thrift.TException;

/**
 * Stand-in for the WhisperLink (Amazon Fling SDK) platform helpers: the local device, the
 * registrar connection and callback servers of the in-process platform, and plain descriptions of
 * devices and callbacks for the logs.
 */
public final class CallbackDescriber {

  /** The capability that carries a device's application data (the TXT record's "ad"). */
  public static final String APP_DATA_CAPABILITY = "dev.amazon.device.type";

  /** Access-level bits of a service reachable only on this device or this account. */
  public static final int RESTRICTED_ACCESS = Rule.LOCAL.getValue() | Rule.ACCOUNT.getValue();

  private CallbackDescriber() {
  }

  /** The local device, with its routes when withRoutes is true. */
  public static Device getContext(boolean withRoutes) {
    return Helper.localDevice(withRoutes);
  }

  public static boolean isLocalDeviceUuid(String uuid) {
    return Helper.isLocalId(uuid);
  }

  public static boolean isLocal(Device device) {
    return device != null && isLocalDeviceUuid(device.getUuid());
  }

  public static ServiceConnection<Registrar.Iface, Registrar.Client> connectToRegistrar() throws TException {
    ServiceConnection<Registrar.Iface, Registrar.Client> conn =
        new ServiceConnection<Registrar.Iface, Registrar.Client>(getContext(false), Registrar.DESCRIPTION,
            new Registrar.Client.Factory());
    conn.getIface();
    return conn;
  }

  public static CallbackServer createServer(String name, CallbackProcessor[] processors, int threads) {
    return new CallbackServer(name, processors);
  }

  /** The registered device of this uuid, or null when the registrar does not know it. */
  public static Device findDevice(String uuid) {
    if (isLocalDeviceUuid(uuid)) {
      return getContext(true);
    }
    ServiceConnection<Registrar.Iface, Registrar.Client> conn = null;
    try {
      conn = connectToRegistrar();
      for (Device device : conn.getIface().getDevicesAndAllExplorerRoutes()) {
        if (uuid != null && uuid.equals(device.getUuid())) {
          return device;
        }
      }
    } catch (TException e) {
      Log2.debug("WhisperLinkUtil", "No registrar to find device " + uuid);
    } finally {
      if (conn != null) {
        conn.close();
      }
    }
    return null;
  }

  public static String getAppData(Device device) {
    return DeviceUtil.getCapability(device, APP_DATA_CAPABILITY);
  }

  /** The stand-in platform holds no device certificates. */
  public static Object getCertificate(Device device) {
    return null;
  }

  public static boolean isRestrictedAccess(int accessLevel) {
    return (accessLevel & RESTRICTED_ACCESS) != 0;
  }

  /** A service that asks for authentication or encryption needs the auth daemon. */
  public static boolean requiresAuth(Description description) {
    return description != null && description.getSecurity() != Filter.DEFAULT.getValue();
  }

  public static String describeDevice(Device device) {
    return device == null ? "null" : device.getFriendlyName() + " [" + device.getUuid() + "]";
  }

  public static String describeDeviceDetails(Device device) {
    return device == null ? "null" : describeDevice(device) + " type=" + device.getDeviceType() + " routes=" + device.getRoutes();
  }

  public static String describe(DeviceCallback callback) {
    if (callback == null) {
      return "null";
    }
    Description description = callback.getDescription();
    return describeDevice(callback.getDevice()) + " sid=" + (description == null ? "null" : description.getSid());
  }
}
