// Stand-in for the Huawei HMS Ads SDK (not served by the registries): only what the adapters call.
package com.huawei.hms.ads.reward;

public interface RewardAdListener {
    void onRewardAdLoaded();

    void onRewardAdFailedToLoad(int errorCode);

    void onRewardAdOpened();

    void onRewardAdStarted();

    void onRewarded(Reward reward);

    void onRewardAdCompleted();

    void onRewardAdClosed();

    void onRewardAdLeftApp();
}
