// Stand-in for the Huawei HMS Ads SDK (not served by the registries): only what the adapters call.
package com.huawei.hms.ads;

import android.app.Activity;
import android.content.Context;

public class InterstitialAd {
    private String adId;
    private AdListener adListener = new AdListener();
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdParam adParam) {
        HwAds.load(adId, () -> {
            loaded = true;
            adListener.onAdLoaded();
        }, error -> adListener.onAdFailed(error));
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show(Activity activity) {
        loaded = false;
        // Opens and closes at once here; the real ad stays until the user closes it.
        HwAds.answer(() -> {
            adListener.onAdOpened();
            adListener.onAdClosed();
        });
    }
}
