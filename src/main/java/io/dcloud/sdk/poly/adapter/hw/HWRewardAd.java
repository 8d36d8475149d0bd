/*
 * Loads and shows HMS rewarded video ads for a DCloud slot, with this class acting as the
 * RewardAd's listener. load creates a new RewardAd, copies the slot's user id and extra data only
 * when they are non-empty, registers itself and requests the slot id. Load results become
 * loadSuccess or loadFail. Opened, completed and closed map to onShow, onVideoPlayEnd and onClose,
 * and a granted reward becomes onReward with a provider JSON object. show uses the same
 * loaded-check as the interstitial loader, and destroy releases the current RewardAd if there is
 * one.
 */
package io.dcloud.sdk.poly.adapter.hw;

import android.app.Activity;
import android.text.TextUtils;

import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.reward.Reward;
import com.huawei.hms.ads.reward.RewardAd;
import com.huawei.hms.ads.reward.RewardAdListener;

import io.dcloud.sdk.core.api.AdLoader;
import io.dcloud.sdk.core.entry.DCloudAdSlot;
import io.dcloud.sdk.core.module.DCBaseAdLoader;
import io.dcloud.sdk.core.util.AdErrorUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 华为激励视频广告实现
 */
public class HWRewardAd extends DCBaseAdLoader implements RewardAdListener {
    public RewardAd rewardAd;
    public HWRewardAd(DCloudAdSlot slot, Activity activity) {
        super(slot, activity);
    }

    @Override
    public void destroy() {
        // Before any load, rewardAd is null, so destroy does nothing.
        if (rewardAd != null){
            rewardAd.destroy();
        }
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
        // True only after onRewardAdLoaded has fired for the current instance, as reported by HMS.
        return rewardAd != null && rewardAd.isLoaded();
    }

    @Override
    public void load() {
        /**
         * 创建激励广告实例。
         */
        rewardAd = RewardAd.createRewardAdInstance(getActivity());
        // TextUtils.isEmpty treats both null and "" as empty, so neither value is passed to the
        // SDK.
        if (!TextUtils.isEmpty(getSlot().getUserId())){
            rewardAd.setUserId(getSlot().getUserId());
        }

        // The slot's extra string is passed through as-is whenever it is non-empty.
        if (!TextUtils.isEmpty(getSlot().getExtra())){
            rewardAd.setData(getSlot().getExtra());
        }
        /**
         * 设置激励广告状态监听器。
         */
        rewardAd.setRewardAdListener(this);
        /**
         * 加载激励视频广告。
         */
        rewardAd.loadAd(getSlotId(), new AdParam.Builder().build());
    }

    @Override
    public void onRewardAdClosed() {
        if (getVideoAdCallback() != null){
            getVideoAdCallback().onClose();
        }
    }

    @Override
    public void onRewardAdCompleted() {
        if (getVideoAdCallback() != null){
            getVideoAdCallback().onVideoPlayEnd();
        }
    }

    @Override
    public void onRewardAdFailedToLoad(int errorCode) {
        //激励视频广告加载失败
        loadFail(errorCode,"");
    }

    @Override
    public void onRewardAdLeftApp() {
    }

    @Override
    public void onRewardAdLoaded() {
        //激励广告加载成功
        loadSuccess();
    }

    @Override
    public void onRewardAdOpened() {
        if (getVideoAdCallback() != null){
            getVideoAdCallback().onShow();
        }

    }

    @Override
    public void onRewardAdStarted() {

    }

    @Override
    public void onRewarded(Reward reward) {
        // instanceof is false for null, so this single check also covers a missing callback. Plain
        // video callbacks get no reward event.
        if (getVideoAdCallback() instanceof AdLoader.RewardVideoAdInteractionListener){
            JSONObject object = new JSONObject();
            // With getType() returning "hw", the payload sent to onReward is {"provider":"hw"}.
            try {
                object.put("provider",getType());
            } catch (JSONException e) {

            }
            ((AdLoader.RewardVideoAdInteractionListener)getVideoAdCallback()).onReward(object);
        }
    }

    @Override
    public void show(Activity activity) {
        if (activity == null){
            if (getVideoAdCallback() != null){
                getVideoAdCallback().onShowError(-5014,AdErrorUtil.getErrorMsg(-5014));
            }
            return;
        }
        // A null activity reports -5014, and an instance that is not loaded reports -5008. Only a
        // loaded ad reaches rewardAd.show.
        if (isValid()){
            rewardAd.show(activity);
        }else{
            if (getVideoAdCallback() != null){
                getVideoAdCallback().onShowError(-5008,AdErrorUtil.getErrorMsg(-5008));
            }
        }
    }
}
