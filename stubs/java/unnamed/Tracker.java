/*
 * Stand-in for the AppBrain SDK's usage tracker: it sends nothing and only counts the starts it is told of.
 */
package unnamed;

public final class Tracker {
    public static int starts;

    public static void track(ContextInfo info) {
        starts++;
    }
}
