// Stand-in for the Huawei HMS Ads SDK (not served by the registries): only what the adapters call.
package com.huawei.hms.ads;

public class AdParam {
    public static class ErrorCode {
        public static final int INVALID_REQUEST = 1;
    }

    public static class Builder {
        public AdParam build() {
            return new AdParam();
        }
    }
}
