// Stand-in for the ad core (the host program that loads the adapters): the one handler on the main looper.
package io.dcloud.sdk.core.util;

import android.os.Handler;
import android.os.Looper;

public class MainHandlerUtil {
    private static Handler mainHandler;

    public static synchronized Handler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }
}
