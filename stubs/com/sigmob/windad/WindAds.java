// Stand-in for the Sigmob ad SDK (not served by the registries): only what the adapters call.
package com.sigmob.windad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class WindAds {
    private static final WindAds sharedAds = new WindAds();
    private boolean started;

    public static WindAds sharedAds() {
        return sharedAds;
    }

    /** Starts the SDK; it is started only with a non-empty app id and key. */
    public boolean startWithOptions(Context context, WindAdOptions options) {
        started = !TextUtils.isEmpty(options.getAppId()) && !TextUtils.isEmpty(options.getAppKey());
        return started;
    }

    /** The stand-in's answer to a load: null when it may succeed, else the error. */
    public static WindAdError loadError(String placementId) {
        if (!sharedAds.started) {
            return WindAdError.NOT_STARTED;
        }
        return TextUtils.isEmpty(placementId) ? WindAdError.NO_PLACEMENT : null;
    }

    /** Answers after delayMs on the main looper, as the network would. */
    public static void answer(Runnable answer, long delayMs) {
        new Handler(Looper.getMainLooper()).postDelayed(answer, delayMs);
    }
}
