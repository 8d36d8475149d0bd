// Stand-in for the Sigmob ad SDK (not served by the registries): only what the adapters call.
package com.sigmob.windad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.function.Consumer;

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

    /** Answers a load later: it fails before a start or for an empty placement id, and succeeds otherwise. */
    public static void load(String placementId, Runnable loaded, Consumer<WindAdError> failed) {
        answer(() -> {
            if (!sharedAds.started) {
                failed.accept(WindAdError.NOT_STARTED);
            } else if (TextUtils.isEmpty(placementId)) {
                failed.accept(WindAdError.NO_PLACEMENT);
            } else {
                loaded.run();
            }
        }, 0);
    }

    /** Answers after delayMs on the main looper, as the network would. */
    public static void answer(Runnable answer, long delayMs) {
        new Handler(Looper.getMainLooper()).postDelayed(answer, delayMs);
    }
}
