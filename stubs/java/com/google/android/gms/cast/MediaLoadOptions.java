// Stand-in for the Cast SDK's com.google.android.gms.cast.MediaLoadOptions.
package com.google.android.gms.cast;

public class MediaLoadOptions {
    private boolean autoplay = true;

    public boolean getAutoplay() { return autoplay; }

    public static class Builder {
        private final MediaLoadOptions options = new MediaLoadOptions();

        public Builder setAutoplay(boolean autoplay) { options.autoplay = autoplay; return this; }

        public MediaLoadOptions build() { return options; }
    }
}
