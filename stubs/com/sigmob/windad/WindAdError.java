// Stand-in for the Sigmob ad SDK (not served by the registries): only what the adapters call.
package com.sigmob.windad;

public class WindAdError {
    public static final WindAdError NOT_STARTED = new WindAdError(600100, "sdk not started with app id and key");
    public static final WindAdError NO_PLACEMENT = new WindAdError(600101, "placement id is empty");
    public static final WindAdError NOT_READY = new WindAdError(600102, "ad is not ready");

    private final int errorCode;
    private final String message;

    public WindAdError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
