// Stand-in for the Huawei HMS Ads SDK (not served by the registries): only what the adapters call.
package com.huawei.hms.ads.reward;

import android.app.Activity;
import android.content.Context;

import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.HwAds;

public class RewardAd {
    private String userId;
    private String data;
    private RewardAdListener listener;
    private boolean loaded;

    public static RewardAd createRewardAdInstance(Context context) {
        return new RewardAd();
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setRewardAdListener(RewardAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String adId, AdParam adParam) {
        HwAds.load(adId, () -> {
            loaded = true;
            listener.onRewardAdLoaded();
        }, error -> listener.onRewardAdFailedToLoad(error));
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show(Activity activity) {
        loaded = false;
        // Fires every event in one go, with none of the video playback that the real ad waits for.
        HwAds.answer(() -> {
            listener.onRewardAdOpened();
            listener.onRewardAdStarted();
            listener.onRewarded(new Reward());
            listener.onRewardAdCompleted();
            listener.onRewardAdClosed();
        });
    }

    public void destroy() {
        loaded = false;
    }
}
