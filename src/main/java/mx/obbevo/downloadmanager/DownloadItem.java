/*
 * Holds a Download with its start time, last-update time and retry count, which the constructor
 * sets to the helper's sentinel values.
 */
package mx.obbevo.downloadmanager;

import com.tonyodev.fetch2.Download;

public class DownloadItem
{
    public DownloadItem()
    {
        startedAt = DownloadManagerHelper.UNSET_LONG;
        lastUpdated = DownloadManagerHelper.ZERO_LONG;
        retries = DownloadManagerHelper.UNSET_INT;
    }

    public Download download;
    public long startedAt;
    public long lastUpdated;
    public int retries;
}
