/*
 * Stand-in for the AppBrain SDK's mapping of a mediation adapter entry to the ad type of its events.
 */
package unnamed;

public final class ProtoMapper {
    public static AdEventProtos.AdType map(Listener listener, AdEventProtos.AdType.AdKind kind) {
        if (listener == null || kind == null) {
            return null;
        }
        return (AdEventProtos.AdType) AdEventProtos.AdType.createBuilder().setKind(kind).setWeight(listener.weight).build();
    }
}
