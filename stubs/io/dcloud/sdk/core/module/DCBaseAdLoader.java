// Stand-in for the ad core (the host program that loads the adapters): the base of every adapter that loads ads.
package io.dcloud.sdk.core.module;

import android.app.Activity;
import android.view.ViewGroup;

import io.dcloud.sdk.core.api.AdLoader;
import io.dcloud.sdk.core.entry.DCloudAdSlot;

import java.util.Collections;
import java.util.List;

public abstract class DCBaseAdLoader extends DCBaseAd {
    private static final int STATUS_NONE = -1;
    private static final int STATUS_SUCCESS = 1;
    private static final int STATUS_FAIL = 2;

    private AdLoader.LoadListener loadListener;
    private AdLoader.VideoAdInteractionListener videoAdCallback;
    private int adStatus = STATUS_NONE;
    private long loadStartTime;

    public DCBaseAdLoader(DCloudAdSlot slot, Activity activity) {
        super(slot, activity);
    }

    public abstract void init(String appId, String appKey);

    public abstract void load();

    public void show(Activity activity) {
    }

    public void showIn(ViewGroup container) {
    }

    public void setLoadListener(AdLoader.LoadListener loadListener) {
        this.loadListener = loadListener;
    }

    public AdLoader.VideoAdInteractionListener getVideoAdCallback() {
        return videoAdCallback;
    }

    public void setVideoAdCallback(AdLoader.VideoAdInteractionListener videoAdCallback) {
        this.videoAdCallback = videoAdCallback;
    }

    public int getAdStatus() {
        return adStatus;
    }

    public void startLoadTime() {
        loadStartTime = System.currentTimeMillis();
    }

    public void loadSuccess() {
        loadSuccess(Collections.emptyList());
    }

    public void loadSuccess(List<DCBaseAd> ads) {
        adStatus = STATUS_SUCCESS;
        if (loadListener != null) {
            loadListener.onLoaded(ads);
        }
    }

    public void loadFail(int code, String msg) {
        adStatus = STATUS_FAIL;
        if (loadListener != null) {
            loadListener.onError(code, msg);
        }
    }
}
