package com.talleza.utilities;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Small cache of texts, one file per key under the app's cache folder. A value may carry a time to
 * live in seconds; an expired entry is deleted and reads as missing.
 */
public class DiskCache {
    /**
     * One shared instance, made lazily under the class lock by get().
     */
    private static DiskCache instance;
    private final File directory;

    private DiskCache(File directory) {
        this.directory = directory;
        directory.mkdirs();
    }

    public static synchronized DiskCache get() {
        if (instance == null) instance = new DiskCache(new File(TallezaUtilities.context.getCacheDir(), "DiskCache"));
        return instance;
    }

    private File file(String key) {
        // The MD5 hex turns any key into a 32-character file name.
        return new File(directory, Strings.md5(key));
    }

    /**
     * Returns the value, or null when it is missing, expired or unreadable.
     */
    public String getAsString(String key) {
        File file = file(key);
        if (!file.exists()) return null;
        try {
            String content = new String(java.nio.file.Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            // The first line holds the expiry time in milliseconds, 0 for none.
            int newLine = content.indexOf('\n');
            // A file without a newline gives -1 here, substring throws, and the value reads as
            // missing.
            long expiresAt = Long.parseLong(content.substring(0, newLine));
            // 0 means no expiry.
            if (expiresAt > 0 && expiresAt <= java.lang.System.currentTimeMillis()) {
                file.delete();
                return null;
            }
            return content.substring(newLine + 1);
        } catch (Exception e) {
            Logs.logException(e);
            return null;
        }
    }

    public boolean getAsBoolean(String key, boolean defaultValue) {
        String value = getAsString(key);
        // Anything but "true", ignoring case, gives false.
        return value == null ? defaultValue : Boolean.parseBoolean(value);
    }

    public void put(String key, String value) { put(key, value, 0); }

    /**
     * Stores the value for ttlSeconds (0 or less: no expiry); a null value removes the key.
     */
    public void put(String key, String value, int ttlSeconds) {
        if (value == null) {
            remove(key);
            return;
        }
        // 1000L keeps the product a long; as an int it overflows past 2147483 seconds. E.g. ttl
        // 3600 gives now + 3,600,000 ms.
        long expiresAt = ttlSeconds > 0 ? java.lang.System.currentTimeMillis() + ttlSeconds * 1000L : 0;
        // The folder may have been deleted since the constructor made it, e.g. by a cache clear.
        directory.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file(key))) {
            // Layout read by getAsString: expiry, newline, value. Only the first newline splits,
            // so values may hold newlines.
            out.write((expiresAt + "\n" + value).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            Logs.logException(e);
        }
    }

    public void put(String key, boolean value) { put(key, String.valueOf(value), 0); }

    public void put(String key, boolean value, int ttlSeconds) { put(key, String.valueOf(value), ttlSeconds); }

    public boolean remove(String key) {
        // False when no file existed.
        return file(key).delete();
    }
}
