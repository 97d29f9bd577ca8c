package com.talleza.utilities;

import java.util.Locale;

public class Files {

    /**
     * E.g. 1500 bytes gives "1.5 kB" with si (powers of 1000) and "1.5 KiB" without (powers of
     * 1024).
     */
    public static String humanReadableByteCount(long bytes, boolean si) {
        int unit = si ? 1000 : 1024;
        if (bytes < unit) return bytes + " B";
        // exp is the highest power of unit not above bytes: 1500 gives 1 (k), 2,000,000 gives 2
        // (M).
        int exp = (int) (Math.log(bytes) / Math.log(unit));
        // Long.MAX_VALUE is about 9.2 EB, so exp never passes 6, the last letter.
        String prefix = (si ? "kMGTPE" : "KMGTPE").charAt(exp - 1) + (si ? "" : "i");
        return String.format(Locale.US, "%.1f %sB", bytes / Math.pow(unit, exp), prefix);
    }
}
