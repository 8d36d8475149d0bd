/*
 * Adapts the Sigmob splash SDK to the DCBaseAdLoader contract. load creates a WindSplashAD with
 * this object as listener and starts loading. SDK callbacks become loadSuccess/loadFail calls or
 * click, close, show, skip and show-error events on the video-ad callback. showIn checks the
 * container and readiness, then displays the ad on the main thread. destroy does nothing, so
 * splashAd is not released by this class.
 */
package io.dcloud.sdk.poly.adapter.sgm;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import com.sigmob.windad.Splash.WindSplashAD;
import com.sigmob.windad.Splash.WindSplashADListener;
import com.sigmob.windad.Splash.WindSplashAdRequest;
import com.sigmob.windad.WindAdError;

import io.dcloud.sdk.core.entry.DCloudAdSlot;
import io.dcloud.sdk.core.module.DCBaseAdLoader;
import io.dcloud.sdk.core.util.AdErrorUtil;
import io.dcloud.sdk.core.util.MainHandlerUtil;

public class SGMSplashAd extends DCBaseAdLoader implements WindSplashADListener {
    /**
     * Replaced by each load call and null before the first one; isValid and showAd read it.
     */
    public WindSplashAD splashAd;

    public SGMSplashAd(DCloudAdSlot slot, Activity activity) {
        super(slot, activity);
    }

    @Override
    public void destroy() {
    }

    @Override
    public String getType() {
        return "sgm";
    }

    @Override
    public void init(String appId, String appKey) {
        SGMInit.getInstance().init(getActivity(), appId, appKey);
    }


    @Override
    public boolean isValid() {
        if (splashAd != null) {
            return splashAd.isReady();
        }
        return false;
    }

    @Override
    public void load() {
        // The request carries only the slot id; the other two request arguments are null.
        WindSplashAdRequest request = new WindSplashAdRequest(getSlotId(), null, null);
        // Passing false leaves the SDK's auto-hide behaviour enabled; the fetch delay below is set
        // to 5.
        request.setDisableAutoHideAd(false);
        request.setFetchDelay(5);
        splashAd = new WindSplashAD(request, this);
        splashAd.loadAd();
    }

    @Override
    public void onSplashAdClick(String placementId) {
        if (getVideoAdCallback() != null) {
            getVideoAdCallback().onClick();
        }
    }

    @Override
    public void onSplashAdClose(String placementId) {
        if (getVideoAdCallback() != null) {
            getVideoAdCallback().onClose();
        }
    }

    @Override
    public void onSplashAdLoadFail(WindAdError windAdError, String placementId) {
        // Passes the SDK's error code and message unchanged to the base loadFail.
        loadFail(windAdError.getErrorCode(), windAdError.getMessage());
    }

    @Override
    public void onSplashAdLoadSuccess(String placementId) {
        loadSuccess();
    }

    @Override
    public void onSplashAdShow(String placementId) {
        if (getVideoAdCallback() != null) {
            getVideoAdCallback().onShow();
        }
    }

    @Override
    public void onSplashAdShowError(WindAdError windAdError, String placementId) {
        // The message has the form "type:sgm;code:<sdk code>;message:<sdk message>".
        if (getVideoAdCallback() != null) {
            // -5100: show error
            getVideoAdCallback().onShowError(-5100, "type:" + getType() + ";code:" + windAdError.getErrorCode() + ";message:" + windAdError.getMessage());
        }
    }

    @Override
    public void onSplashAdSkip(String placementId) {
        if (getVideoAdCallback() != null) {
            getVideoAdCallback().onSkip();
        }
    }


    @Override
    public void showIn(ViewGroup viewGroup) {
        // error codes: -5014 container is null, -5008 ad is invalid
        if (viewGroup == null) {
            if (getVideoAdCallback() != null)
                getVideoAdCallback().onShowError(-5014, AdErrorUtil.getErrorMsg(-5014));
            return;
        }
        // Readiness is checked once, on the calling thread, before any hand-off to the main
        // thread.
        if (isValid()) {
            // When already on the main looper the ad is shown synchronously.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                showAd(viewGroup);
            } else {
                // Posting makes the show asynchronous: showIn returns before the ad is displayed.
                MainHandlerUtil.getMainHandler().post(() -> showAd(viewGroup));
            }
        } else {
            if (getVideoAdCallback() != null)
                getVideoAdCallback().onShowError(-5008, AdErrorUtil.getErrorMsg(-5008));
        }
    }

    /**
     * Reads the splashAd field when it runs, which for a posted call is after showIn has returned.
     */
    private void showAd(ViewGroup viewGroup) {
        splashAd.show(viewGroup);
    }
}
