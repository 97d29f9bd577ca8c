package unnamed;

/**
 * Stand-in for the WhisperPlay (Amazon Fling SDK) device picker filter.
 */
public interface DeviceFilter {

  boolean accept(Device device);
}
