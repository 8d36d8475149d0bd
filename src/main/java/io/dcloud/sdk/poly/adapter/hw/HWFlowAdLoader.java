/*
 * Requests HMS native feed ads for a DCloud slot and reports the result back through the base
 * loader. load builds a native configuration, creates an HwFeedAdEntry, registers this loader as
 * the entry's status listener and starts the request. The entry's callbacks then become
 * loadSuccess with a one-element list, or loadFail with the HMS error code. init hands the
 * loader's activity to the shared HWInit singleton.
 */
package io.dcloud.sdk.poly.adapter.hw;

import android.app.Activity;

import com.huawei.hms.ads.AdSize;
import com.huawei.hms.ads.VideoConfiguration;
import com.huawei.hms.ads.nativead.NativeAdConfiguration;

import io.dcloud.sdk.core.entry.DCloudAdSlot;
import io.dcloud.sdk.core.module.DCBaseAdLoader;

import java.util.ArrayList;

public class HWFlowAdLoader extends DCBaseAdLoader implements HwFeedAdEntry.StatusListener{
    /**
     * Replaced on every load call, so it only refers to the most recently requested entry.
     */
    public HwFeedAdEntry feedAd;
    public HWFlowAdLoader(DCloudAdSlot slot, Activity activity) {
        super(slot, activity);
    }

    @Override
    public void destroy() {

    }

    @Override
    public String getType() {
        return "hw";
    }

    @Override
    public void init(String appId, String appSecret) {
        HWInit.getInstance().init(getActivity());
    }

    @Override
    public boolean isValid() {
        return false;
    }

    @Override
    public void load() {
        NativeAdConfiguration opt = new NativeAdConfiguration.Builder()
                //广告尺寸：宽度占满，高度自适应
                .setAdSize(new AdSize(-1, -2))
                //设置应用是否自己请求多图片
                .setRequestMultiImages(true)
                //设置是否允许使用自定义的负反馈功能
                .setRequestCustomDislikeThisAd(true)
                //设置视频素材主动控制参数接口
                .setVideoConfiguration(new VideoConfiguration.Builder()
                        .setStartMuted(true)
                        .setClickToFullScreenRequested(true).build())
                .build();

        feedAd = new HwFeedAdEntry(getSlot(), getActivity());
        // Must come before feedAd.load because the entry drops its success and failure reports
        // while its statusListener is null.
        feedAd.setStatusListener(this);
        feedAd.load(getActivity(), getSlotId(), opt);

    }

    @Override
    public void onFail(int errorCode) {
        // The HMS error code passes through unchanged, and the message is left empty.
        loadFail(errorCode,"");
    }

    @Override
    public void onSuccess(HwFeedAdEntry entry) {
        // Success always reports a single-element list holding only the entry that loaded.
        ArrayList list = new ArrayList<>();
        list.add(entry);
        loadSuccess(list);
    }
}
