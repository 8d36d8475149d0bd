// Stand-in for the Huawei HMS Ads SDK (not served by the registries): only what the adapters call.
package com.huawei.hms.ads;

public class AdSize {
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
