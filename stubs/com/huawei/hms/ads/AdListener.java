// Stand-in for the Huawei HMS Ads SDK (not served by the registries): only what the adapters call.
package com.huawei.hms.ads;

public class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailed(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdLeave() {
    }

    public void onAdImpression() {
    }
}
