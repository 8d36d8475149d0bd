/*
 * Loads a portrait HMS SplashView for a slot and shows it full size inside a caller's container.
 * load resets the click flag, creates the view, starts the load and posts this Runnable on the
 * main handler with a 3000 ms delay. Success, failure and the timeout each report only while
 * getAdStatus() returns -1, and both load callbacks remove the pending timeout. showIn registers
 * this object for Application activity callbacks, so the view pauses and resumes with the host
 * activity. After the user clicks the ad, the next start of that activity reports onClose.
 * Dismissal and destroy both unregister these callbacks, and destroy also cancels the timer.
 */
package io.dcloud.sdk.poly.adapter.hw;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;

import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.splash.SplashAdDisplayListener;
import com.huawei.hms.ads.splash.SplashView;

import io.dcloud.sdk.core.entry.DCloudAdSlot;
import io.dcloud.sdk.core.module.DCBaseAdLoader;
import io.dcloud.sdk.core.util.AdErrorUtil;
import io.dcloud.sdk.core.util.MainHandlerUtil;

public class HWSplashAd extends DCBaseAdLoader implements Application.ActivityLifecycleCallbacks,Runnable {
    public SplashView splashView;
    /**
     * Set by an ad click, cleared at the start of each load, and read when the host activity
     * starts again.
     */
    public boolean clicked = false;

    public HWSplashAd(DCloudAdSlot slot, Activity activity) {
        super(slot, activity);
    }

    @Override
    public void destroy() {
        // Removing the queued Runnable stops a late timeout from calling loadFail after destroy.
        MainHandlerUtil.getMainHandler().removeCallbacks(this);
        getActivity().getApplication().unregisterActivityLifecycleCallbacks(this);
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
        return splashView != null && splashView.isLoaded();
    }

    @Override
    public void load() {
        clicked = false;
        splashView = new SplashView(getActivity());
        splashView.setAudioFocusType(1);
        splashView.setAdDisplayListener(new SplashAdDisplayListener() {
            @Override
            public void onAdShowed() {

            }

            @Override
            public void onAdClick() {
                clicked = true;
                if (getVideoAdCallback() != null){
                    getVideoAdCallback().onClick();
                }
            }
        });
        // The listener is attached before load starts, so clicks on this view always update
        // clicked.
        splashView.load(getSlotId(), ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, new AdParam.Builder().build(), new SplashView.SplashAdLoadListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // All three load outcomes share this gate. A result that arrives after the timeout
                // has changed the status is not reported again.
                if (getAdStatus() == -1){
                    loadFail(errorCode,"");
                }
                // The timeout is cancelled even when the status gate skipped the report.
                MainHandlerUtil.getMainHandler().removeCallbacks(HWSplashAd.this);
            }

            @Override
            public void onAdLoaded() {
                if (getAdStatus() == -1){
                    loadSuccess();
                }
                MainHandlerUtil.getMainHandler().removeCallbacks(HWSplashAd.this);
            }

            @Override
            public void onAdDismissed() {
                // Unregistering first stops a later onActivityStarted from reporting a second
                // close.
                getActivity().getApplication().unregisterActivityLifecycleCallbacks(HWSplashAd.this);
                if (getVideoAdCallback() != null){
                    getVideoAdCallback().onClose();
                }
            }

        });
        // 超时未加载完成则按失败处理
        MainHandlerUtil.getMainHandler().postDelayed(this,3000);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {
        // These callbacks fire for every activity in the application, so only the loader's own
        // activity pauses or resumes the view.
        if (activity.equals(getActivity())){
            if (splashView != null){
                splashView.pauseView();
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (activity.equals(getActivity())){
            if (splashView != null){
                splashView.resumeView();
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // 用户点击广告后返回页面时关闭开屏
        if (activity.equals(getActivity())){
            // Example: the user clicks, which sets clicked to true, and a browser opens. When the
            // host activity starts again, the splash reports onClose.
            if (splashView != null){
                if (clicked){
                    if (getVideoAdCallback() != null){
                        // Unregistration happens inside the callback check, so with no callback
                        // set the lifecycle registration stays in place.
                        getActivity().getApplication().unregisterActivityLifecycleCallbacks(HWSplashAd.this);
                        getVideoAdCallback().onClose();
                    }
                }
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void run() {
        // Posted by load with a 3000 ms delay. It fails with code -1 and "timeout" only if no load
        // result has changed the status by then.
        if (getAdStatus() == -1){
            loadFail(-1,"timeout");
        }
    }

    @Override
    public void showIn(ViewGroup container) {
        if (container == null){
            if (getVideoAdCallback() != null){
                getVideoAdCallback().onShowError(-5014,AdErrorUtil.getErrorMsg(-5014));
            }
            return;
        }
        if (isValid()){
            // Registered only when the view is actually shown, so pause and resume tracking starts
            // with display.
            getActivity().getApplication().registerActivityLifecycleCallbacks(this);
            // addView must run on the main thread. Calls from other threads are posted to
            // showView, which does the same add and onShow.
            if (Looper.myLooper() == Looper.getMainLooper()){
                container.addView(splashView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                if (getVideoAdCallback() != null){
                    getVideoAdCallback().onShow();
                }
            }else{
                MainHandlerUtil.getMainHandler().post(()->showView(container));
            }
        }else{
            if (getVideoAdCallback() != null){
                getVideoAdCallback().onShowError(-5008,AdErrorUtil.getErrorMsg(-5008));
            }
        }
    }

    /**
     * Runs on the main handler and matches the main-thread branch of showIn.
     */
    private void showView(ViewGroup container){
        container.addView(splashView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (getVideoAdCallback() != null){
            getVideoAdCallback().onShow();
        }
    }
}
