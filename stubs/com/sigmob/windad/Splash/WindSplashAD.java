// Stand-in for the Sigmob ad SDK (not served by the registries): only what the adapters call.
package com.sigmob.windad.Splash;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAds;

/** Shows a solid placeholder in the container; with auto-hide it removes itself after DISPLAY_MS. */
public class WindSplashAD {
    public static final long DISPLAY_MS = 3000;

    private final WindSplashAdRequest request;
    private final WindSplashADListener listener;
    private boolean ready;

    public WindSplashAD(WindSplashAdRequest request, WindSplashADListener listener) {
        this.request = request;
        this.listener = listener;
    }

    public void loadAd() {
        String id = request.getPlacementId();
        WindAds.load(id, () -> {
            ready = true;
            listener.onSplashAdLoadSuccess(id);
        }, error -> listener.onSplashAdLoadFail(error, id));
    }

    public boolean isReady() {
        return ready;
    }

    public void show(ViewGroup container) {
        String id = request.getPlacementId();
        if (!ready) {
            listener.onSplashAdShowError(WindAdError.NOT_READY, id);
            return;
        }
        ready = false;
        View adView = new View(container.getContext());
        adView.setBackgroundColor(Color.rgb(0, 102, 204));
        adView.setOnClickListener(v -> listener.onSplashAdClick(id));
        container.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onSplashAdShow(id);
        // Nothing here ever calls onSplashAdSkip, unlike the Sigmob splash, whose skip button
        // does.
        if (!request.isDisableAutoHideAd()) {
            WindAds.answer(() -> {
                container.removeView(adView);
                listener.onSplashAdClose(id);
            }, DISPLAY_MS);
        }
    }
}
