// Stand-in for the ad core (the host program that loads the adapters): the base of every loaded ad.
package io.dcloud.sdk.core.module;

import android.app.Activity;
import android.view.View;

import io.dcloud.sdk.core.api.AdLoader;
import io.dcloud.sdk.core.entry.DCloudAdSlot;

public abstract class DCBaseAd {
    private final DCloudAdSlot slot;
    private final Activity activity;
    private AdLoader.FeedAdInteractionListener feedAdCallback;

    public DCBaseAd(DCloudAdSlot slot, Activity activity) {
        this.slot = slot;
        this.activity = activity;
    }

    public DCloudAdSlot getSlot() {
        return slot;
    }

    public String getSlotId() {
        return slot.getSlotId();
    }

    public Activity getActivity() {
        return activity;
    }

    public abstract void destroy();

    public abstract String getType();

    public abstract boolean isValid();

    public void render() {
    }

    public View getExpressAdView(Activity activity) {
        return null;
    }

    public AdLoader.FeedAdInteractionListener getFeedAdCallback() {
        return feedAdCallback;
    }

    public void setFeedAdCallback(AdLoader.FeedAdInteractionListener feedAdCallback) {
        this.feedAdCallback = feedAdCallback;
    }
}
