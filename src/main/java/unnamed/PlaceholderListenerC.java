/*
 * Empty ListenerTypes.Listener implementation declaring only a public no-argument constructor.
 */
package unnamed;

public final class PlaceholderListenerC implements ListenerTypes.Listener {

    public PlaceholderListenerC(){}

}
