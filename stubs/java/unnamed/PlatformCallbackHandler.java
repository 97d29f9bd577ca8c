package unnamed;

/**
 * Stand-in for the Fling SDK's registrar listener: the callback service of the local device.
 */
public class PlatformCallbackHandler implements CallbackProcessor {

  public final Device device;

  public PlatformCallbackHandler(Device device) {
    this.device = device;
  }

  @Override
  public Description getDescription() {
    return new Description("wp.registrar.cb." + device.getUuid(), null, 0, 0, 0, (short) 1);
  }
}
