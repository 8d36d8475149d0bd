// Stand-in for the Huawei HMS Ads SDK (not served by the registries): only what the adapters call.
package com.huawei.hms.ads.nativead;

import android.content.Context;
import android.widget.FrameLayout;

/** Counts the registered ad's clicks and its first showing in a window. */
public class NativeView extends FrameLayout {
    private NativeAd nativeAd;

    public NativeView(Context context) {
        super(context);
    }

    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
        setOnClickListener(v -> nativeAd.clicked());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (nativeAd != null) {
            nativeAd.shown();
        }
    }
}
