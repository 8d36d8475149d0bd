// Stand-in for the ad core (the host program that loads the adapters): messages for the core's error codes.
package io.dcloud.sdk.core.util;

public class AdErrorUtil {
    public static String getErrorMsg(int code) {
        switch (code) {
            case -5014:
                return "activity or container is null";
            case -5008:
                return "ad is not valid, not loaded";
            case -5100:
                return "show error";
            default:
                return "error " + code;
        }
    }
}
