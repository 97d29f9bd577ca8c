/*
 * Stand-in for an AppBrain SDK internal (com.appbrain.a.c): an interstitial's impression state, with the
 * listener interface of its view.
 */
package com.appbrain.a;

public class c {

    /** Click, dismiss and finish of the interstitial's view. */
    public interface a {
        void a();

        void b();

        void c();
    }

    /** The impression level that was recorded and whether one was. */
    public static final class Impression {
        private boolean recorded;
        private int level;

        public boolean j() {
            return recorded;
        }

        public int k() {
            return level;
        }

        public void a(int level) {
            this.level = level;
            recorded = true;
        }
    }

    private final Impression impression = new Impression();

    public static Impression a(c owner) {
        return owner.impression;
    }
}
