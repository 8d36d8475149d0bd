/*
 * Adapts the Sigmob rewarded video SDK to the DCBaseAdLoader contract. init hands the app
 * credentials to the shared SGMInit singleton. load builds a WindRewardAdRequest from the slot and
 * registers this object as the SDK listener. SDK callbacks then become loadSuccess/loadFail calls
 * or events on the video-ad callback. The rewarded flag links three steps: load clears it,
 * onRewardAdRewarded sets it and onRewardAdPlayEnd reads it. show needs a completed load, because
 * it reports -5008 unless isValid is true.
 */
package io.dcloud.sdk.poly.adapter.sgm;

import android.app.Activity;
import android.text.TextUtils;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.rewardVideo.WindRewardAdRequest;
import com.sigmob.windad.rewardVideo.WindRewardInfo;
import com.sigmob.windad.rewardVideo.WindRewardVideoAd;
import com.sigmob.windad.rewardVideo.WindRewardVideoAdListener;

import io.dcloud.sdk.core.api.AdLoader;
import io.dcloud.sdk.core.entry.DCloudAdSlot;
import io.dcloud.sdk.core.module.DCBaseAdLoader;
import io.dcloud.sdk.core.util.AdErrorUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SGMRewardAd extends DCBaseAdLoader implements WindRewardVideoAdListener {

    /**
     * Replaced by each load call; it is null before the first load, and destroy and isValid act on
     * the latest instance.
     */
    public WindRewardVideoAd rewardVideoAd;
    /**
     * Volatile, so the write in onRewardAdRewarded is visible to onRewardAdPlayEnd even when they
     * run on different threads.
     */
    public volatile boolean rewarded = false;

    public SGMRewardAd(DCloudAdSlot slot, Activity activity) {
        super(slot, activity);
    }

    @Override
    public void destroy() {
        if (rewardVideoAd != null) {
            rewardVideoAd.destroy();
        }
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
        // Returns false until load has created the ad; after that it reflects the SDK's readiness.
        if (rewardVideoAd != null) {
            return rewardVideoAd.isReady();
        }
        return false;
    }

    @Override
    public void load() {
        // Cleared on every load, so a reward from an earlier ad cannot let play-end fire for the
        // next one.
        rewarded = false;
        Map<String, Object> map = new HashMap<>();
        // A null or empty slot user id reaches the request as null.
        String userId = null;
        if(!TextUtils.isEmpty(getSlot().getUserId())){
            userId = getSlot().getUserId();
        }
        // The extra entry is added only when non-empty, so the options map may be empty.
        if(!TextUtils.isEmpty(getSlot().getExtra())){
            map.put("extra", getSlot().getExtra());
        }
        WindRewardAdRequest request = new WindRewardAdRequest(getSlotId(), userId, map);
        rewardVideoAd = new WindRewardVideoAd(request);
        // The listener is set before loadAd so that the load callbacks reach this object.
        rewardVideoAd.setWindRewardVideoAdListener(this);
        rewardVideoAd.loadAd();
    }

    @Override
    public void onRewardAdClicked(String placementId) {
        if (getVideoAdCallback() != null) {
            getVideoAdCallback().onClick();
        }
    }

    @Override
    public void onRewardAdClosed(String placementId) {
        if (getVideoAdCallback() != null) {
            getVideoAdCallback().onClose();
        }
    }

    @Override
    public void onRewardAdLoadError(WindAdError windAdError, String placementId) {
        // Passes the SDK's own error code and message straight to the base loadFail.
        loadFail(windAdError.getErrorCode(), windAdError.getMessage());
    }

    @Override
    public void onRewardAdLoadSuccess(String placementId) {
        loadSuccess();
    }

    @Override
    public void onRewardAdPlayEnd(String placementId) {
        // play end is only reported once the reward has been granted
        if (rewarded && getVideoAdCallback() != null) {
            getVideoAdCallback().onVideoPlayEnd();
        }
    }

    @Override
    public void onRewardAdPlayError(WindAdError windAdError, String placementId) {
        // The message joins the provider and the SDK error, for example "type:sgm;code:<sdk
        // code>;message:<sdk message>".
        if (getVideoAdCallback() != null) {
            // -5100: show error
            getVideoAdCallback().onShowError(-5100, "type:" + getType() + ";code:" + windAdError.getErrorCode() + ";message:" + windAdError.getMessage());
        }
    }

    @Override
    public void onRewardAdPlayStart(String placementId) {
        if (getVideoAdCallback() != null) {
            getVideoAdCallback().onShow();
        }
    }

    /**
     * Pre-load results are not forwarded; in this class only onRewardAdLoadSuccess and
     * onRewardAdLoadError drive loadSuccess and loadFail.
     */
    @Override
    public void onRewardAdPreLoadFail(String placementId) {

    }

    @Override
    public void onRewardAdPreLoadSuccess(String placementId) {

    }

    @Override
    public void onRewardAdRewarded(WindRewardInfo windRewardInfo, String placementId) {
        // The flag is set even when the callback cannot receive onReward, so play-end still fires
        // for plain callbacks.
        rewarded = true;
        if (getVideoAdCallback() instanceof AdLoader.RewardVideoAdInteractionListener) {
            JSONObject extraMsg = new JSONObject();
            try {
                // extraMsg carries {"provider":"sgm"}; a JSONException is swallowed and onReward
                // still receives the object.
                extraMsg.put("provider", getType());
            } catch (JSONException e) {
            }
            ((AdLoader.RewardVideoAdInteractionListener) getVideoAdCallback()).onReward(extraMsg);
        }
    }

    @Override
    public void show(Activity activity) {
        // error codes: -5014 activity is null, -5008 ad is invalid, -5100 show error
        if (activity == null) {
            if (getVideoAdCallback() != null)
                getVideoAdCallback().onShowError(-5014, AdErrorUtil.getErrorMsg(-5014));
            return;
        }
        // The null-activity check runs first, so a null activity reports -5014 even when the ad is
        // not ready.
        if (isValid()) {
            // A false return from the SDK's show call is reported as -5100.
            if (!rewardVideoAd.show(null)) {
                if (getVideoAdCallback() != null)
                    getVideoAdCallback().onShowError(-5100, AdErrorUtil.getErrorMsg(-5100));
            }
        } else {
            if (getVideoAdCallback() != null)
                getVideoAdCallback().onShowError(-5008, AdErrorUtil.getErrorMsg(-5008));
        }
    }
}
