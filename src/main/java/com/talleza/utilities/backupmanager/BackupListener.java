/*
 * Callbacks for the end of a backup: success, or failure with its exception.
 */
package com.talleza.utilities.backupmanager;

public interface BackupListener {
    void onBackupCompleted();
    void onBackupFailed(Exception e);
}
