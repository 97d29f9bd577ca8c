/*
 * Stand-in for Google Mobile Ads (AdMob, com.google.android.gms.ads; not served): its ads show a
 * plain placeholder and no real ad. Requests fill unless a test's own call asks for no fill.
 */
package com.google.android.gms.ads;

public class MobileAds {
    private static boolean noFill;

    /** A test's own call: every request answers no fill until it is set back. */
    public static void setNoFill(boolean value) {
        noFill = value;
    }

    public static boolean isNoFill() {
        return noFill;
    }
}
