/*
 * Callback receiving integer progress values and an exception on failure.
 */
package com.talleza.utilities.interfaces;

public interface DownloadFileListener
{
    void onProgress(final int progress);
    void onError(Exception e);
}
