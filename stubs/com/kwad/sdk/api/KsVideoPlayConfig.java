// Stand-in for the Kuaishou ad SDK: how a video ad plays.
package com.kwad.sdk.api;

public class KsVideoPlayConfig {
    boolean showLandscape;
    boolean videoSoundEnable = true;

    public void setVideoSoundEnable(boolean enable) {
        videoSoundEnable = enable;
    }

    public static class Builder {
        private final KsVideoPlayConfig config = new KsVideoPlayConfig();

        public Builder showLandscape(boolean v) { config.showLandscape = v; return this; }
        public Builder videoSoundEnable(boolean v) { config.videoSoundEnable = v; return this; }

        public KsVideoPlayConfig build() {
            return config;
        }
    }
}
