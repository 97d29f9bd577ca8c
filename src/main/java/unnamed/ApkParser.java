package unnamed;

import android.content.pm.PackageInfo;

import com.talleza.utilities.TallezaUtilities;

/**
 * Reads the package name and version of a downloaded APK.
 */
public class ApkParser {

    /**
     * Flags 0 asks for the bare package info; the platform returns null when the file does not
     * parse as an APK.
     */
    public static PackageInfo getPackageInfo(String apkPath) {
        return TallezaUtilities.context.getPackageManager().getPackageArchiveInfo(apkPath, 0);
    }
}
