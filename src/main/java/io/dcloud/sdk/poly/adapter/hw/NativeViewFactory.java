package io.dcloud.sdk.poly.adapter.hw;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.hms.ads.nativead.DislikeAdListener;
import com.huawei.hms.ads.nativead.NativeAd;
import com.huawei.hms.ads.nativead.NativeView;

/**
 * Builds the feed ad's view in code: the SDK's NativeView holding the ad's title and a close
 * button that dislikes the ad (custom dislike), so that the SDK calls the given listener.
 */
public class NativeViewFactory {
    public static View createNativeView(NativeAd nativeAd, Activity activity, DislikeAdListener dislikeAdListener) {
        NativeView nativeView = new NativeView(activity);
        LinearLayout content = new LinearLayout(activity);
        TextView title = new TextView(activity);
        // The feed tests expect this text to be the slot id, for example "slot-1".
        title.setText(nativeAd.getTitle());
        content.addView(title);
        Button close = new Button(activity);
        close.setText("Close");
        // The listener is set before the button can be clicked, so each dislikeAd reaches it.
        nativeAd.setDislikeAdListener(dislikeAdListener);
        close.setOnClickListener(v -> nativeAd.dislikeAd());
        content.addView(close);
        // The close button is the second child of content, and the tests click it by that
        // position.
        nativeView.addView(content);
        // Registering the ad lets the SDK count its clicks and impression.
        nativeView.setNativeAd(nativeAd);
        return nativeView;
    }
}
