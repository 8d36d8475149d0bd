// Stand-in for the Sigmob ad SDK (not served by the registries): only what the adapters call.
package com.sigmob.windad.rewardVideo;

import com.sigmob.windad.WindAds;

import java.util.Map;

public class WindRewardVideoAd {
    private final WindRewardAdRequest request;
    private WindRewardVideoAdListener listener;
    private boolean ready;

    public WindRewardVideoAd(WindRewardAdRequest request) {
        this.request = request;
    }

    public void setWindRewardVideoAdListener(WindRewardVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        String id = request.getPlacementId();
        WindAds.load(id, () -> {
            ready = true;
            listener.onRewardAdLoadSuccess(id);
        }, error -> listener.onRewardAdLoadError(error, id));
    }

    public boolean isReady() {
        return ready;
    }

    /** Plays the video to its end; false when there is no ready ad to play. */
    public boolean show(Map<String, Object> options) {
        if (!ready) {
            return false;
        }
        ready = false;
        String id = request.getPlacementId();
        // All four callbacks fire together at once, unlike the Sigmob SDK, which sends them as a
        // user watches and closes the video.
        WindAds.answer(() -> {
            listener.onRewardAdPlayStart(id);
            listener.onRewardAdRewarded(new WindRewardInfo(), id);
            listener.onRewardAdPlayEnd(id);
            listener.onRewardAdClosed(id);
        }, 0);
        return true;
    }

    public void destroy() {
        ready = false;
    }
}
