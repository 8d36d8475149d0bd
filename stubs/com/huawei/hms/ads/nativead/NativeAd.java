// Stand-in for the Huawei HMS Ads SDK (not served by the registries): only what the adapters call.
package com.huawei.hms.ads.nativead;

import com.huawei.hms.ads.AdListener;

public class NativeAd {
    private final String title;
    private final AdListener adListener;
    private DislikeAdListener dislikeAdListener;
    private boolean impressed;

    NativeAd(String title, AdListener adListener) {
        this.title = title;
        this.adListener = adListener;
    }

    public String getTitle() {
        return title;
    }

    public void setDislikeAdListener(DislikeAdListener dislikeAdListener) {
        this.dislikeAdListener = dislikeAdListener;
    }

    /** The user disliked the ad (custom dislike): the DislikeAdListener hears it. */
    public void dislikeAd() {
        if (dislikeAdListener != null) {
            dislikeAdListener.onAdDisliked();
        }
    }

    void clicked() {
        adListener.onAdClicked();
    }

    void shown() {
        if (!impressed) {
            impressed = true;
            adListener.onAdImpression();
        }
    }

    public interface NativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
