/*
 * Stand-in for the AppBrain SDK's mediation adapter entry that an ad event is recorded for: its weight
 * in the mediation list.
 */
package unnamed;

public class Listener {
    public final int weight;

    public Listener(int weight) {
        this.weight = weight;
    }
}
