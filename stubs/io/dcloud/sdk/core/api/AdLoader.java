// Stand-in for the ad core (the host program that loads the adapters): the host's listener types.
package io.dcloud.sdk.core.api;

import io.dcloud.sdk.core.module.DCBaseAd;

import java.util.List;

import org.json.JSONObject;

public interface AdLoader {
    interface LoadListener {
        void onLoaded(List<DCBaseAd> ads);

        void onError(int code, String msg);
    }

    interface VideoAdInteractionListener {
        void onShow();

        void onClick();

        void onClose();

        void onSkip();

        void onVideoPlayEnd();

        void onShowError(int code, String msg);
    }

    interface RewardVideoAdInteractionListener extends VideoAdInteractionListener {
        void onReward(JSONObject extra);
    }

    interface FeedAdInteractionListener {
        void onRenderSuccess();

        void onRenderFail();

        void onShow();

        void onShowError();

        void onClicked();

        void onClosed(String reason);
    }
}
