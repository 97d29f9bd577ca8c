/*
 * Zips a directory tree into one file, and unzips such a file back into a directory, each on a new
 * background thread. create walks the tree with zipDirectoryHelper and names each entry by its
 * path relative to the root. restore writes each entry back by joining that name to the restore
 * directory's path. Both record whether the run threw, then hand a Runnable to
 * Threads.runOnUiThread that reports success or failure to the optional listener.
 */
package com.talleza.utilities.backupmanager;

import com.talleza.utilities.Logs;
import com.talleza.utilities.Threads;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class BackupManager {


    /**
     * Starts the same backup with no listener, so nothing is told when it ends.
     */
    public static void create(final File directoryToCompress, File outputDirectory, String name) {
        create(directoryToCompress, outputDirectory, name, null);
    }

    public static void create(final File directoryToCompress, final File outputDirectory, final String fileNameWithExtension, final BackupListener listener) {


        new Thread(new Runnable() {
            boolean error = false;
            Exception e;

            public void run() {
                try {

                    File outputZip = new File(outputDirectory, fileNameWithExtension);
                    if (outputZip.exists()) {
                        outputZip.delete();
                    }

                    FileOutputStream fileOutputStream = new FileOutputStream(outputZip);
                    ZipOutputStream zos = new ZipOutputStream(fileOutputStream);

                    zipDirectoryHelper(directoryToCompress, directoryToCompress, zos);

                    // Closing the zip stream writes the archive's central directory and closes the
                    // file stream under it.
                    zos.close();

                } catch (Exception e) {
                    this.e = e;
                    e.printStackTrace();
                    Logs.logException(e);
                    error = true;
                }

                // Runs whether or not the zip succeeded. error is true only when an exception
                // escaped the steps above, since a failure on a single file is caught and logged
                // inside zipDirectoryHelper.
                Threads.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            if (!error) {
                                listener.onBackupCompleted();
                            } else {
                                listener.onBackupFailed(e);
                            }

                        }
                    }
                });

            }
        }).start();


    }


    public static void zipDirectoryHelper(final File rootDir, File sourceDir, ZipOutputStream out) throws Exception {
        int BUFFER_SIZE = 2048;

        // listFiles gives null when sourceDir is not a readable directory, which ends this branch
        // with no entries.
        File[] files = sourceDir.listFiles();
        if (files == null) {
            return;
        }

        byte[] data = new byte[BUFFER_SIZE];
        for (File f : files) {
            // Subdirectories recurse with the same root, so every name stays relative to the top
            // directory; empty directories get no entry.
            if (f.isDirectory()) {
                zipDirectoryHelper(rootDir, f, out);
                continue;
            }
            try {
                FileInputStream fi = new FileInputStream(f);
                BufferedInputStream origin = null;

                String absolutePath = f.getAbsolutePath();
                // Removing the root's path leaves the leading separator, e.g. root /data/app and
                // file /data/app/db/a.db give the entry name /db/a.db.
                String relativePath = absolutePath.replace(rootDir.getAbsolutePath(), "");

                ZipEntry entry = new ZipEntry(relativePath);

                out.putNextEntry(entry);
                origin = new BufferedInputStream(fi, BUFFER_SIZE);

                int count;

                while ((count = origin.read(data, 0, BUFFER_SIZE)) != -1) {
                    out.write(data, 0, count);
                }
                origin.close();

            } catch (Exception e) {
                // A file that fails is logged and skipped, and the walk goes on with the next one.
                Logs.logException(e);
            }
        }
    }

    public static void restore(final File backupFile, final File restoreDirectory, final BackupRestoreListener listener) {
        new Thread(new Runnable() {
            boolean error = false;
            Exception e;

            @Override
            public void run() {
                try {
                    FileInputStream fileInputStream = new FileInputStream(backupFile);
                    ZipInputStream zipInputStream = new ZipInputStream(fileInputStream);
                    ZipEntry zipEntry = null;
                    // Each entry is handled in its own try, so one bad entry is logged and the
                    // rest are still restored.
                    while ((zipEntry = zipInputStream.getNextEntry()) != null) {
                        try {
                            Logs.verbose("Decompress", "Unzipping " + zipEntry.getName());

                            // Skip entries that would end up outside the restore directory
                            File target = new File(restoreDirectory + zipEntry.getName());
                            // For restore directory /r, entry /db/a.db gives /r/db/a.db and
                            // passes, while /../x resolves beside /r and is skipped.
                            if (!target.getCanonicalPath().startsWith(restoreDirectory.getCanonicalPath() + File.separator)) {
                                continue;
                            }

                            // Directory entries are only created as folders through _dirChecker,
                            // with no data to copy.
                            if (zipEntry.isDirectory()) {
                                _dirChecker(restoreDirectory, zipEntry.getName());
                            } else {
                                // The target path is the directory text joined directly to the
                                // entry name, which depends on the leading separator written by
                                // zipDirectoryHelper. Entries carry no folders of their own,
                                // so the file's folder is made first.
                                target.getParentFile().mkdirs();
                                FileOutputStream fileOutputStream = new FileOutputStream(restoreDirectory + zipEntry.getName());
                                BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(fileOutputStream);

                                byte[] buffer = new byte[1024];
                                int read = 0;
                                // read returns -1 at the end of the current entry, not of the
                                // whole archive, so each file gets only its own bytes.
                                while ((read = zipInputStream.read(buffer)) != -1) {
                                    bufferedOutputStream.write(buffer, 0, read);
                                }

                                bufferedOutputStream.close();
                                zipInputStream.closeEntry();
                                fileOutputStream.close();
                            }
                        } catch (Exception exception) {
                            Logs.logException(exception);
                        }

                    }
                    Thread.sleep(1500);
                    zipInputStream.close();
                } catch (Exception e) {
                    this.e = e;
                    e.printStackTrace();
                    Logs.logException(e);
                    error = true;
                }
                // As in create, error reflects only exceptions outside the per-entry try, such as
                // a backup file that cannot be opened.
                Threads.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            if (!error) {
                                listener.onRestoreCompleted();
                            } else {
                                listener.onRestoreFailed(e);
                            }

                        }
                    }
                });

            }
        }).start();
    }

    public static void _dirChecker(File root, String dir) {
        // The path is built by joining strings, so dir must start with a separator, as names from
        // zipDirectoryHelper do; nothing is done if the folder already exists.
        File fileDir = new File(root + dir);

        if (!(fileDir.isDirectory())) {
            fileDir.mkdirs();
        }
    }
}
