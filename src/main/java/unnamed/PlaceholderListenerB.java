/*
 * Empty ListenerTypes.Listener implementation declaring only a public no-argument constructor.
 */
package unnamed;

public final class PlaceholderListenerB implements ListenerTypes.Listener {

    public PlaceholderListenerB(){}
}
