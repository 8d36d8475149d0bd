package io.dcloud.sdk.poly.adapter.sgm;

import android.content.Context;

import com.sigmob.windad.WindAdOptions;
import com.sigmob.windad.WindAds;

/**
 * Starts the Sigmob SDK once for the app with its app id and key; both Sigmob adapters' init
 * call it.
 */
public class SGMInit {
    private static final SGMInit instance = new SGMInit();
    private boolean started = false;

    public static SGMInit getInstance() {
        return instance;
    }

    public synchronized void init(Context context, String appId, String appKey) {
        if (!started) {
            // The flag takes the start call's result, so a start that returns false is tried again
            // on the next init.
            started = WindAds.sharedAds().startWithOptions(context.getApplicationContext(), new WindAdOptions(appId, appKey));
        }
    }
}
