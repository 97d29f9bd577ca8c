package unnamed;

/**
 * Stand-in for the WhisperLink (Amazon Fling SDK) data component: the platform's secondary data.
 */
public interface DataComponent {

  Secondary getSecondary();

  interface Secondary {
    String getDeviceType();
  }
}
