/*
 * Holds one HMS native ad and turns it into a view that a DCloud feed callback can display. load
 * keeps the activity, builds a NativeAdLoader with this object as the loaded listener plus an
 * AdListener for clicks, impressions and failures, applies the configuration and sends the
 * request. A loaded ad is stored and reported through StatusListener.onSuccess, and a failure goes
 * through onFail. render then builds adView through NativeViewFactory, and getExpressAdView hands
 * that view out only while it has no parent. A dislike detaches the view and reports onClosed.
 */
package io.dcloud.sdk.poly.adapter.hw;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.nativead.DislikeAdListener;
import com.huawei.hms.ads.nativead.NativeAd;
import com.huawei.hms.ads.nativead.NativeAdConfiguration;
import com.huawei.hms.ads.nativead.NativeAdLoader;

import io.dcloud.sdk.core.entry.DCloudAdSlot;
import io.dcloud.sdk.core.module.DCBaseAd;
import io.dcloud.sdk.core.util.MainHandlerUtil;

public class HwFeedAdEntry extends DCBaseAd implements NativeAd.NativeAdLoadedListener , DislikeAdListener {
    public View adView;
    public NativeAd nativeAd;
    /**
     * Assigned by load rather than by the constructor. render passes it to NativeViewFactory, so
     * load must run first.
     */
    public Activity activity;
    public StatusListener statusListener;
    public HwFeedAdEntry(DCloudAdSlot slot, Activity activity) {
        super(slot, activity);
    }

    @Override
    public void destroy() {

    }

    @Override
    public View getExpressAdView(Activity activity) {
        // A view with a parent is not handed out again, because Android cannot add one view to a
        // second parent. The caller gets null and an onShowError instead.
        if (adView != null && adView.getParent() != null){
            if (getFeedAdCallback() != null){
                getFeedAdCallback().onShowError();
            }
            return null;
        }
        return adView;
    }

    @Override
    public String getType() {
        return "hw";
    }

    @Override
    public boolean isValid() {
        return false;
    }

    @Override
    public void render() {
        // When the view is already attached, render reports both render failure and show error,
        // and does not rebuild.
        if (adView != null && adView.getParent() != null){
            if (getFeedAdCallback() != null){
                getFeedAdCallback().onRenderFail();
                getFeedAdCallback().onShowError();
            }
            return;
        }
        if (nativeAd != null){
            // Each render on a detached entry builds a new view and replaces the previous adView.
            adView = NativeViewFactory.createNativeView(nativeAd,activity,this);
            if (adView != null){
                if (getFeedAdCallback() != null){
                    // Success is posted to the main handler, while both failure paths call
                    // onRenderFail right away on the calling thread.
                    MainHandlerUtil.getMainHandler().post(this::notifyRenderSuccess);
                }
            }else{
                if (getFeedAdCallback() == null){
                    return;
                }
                getFeedAdCallback().onRenderFail();
            }
        }else{
            if (getFeedAdCallback() == null){
                return;
            }
            getFeedAdCallback().onRenderFail();
        }
    }

    /**
     * Runs later on the main thread, after render has already returned.
     */
    private void notifyRenderSuccess(){
        getFeedAdCallback().onRenderSuccess();
    }

    /**
     * Must run before render, because nativeAd is only set when onNativeAdLoaded fires for this
     * request.
     */
    public void load(Activity activity,String slotId, NativeAdConfiguration configuration){
        this.activity = activity;
        NativeAdLoader.Builder builder = new NativeAdLoader.Builder(activity,slotId);
        /**
         * 设置原生广告加载状态监听器。
         */
        builder.setNativeAdLoadedListener(this);
        builder.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClicked() {
                if (getFeedAdCallback() != null){
                    getFeedAdCallback().onClicked();
                }
            }

            @Override
            public void onAdFailed(int errorCode) {
                // Failures reach the owner only through statusListener. Nothing is reported if it
                // was never set.
                if (statusListener != null){
                    statusListener.onFail(errorCode);
                }
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdImpression() {
                if (getFeedAdCallback() != null){
                    getFeedAdCallback().onShow();
                }
            }

            @Override
            public void onAdLeave() {
            }
        });
        /**
         * 显示信息流所需要的配置。
         */
        builder.setNativeAdOptions(configuration);
        NativeAdLoader nativeAdLoader = builder.build();
        /**
         * 发送广告请求。
         */
        nativeAdLoader.loadAd(new AdParam.Builder().build());
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // Stored before onSuccess is called, so the owner can render the entry right away from its
        // callback.
        this.nativeAd = nativeAd;
        if (statusListener != null){
            statusListener.onSuccess(this);
        }
    }

    @Override
    public void onAdDisliked() {
        // The view is removed from whatever ViewGroup holds it, so a later render or
        // getExpressAdView can reuse the entry.
        if (adView != null){
            if (adView.getParent() != null){
                ((ViewGroup)adView.getParent()).removeView(adView);
            }
        }
        if (getFeedAdCallback() != null){
            getFeedAdCallback().onClosed("");
        }
    }

    public void setStatusListener(StatusListener statusListener){
        this.statusListener = statusListener;
    }

    /**
     * Implemented by HWFlowAdLoader. It carries only the load outcome: success or failure with the
     * HMS error code.
     */
    public interface StatusListener{
        void onSuccess(HwFeedAdEntry entry);
        void onFail(int errorCode);
    }
}
