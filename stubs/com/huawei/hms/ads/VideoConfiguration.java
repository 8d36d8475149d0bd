// Stand-in for the Huawei HMS Ads SDK (not served by the registries): only what the adapters call.
package com.huawei.hms.ads;

public class VideoConfiguration {
    private boolean startMuted;
    private boolean clickToFullScreenRequested;

    public static class Builder {
        private final VideoConfiguration configuration = new VideoConfiguration();

        public Builder setStartMuted(boolean startMuted) {
            configuration.startMuted = startMuted;
            return this;
        }

        public Builder setClickToFullScreenRequested(boolean requested) {
            configuration.clickToFullScreenRequested = requested;
            return this;
        }

        public VideoConfiguration build() {
            return configuration;
        }
    }
}
