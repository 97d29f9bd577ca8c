package unnamed;

/**
 * Stand-in for the WhisperLink (Amazon Fling SDK) fallback device information read from an mDNS
 * service name of the form sid-uuid-type-id.
 */
public class LocalDeviceInfo {

  public final String sid;
  public final String uuid;

  public LocalDeviceInfo(String sid, String uuid) {
    this.sid = sid;
    this.uuid = uuid;
  }

  public String getUuid() {
    return uuid;
  }

  public String getSid() {
    return sid;
  }

  public static String buildServiceName(String sid, String uuid, String type, int id) {
    return sid + "-" + uuid + "-" + type + "-" + id;
  }
}
