// Stand-in for the Huawei HMS Ads SDK (not served by the registries): only what the adapters call.
package com.huawei.hms.ads.nativead;

import com.huawei.hms.ads.AdSize;
import com.huawei.hms.ads.VideoConfiguration;

/**
 * These settings are only stored and never read here, while the real SDK applies them to the
 * native ad request.
 */
public class NativeAdConfiguration {
    private AdSize adSize;
    private boolean requestMultiImages;
    private boolean requestCustomDislikeThisAd;
    private VideoConfiguration videoConfiguration;

    public static class Builder {
        private final NativeAdConfiguration configuration = new NativeAdConfiguration();

        public Builder setAdSize(AdSize adSize) {
            configuration.adSize = adSize;
            return this;
        }

        public Builder setRequestMultiImages(boolean requestMultiImages) {
            configuration.requestMultiImages = requestMultiImages;
            return this;
        }

        public Builder setRequestCustomDislikeThisAd(boolean requestCustomDislikeThisAd) {
            configuration.requestCustomDislikeThisAd = requestCustomDislikeThisAd;
            return this;
        }

        public Builder setVideoConfiguration(VideoConfiguration videoConfiguration) {
            configuration.videoConfiguration = videoConfiguration;
            return this;
        }

        public NativeAdConfiguration build() {
            return configuration;
        }
    }
}
