/*
 * Stand-in for the StartApp (Start.io) SDK (not served): its ads show a plain placeholder and no
 * real ad. Requests fill unless a test's own call asks for no fill.
 */
package com.startapp.sdk.adsbase;

public class StartAppSDK {
    private static boolean noFill;

    /** A test's own call: every request answers no fill until it is set back. */
    public static void setNoFill(boolean value) {
        noFill = value;
    }

    public static boolean isNoFill() {
        return noFill;
    }

    private static boolean returnAds = true;

    /** Return ads (shown when the user comes back to the app) are only recorded as allowed or not. */
    public static void enableReturnAds(boolean value) {
        returnAds = value;
    }
}
