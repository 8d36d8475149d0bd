package io.dcloud.sdk.poly.adapter.hw;

import android.content.Context;

import com.huawei.hms.ads.HwAds;

/**
 * Initialises the HMS Ads SDK once for the app; every Huawei adapter's init calls it.
 */
public class HWInit {
    private static final HWInit instance = new HWInit();
    /**
     * Only read and written inside the synchronized init, so HwAds.init runs once per process even
     * when several adapters init at the same time.
     */
    private boolean initialized = false;

    public static HWInit getInstance() {
        return instance;
    }

    public synchronized void init(Context context) {
        if (!initialized) {
            // Passing the application context keeps this process-wide singleton from holding an
            // activity.
            HwAds.init(context.getApplicationContext());
            initialized = true;
        }
    }
}
