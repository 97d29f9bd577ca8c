// Stand-in for the Cast SDK's com.google.android.gms.cast.MediaInfo.
package com.google.android.gms.cast;

public class MediaInfo {
    public static final int STREAM_TYPE_NONE = 0;
    public static final int STREAM_TYPE_BUFFERED = 1;
    public static final int STREAM_TYPE_LIVE = 2;
    private final String contentId;
    /**
     * Stored but never read: this stub has no getStreamType, which the Cast SDK's MediaInfo has.
     */
    private int streamType = STREAM_TYPE_NONE;
    private String contentType;
    private MediaMetadata metadata;

    private MediaInfo(String contentId) {
        this.contentId = contentId;
    }

    public String getContentId() { return contentId; }

    public String getContentType() { return contentType; }

    public MediaMetadata getMetadata() { return metadata; }

    public static class Builder {
        private final MediaInfo mediaInfo;

        public Builder(String contentId) {
            mediaInfo = new MediaInfo(contentId);
        }

        public Builder setStreamType(int streamType) { mediaInfo.streamType = streamType; return this; }

        public Builder setContentType(String contentType) { mediaInfo.contentType = contentType; return this; }

        public Builder setMetadata(MediaMetadata metadata) { mediaInfo.metadata = metadata; return this; }

        public MediaInfo build() { return mediaInfo; }
    }
}
