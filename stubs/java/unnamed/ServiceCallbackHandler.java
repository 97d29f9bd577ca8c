package unnamed;

/**
 * Stand-in for the Fling SDK's player status callback service.
 */
public class ServiceCallbackHandler implements CallbackProcessor {

  @Override
  public Description getDescription() {
    return new Description("wp.player.status.cb", null, 0, 0, 0, (short) 1);
  }
}
