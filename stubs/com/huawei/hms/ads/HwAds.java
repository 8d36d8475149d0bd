// Stand-in for the Huawei HMS Ads SDK (not served by the registries): only what the adapters call.
package com.huawei.hms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class HwAds {
    private static boolean initialized;

    public static void init(Context context) {
        initialized = true;
    }

    /** The stand-in's answer to a load: 0 when it may succeed, else the error code. */
    public static int loadError(String adId) {
        return initialized && !TextUtils.isEmpty(adId) ? 0 : AdParam.ErrorCode.INVALID_REQUEST;
    }

    /** Answers later on the main looper, as the network would. */
    public static void answer(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
