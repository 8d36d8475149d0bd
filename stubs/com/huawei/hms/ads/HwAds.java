// Stand-in for the Huawei HMS Ads SDK (not served by the registries): only what the adapters call.
package com.huawei.hms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.function.IntConsumer;

public class HwAds {
    private static boolean initialized;

    public static void init(Context context) {
        initialized = true;
    }

    /** Answers a load later: it fails before init or for an empty ad id, and succeeds otherwise. */
    public static void load(String adId, Runnable loaded, IntConsumer failed) {
        answer(() -> {
            if (initialized && !TextUtils.isEmpty(adId)) {
                loaded.run();
            } else {
                failed.accept(AdParam.ErrorCode.INVALID_REQUEST);
            }
        });
    }

    /** Answers later on the main looper, as the network would. */
    public static void answer(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
