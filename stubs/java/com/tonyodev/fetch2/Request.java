// Stand-in for Fetch2's Request (part of the download engine in unnamed.FetchClient): what to download, from where to
// where. The id is made from the url and the file, so one file of one url is one download.
package com.tonyodev.fetch2;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.DownloadPriority;
import unnamed.EnqueuePolicy;

public class Request {
    private final String url;
    private final String file;
    private final Map<String, String> headers = new LinkedHashMap<>();
    private long identifier;
    private String tag;
    private int autoRetryMaxAttempts;
    private boolean downloadOnEnqueue = true;
    private DownloadPriority priority = DownloadPriority.NORMAL;
    private EnqueuePolicy enqueuePolicy = EnqueuePolicy.UPDATE_ACCORDINGLY;

    public Request(String url, String file) {
        this.url = url;
        this.file = file;
    }

    public int getId() {
        return url.hashCode() * 31 + file.hashCode();
    }

    public String getUrl() {
        return url;
    }

    public String getFile() {
        return file;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public long getIdentifier() {
        return identifier;
    }

    public String getTag() {
        return tag;
    }

    public int getAutoRetryMaxAttempts() {
        return autoRetryMaxAttempts;
    }

    public boolean getDownloadOnEnqueue() {
        return downloadOnEnqueue;
    }

    public void addHeader(String name, String value) {
        headers.put(name, value);
    }

    /** Sets how many times a failed download is tried again on its own. */
    public void b(int autoRetryMaxAttempts) {
        this.autoRetryMaxAttempts = autoRetryMaxAttempts;
    }

    public void a(DownloadPriority priority) {
        this.priority = priority;
    }

    /** Sets the caller's own number for the download. */
    public void a(long identifier) {
        this.identifier = identifier;
    }

    /** Sets the caller's own text for the download. */
    public void a(String tag) {
        this.tag = tag;
    }

    /** Sets whether the download starts as soon as it is enqueued. */
    public void a(boolean downloadOnEnqueue) {
        this.downloadOnEnqueue = downloadOnEnqueue;
    }

    public void a(EnqueuePolicy enqueuePolicy) {
        this.enqueuePolicy = enqueuePolicy;
    }
}
