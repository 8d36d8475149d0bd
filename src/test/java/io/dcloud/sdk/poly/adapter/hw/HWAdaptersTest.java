/*
 * Checks the Huawei adapters through HostExample by comparing the ordered events the host logs
 * with the events each case should produce. loaded() attaches an adapter with a slot, user and
 * extra, then loads with an empty app id and key. The cases cover a full show of each ad kind, a
 * failed load on an empty slot id, a show before load or without an activity or container, the
 * splash timeout and lifecycle handling, and feed entries that are rendered or handed out again.
 */
package io.dcloud.sdk.poly.adapter.hw;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import io.dcloud.sdk.core.entry.DCloudAdSlot;
import io.dcloud.sdk.core.util.MainHandlerUtil;
import io.dcloud.sdk.example.HostExample;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HWAdaptersTest {
    /**
     * Expected as the last event whenever a show runs with no loaded ad.
     */
    static final String NOT_VALID = "showError -5008 ad is not valid, not loaded";

    static HostExample loaded(String ad, String slotId) throws Exception {
        HostExample host = HostExample.start(ad, new DCloudAdSlot(slotId, "user-1", "extra-1"));
        host.load("", "");
        return host;
    }

    @Test
    public void rewardPlaysToItsEnd() throws Exception {
        HostExample host = loaded("hw-reward", "slot-1");
        host.show();
        // Non-feed adapters hand onLoaded an empty list, hence "loaded 0"; the reward extra
        // carries only the provider.
        assertEquals(List.of("loaded 0", "show", "reward {\"provider\":\"hw\"}", "videoPlayEnd", "close"), host.events);
    }

    @Test
    public void interstitialShowsAndCloses() throws Exception {
        HostExample host = loaded("hw-interstitial", "slot-1");
        host.show();
        assertEquals(List.of("loaded 0", "show", "close"), host.events);
    }

    @Test
    public void splashShowsAndEndsByItself() throws Exception {
        HostExample host = loaded("hw-splash", "slot-1");
        host.show();
        assertEquals(List.of("loaded 0", "show", "close"), host.events);
        // The splash view stays in the container after it closes.
        assertEquals(1, host.container.getChildCount());
        // the lifecycle callbacks are gone: a clicked splash is not closed again on start
        ((HWSplashAd) host.adapter).clicked = true;
        host.controller.pause().stop().start();
        assertEquals(3, host.events.size());
    }

    @Test
    public void destroyedSplashNeitherTimesOutNorClosesOnStart() throws Exception {
        HostExample host = loaded("hw-splash", "slot-1");
        // Shows without idling, so the splash is still counting down when it is clicked and
        // destroyed.
        host.adapter.showIn(host.container);
        ((HWSplashAd) host.adapter).splashView.performClick();
        host.adapter.destroy();
        host.controller.pause().stop().start();
        assertEquals(List.of("loaded 0", "show", "click"), host.events);
        // A fresh splash destroyed while still loading must leave no pending timeout; the adapter
        // itself is the Runnable posted to the main handler.
        HostExample loading = HostExample.start("hw-splash", new DCloudAdSlot("slot-1", null, null));
        loading.adapter.load();
        loading.adapter.destroy();
        assertFalse(MainHandlerUtil.getMainHandler().hasCallbacks((HWSplashAd) loading.adapter));
    }

    @Test
    public void feedRendersShowsClicksAndCloses() throws Exception {
        HostExample host = loaded("hw-feed", "slot-1");
        host.show();
        // The one entry is titled after the slot id; "show" follows once its view is attached to
        // the window.
        assertEquals(List.of("loaded 1", "renderSuccess", "expressAdView NativeView [slot-1, Close]", "show"), host.events);
        ViewGroup view = (ViewGroup) host.container.getChildAt(0);
        view.performClick();
        ((ViewGroup) view.getChildAt(0)).getChildAt(1).performClick();
        assertEquals(List.of("clicked", "closed "), host.events.subList(4, 6));
        // Closing also removes the view from the container.
        assertNull(view.getParent());
    }

    @Test
    public void emptySlotFailsWithTheNetworksCodeAndShowReportsNotValid() throws Exception {
        for (String ad : new String[]{"hw-reward", "hw-interstitial", "hw-splash"}) {
            HostExample host = loaded(ad, "");
            host.show();
            // The SDK's invalid-request code 1 comes through with an empty message, and the
            // following show fails as not valid.
            assertEquals(ad, List.of("loadFail 1 ", NOT_VALID), host.events);
        }
        // Feed is checked without show; its failed load reports the same code.
        assertEquals(List.of("loadFail 1 "), loaded("hw-feed", "").events);
    }

    @Test
    public void showWithoutActivityOrContainerOrBeforeLoadFails() throws Exception {
        for (String ad : new String[]{"hw-reward", "hw-interstitial", "hw-splash"}) {
            HostExample host = HostExample.start(ad, new DCloudAdSlot("slot-1", null, null));
            // only the adapter's own one of show and showIn reports; the other is the core's no-op
            host.adapter.show(null);
            host.adapter.showIn(null);
            // The host's own show then reaches the adapter with a real activity or container, but
            // before any load.
            host.show();
            assertEquals(ad, List.of("showError -5014 activity or container is null", NOT_VALID), host.events);
        }
    }

    @Test
    public void splashTimeoutFailsOnceAndALateResultIsDropped() throws Exception {
        HostExample host = HostExample.start("hw-splash", new DCloudAdSlot("slot-1", null, null));
        host.adapter.init("", "");
        host.adapter.load();
        ((HWSplashAd) host.adapter).run();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(List.of("loadFail -1 timeout"), host.events);
    }

    @Test
    public void clickedSplashClosesWhenTheActivityStartsAgain() throws Exception {
        HostExample host = loaded("hw-splash", "slot-1");
        host.adapter.showIn(host.container);
        ((HWSplashAd) host.adapter).splashView.performClick();
        // Restarting the activity after a click closes the splash once; the ten-second idle shows
        // no second close from its own timer.
        host.controller.pause().stop().start().resume();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(List.of("loaded 0", "show", "click", "close"), host.events);
    }

    @Test
    public void eachFeedLoadReportsItsOwnEntry() throws Exception {
        HostExample host = HostExample.start("hw-feed", new DCloudAdSlot("slot-1", null, null));
        host.adapter.init("", "");
        host.adapter.load();
        // The first load is not idled, so this idle delivers both answers and each logs its own
        // single entry, and show then renders both.
        host.load("", "");
        host.show();
        String view = "expressAdView NativeView [slot-1, Close]";
        assertEquals(List.of("loaded 1", "loaded 1", "renderSuccess", view, "show", "renderSuccess", view, "show"), host.events);
    }

    @Test
    public void attachedFeedViewIsNotRenderedOrHandedOutAgain() throws Exception {
        HostExample host = loaded("hw-feed", "slot-1");
        host.show();
        HwFeedAdEntry entry = ((HWFlowAdLoader) host.adapter).feedAd;
        // Rendering and fetching again after the view is attached give no view and add renderFail
        // and two showError events.
        entry.render();
        View again = entry.getExpressAdView(host.adapter.getActivity());
        shadowOf(getMainLooper()).idle();
        assertNull(again);
        assertEquals(List.of("renderFail", "showError", "showError"), host.events.subList(4, 7));
    }
}
