package com.talleza.utilities;

import android.content.pm.PackageManager;

/**
 * System calls. Inside this package the name hides java.lang.System, so code here writes
 * java.lang.System for the JDK one.
 */
public class System {

    public static long currentTimeMillis() {
        // Callers in this package reach the JDK clock through this class.
        return java.lang.System.currentTimeMillis();
    }

    public static boolean isPackageInstalled(String packageName) {
        try {
            TallezaUtilities.context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void exit(int status) {
        // Ends the process at once; no activity callbacks run.
        java.lang.System.exit(status);
    }
}
