// Stand-in for Connect SDK's com.connectsdk.core.MediaInfo (not served by any registry), with the
// setHeaders(HashMap) of the fork the app was built on.
package com.connectsdk.core;

import java.util.HashMap;

public class MediaInfo {
    private final String url, mimeType, title, description, icon;
    private final HashMap<String, String> headers;

    private MediaInfo(Builder builder) {
        url = builder.url;
        mimeType = builder.mimeType;
        title = builder.title;
        description = builder.description;
        icon = builder.icon;
        headers = builder.headers;
    }

    /**
     * Description and icon are stored, but unlike Connect SDK's MediaInfo, which has
     * getDescription and image getters, this stub has no getter for them.
     */
    public String getUrl() { return url; }

    public String getMimeType() { return mimeType; }

    public String getTitle() { return title; }

    public HashMap<String, String> getHeaders() { return headers; }

    public static class Builder {
        private final String url, mimeType;
        private String title, description, icon;
        private HashMap<String, String> headers;

        public Builder(String url, String mimeType) {
            this.url = url;
            this.mimeType = mimeType;
        }

        public Builder setTitle(String title) { this.title = title; return this; }

        public Builder setDescription(String description) { this.description = description; return this; }

        public Builder setIcon(String icon) { this.icon = icon; return this; }

        public Builder setHeaders(HashMap<String, String> headers) { this.headers = headers; return this; }

        public MediaInfo build() { return new MediaInfo(this); }
    }
}
