/*
 * Wraps an HMS InterstitialAd for one DCloud slot. load creates a fresh ad bound to the loader's
 * activity and slot id, then attaches a listener. That listener maps loaded and failed to
 * loadSuccess and loadFail, and maps opened, clicked and closed to onShow, onClick and onClose on
 * the video callback. It then records the load start and sends the request. show plays the ad only
 * after HMS reports it loaded, so calls must go load, wait for success, then show.
 */
package io.dcloud.sdk.poly.adapter.hw;

import android.app.Activity;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.InterstitialAd;

import io.dcloud.sdk.core.entry.DCloudAdSlot;
import io.dcloud.sdk.core.module.DCBaseAdLoader;
import io.dcloud.sdk.core.util.AdErrorUtil;

public class HWInterstitialAd extends DCBaseAdLoader {
    public InterstitialAd interstitialAd;
    public HWInterstitialAd(DCloudAdSlot slot, Activity activity) {
        super(slot, activity);
    }

    @Override
    public void destroy() {

    }

    @Override
    public String getType() {
        return "hw";
    }

    @Override
    public void init(String appId, String appSecret) {
        HWInit.getInstance().init(getActivity());
    }

    @Override
    public boolean isValid() {
        // False before the first load and until HMS marks the current instance as loaded.
        return interstitialAd != null && interstitialAd.isLoaded();
    }

    @Override
    public void load() {
        // Each load replaces the previous instance, so isValid and show always refer to the latest
        // request.
        interstitialAd = new InterstitialAd(getActivity());
        interstitialAd.setAdId(getSlotId());
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                loadSuccess();
            }

            @Override
            public void onAdClosed() {
                // Every forwarded event checks for a callback first, because no video callback may
                // be set.
                if (getVideoAdCallback()!= null){
                    getVideoAdCallback().onClose();
                }
            }

            @Override
            public void onAdFailed(int errorCode) {
                loadFail(errorCode,"");
            }

            @Override
            public void onAdOpened() {
                if (getVideoAdCallback() != null){
                    getVideoAdCallback().onShow();
                }
            }

            @Override
            public void onAdClicked() {
                if (getVideoAdCallback() != null){
                    getVideoAdCallback().onClick();
                }
            }

            @Override
            public void onAdLeave() {
            }

            @Override
            public void onAdImpression() {
            }
        });
        // Runs before loadAd, so the recorded start precedes any load callback.
        startLoadTime();
        interstitialAd.loadAd(new AdParam.Builder().build());
    }

    @Override
    public void show(Activity activity) {
        // A null activity reports -5014 and returns without checking whether the ad is loaded.
        if (activity == null){
            if (getVideoAdCallback() != null){
                getVideoAdCallback().onShowError(-5014,AdErrorUtil.getErrorMsg(-5014));
            }
            return;
        }
        if (isValid()){
            interstitialAd.show(activity);
        }else{
            // An ad that is missing or not yet loaded reports -5008 instead of showing.
            if (getVideoAdCallback() != null){
                getVideoAdCallback().onShowError(-5008,AdErrorUtil.getErrorMsg(-5008));
            }
        }
    }
}
