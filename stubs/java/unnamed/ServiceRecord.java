package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the WhisperLink (Amazon Fling SDK) service endpoint data: a service, the device
 * that hosts it and the channels it was discovered on.
 */
public class ServiceRecord {

  public final Device device;
  public final Description description;
  public final List<String> channelIds;

  public ServiceRecord(Device device, Description description, List<String> channelIds) {
    this.device = device;
    this.description = description;
    this.channelIds = channelIds == null ? new ArrayList<String>() : channelIds;
  }

  public Device getDevice() {
    return device;
  }

  public Description getDescription() {
    return description;
  }

  public List<String> getChannelIds() {
    return channelIds;
  }
}
