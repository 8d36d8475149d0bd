/*
 * Stands in for the ad core in a Robolectric test. It builds a resumed activity with a FrameLayout
 * container, creates an adapter by reflection from an ADAPTERS key, and registers itself as that
 * adapter's load and video listener. Every callback it receives is appended to events as a short
 * string and printed, so tests can compare the events list with an expected order. Calls must go
 * attach, then load, then show: load and show use the adapter, and show uses ad and the ads
 * gathered in loaded. The main looper is idled after each step, so answers posted to it arrive
 * before the next step.
 */
package io.dcloud.sdk.example;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import io.dcloud.sdk.core.api.AdLoader;
import io.dcloud.sdk.core.entry.DCloudAdSlot;
import io.dcloud.sdk.core.module.DCBaseAd;
import io.dcloud.sdk.core.module.DCBaseAdLoader;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Example host: plays the ad core's part for one adapter and prints every event it hears.
 * mvn -q test -Dtest=HostExample -Dad=hw-reward -Dslot=my-slot [-Duser= -Dextra= -DappId= -DappKey=]
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample implements AdLoader.LoadListener, AdLoader.RewardVideoAdInteractionListener, AdLoader.FeedAdInteractionListener {
    /**
     * Keys are the names given as -Dad; values are class names under io.dcloud.sdk.poly.adapter.
     * An unknown key gives null, so attach looks for a class ending in ".null" and throws
     * ClassNotFoundException.
     */
    static final Map<String, String> ADAPTERS = Map.of(
            "hw-reward", "hw.HWRewardAd", "hw-interstitial", "hw.HWInterstitialAd",
            "hw-splash", "hw.HWSplashAd", "hw-feed", "hw.HWFlowAdLoader",
            "sgm-reward", "sgm.SGMRewardAd", "sgm-splash", "sgm.SGMSplashAd");

    public final List<String> events = new ArrayList<>();
    /**
     * Filled by onLoaded and kept across loads; show renders each entry in order for feed ads.
     */
    public final List<DCBaseAd> loaded = new ArrayList<>();
    public String ad;
    public ActivityController<Activity> controller;
    public FrameLayout container;
    public DCBaseAdLoader adapter;

    @Test
    public void run() throws Exception {
        // The slot id defaults to an empty string; user and extra stay null when their properties
        // are unset.
        attach(System.getProperty("ad", "hw-reward"), new DCloudAdSlot(System.getProperty("slot", ""),
                System.getProperty("user"), System.getProperty("extra")));
        load(System.getProperty("appId", ""), System.getProperty("appKey", ""));
        show();
    }

    public static HostExample start(String ad, DCloudAdSlot slot) throws Exception {
        HostExample host = new HostExample();
        host.attach(ad, slot);
        return host;
    }

    /** Creates the named adapter, as the core loads a plug-in, in an activity with a container. */
    public void attach(String ad, DCloudAdSlot slot) throws Exception {
        this.ad = ad;
        // setup() takes the activity through create, start and resume, so it is already resumed
        // when the adapter is built.
        controller = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = controller.get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
        // The adapter class needs a public constructor taking (DCloudAdSlot, Activity); any
        // reflection exception propagates out of attach.
        adapter = (DCBaseAdLoader) Class.forName("io.dcloud.sdk.poly.adapter." + ADAPTERS.get(ad))
                .getConstructor(DCloudAdSlot.class, Activity.class).newInstance(slot, activity);
        adapter.setLoadListener(this);
        adapter.setVideoAdCallback(this);
    }

    public void load(String appId, String appKey) {
        adapter.init(appId, appKey);
        adapter.load();
        // Runs the tasks already posted to the main looper, so a load answer posted there reaches
        // onLoaded or onError before load returns.
        shadowOf(getMainLooper()).idle();
    }

    /** What the host does after the load, even a failed one; then the ad's own events run. */
    public void show() {
        // The kind comes from the key's suffix: feed entries are rendered one by one, splash goes
        // into the container, and any other ad shows over the activity.
        if (ad.endsWith("feed")) {
            for (DCBaseAd entry : loaded) {
                entry.setFeedAdCallback(this);
                entry.render();
                // Idling here lets a render result posted to the looper be logged before the view
                // is fetched.
                shadowOf(getMainLooper()).idle();
                View view = entry.getExpressAdView(adapter.getActivity());
                log("expressAdView " + (view == null ? null : view.getClass().getSimpleName() + " " + texts(view)));
                // A null view is logged but never attached.
                if (view != null) {
                    container.addView(view);
                }
            }
        } else if (ad.endsWith("splash")) {
            adapter.showIn(container);
        } else {
            adapter.show(adapter.getActivity());
        }
        // Moves the looper clock five seconds ahead, so that timed events such as a splash's own
        // dismissal fire within show.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    /**
     * Collects the text of every TextView under the view, depth first in child order; a NativeView
     * holding a layout with a title "slot-1" and a Close button gives [slot-1, Close], since
     * Button is a TextView.
     */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    void log(String event) {
        events.add(event);
        System.out.println("[host] " + event);
    }

    @Override
    public void onLoaded(List<DCBaseAd> ads) {
        loaded.addAll(ads);
        // Logs the size of this delivery, not the total kept in loaded: two loads of one entry
        // each log "loaded 1" twice.
        log("loaded " + ads.size());
    }

    @Override
    public void onError(int code, String msg) {
        log("loadFail " + code + " " + msg);
    }

    @Override
    public void onShow() {
        log("show");
    }

    @Override
    public void onClick() {
        log("click");
    }

    @Override
    public void onClose() {
        log("close");
    }

    @Override
    public void onSkip() {
        log("skip");
    }

    @Override
    public void onVideoPlayEnd() {
        log("videoPlayEnd");
    }

    @Override
    public void onShowError(int code, String msg) {
        log("showError " + code + " " + msg);
    }

    @Override
    public void onReward(JSONObject extra) {
        log("reward " + extra);
    }

    @Override
    public void onRenderSuccess() {
        log("renderSuccess");
    }

    @Override
    public void onRenderFail() {
        log("renderFail");
    }

    @Override
    public void onShowError() {
        log("showError");
    }

    @Override
    public void onClicked() {
        log("clicked");
    }

    @Override
    public void onClosed(String reason) {
        log("closed " + reason);
    }
}
