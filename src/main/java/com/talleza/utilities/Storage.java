package com.talleza.utilities;

import android.os.Environment;

import java.io.File;

public class Storage {

    /**
     * A folder of that name on the external storage, created when missing.
     */
    public static File getStorageDirectory(String name) {
        File directory = new File(Environment.getExternalStorageDirectory(), name);
        // mkdirs' result is ignored, so the folder may still be missing, e.g. without storage
        // access.
        directory.mkdirs();
        return directory;
    }
}
