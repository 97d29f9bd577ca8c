/*
 * Callbacks for the end of a restore: success, or failure with its exception.
 */
package com.talleza.utilities.backupmanager;

public interface BackupRestoreListener {
    void onRestoreCompleted();
    void onRestoreFailed(Exception e);
}
