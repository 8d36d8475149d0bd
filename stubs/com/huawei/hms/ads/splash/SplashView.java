// Stand-in for the Huawei HMS Ads SDK (not served by the registries): only what the adapters call.
package com.huawei.hms.ads.splash;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.View;

import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.HwAds;

/** A solid placeholder that shows for DISPLAY_MS once it is in a window, then is dismissed. */
public class SplashView extends View {
    public static final long DISPLAY_MS = 3000;

    private int audioFocusType;
    private SplashAdDisplayListener displayListener = new SplashAdDisplayListener();
    private SplashAdLoadListener loadListener;
    private boolean loaded;
    private boolean shown;
    private boolean running;
    private long remaining = DISPLAY_MS;
    private long resumedAt;
    private final Runnable dismiss = () -> {
        running = false;
        remaining = 0;
        loadListener.onAdDismissed();
    };

    public SplashView(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(200, 16, 46));
        setOnClickListener(v -> displayListener.onAdClick());
    }

    /**
     * Stored but unused here; the real view applies it to the ad's audio.
     */
    public void setAudioFocusType(int audioFocusType) {
        this.audioFocusType = audioFocusType;
    }

    public void setAdDisplayListener(SplashAdDisplayListener displayListener) {
        this.displayListener = displayListener;
    }

    /**
     * Orientation and AdParam are ignored here, unlike the real SDK, which uses them for the
     * request.
     */
    public void load(String adId, int orientation, AdParam adParam, SplashAdLoadListener listener) {
        loadListener = listener;
        HwAds.load(adId, () -> {
            loaded = true;
            listener.onAdLoaded();
        }, error -> listener.onAdFailedToLoad(error));
    }

    public boolean isLoaded() {
        return loaded;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!shown) {
            shown = true;
            displayListener.onAdShowed();
            resumeView();
        }
    }

    public void pauseView() {
        if (running) {
            running = false;
            removeCallbacks(dismiss);
            remaining -= SystemClock.uptimeMillis() - resumedAt;
        }
    }

    public void resumeView() {
        if (shown && !running && remaining > 0) {
            running = true;
            resumedAt = SystemClock.uptimeMillis();
            postDelayed(dismiss, remaining);
        }
    }

    public static class SplashAdLoadListener {
        public void onAdLoaded() {
        }

        public void onAdFailedToLoad(int errorCode) {
        }

        public void onAdDismissed() {
        }
    }
}
