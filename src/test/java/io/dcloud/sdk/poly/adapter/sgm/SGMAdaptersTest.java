/*
 * Checks the Sigmob adapters through HostExample, loading with app id "app-1" and key "key-1" and
 * comparing the ordered events the host logs. The cases cover a full reward play, a splash that
 * shows in the container and removes itself, an empty placement, a show before load or without an
 * activity or container, how playback callbacks turn into events, and a splash shown from another
 * thread.
 */
package io.dcloud.sdk.poly.adapter.sgm;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.sigmob.windad.WindAdError;

import io.dcloud.sdk.core.entry.DCloudAdSlot;
import io.dcloud.sdk.example.HostExample;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SGMAdaptersTest {
    static HostExample loaded(String ad, String slotId) throws Exception {
        HostExample host = HostExample.start(ad, new DCloudAdSlot(slotId, "user-1", "extra-1"));
        host.load("app-1", "key-1");
        return host;
    }

    @Test
    public void rewardPlaysToItsEnd() throws Exception {
        HostExample host = loaded("sgm-reward", "placement-1");
        host.show();
        assertEquals(List.of("loaded 0", "show", "reward {\"provider\":\"sgm\"}", "videoPlayEnd", "close"), host.events);
    }

    @Test
    public void splashShowsInTheContainerAndClosesByItself() throws Exception {
        HostExample host = loaded("sgm-splash", "placement-1");
        host.adapter.showIn(host.container);
        assertEquals(1, host.container.getChildCount());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        // After five seconds the splash has removed itself from the container and reported its
        // close.
        assertEquals(0, host.container.getChildCount());
        assertEquals(List.of("loaded 0", "show", "close"), host.events);
    }

    @Test
    public void emptyPlacementFailsWithTheNetworksErrorAndShowReportsNotValid() throws Exception {
        for (String ad : new String[]{"sgm-reward", "sgm-splash"}) {
            HostExample host = loaded(ad, "");
            host.show();
            // The network's code and message pass through unchanged, and the show that follows
            // fails as not valid.
            assertEquals(ad, List.of("loadFail 600101 placement id is empty", "showError -5008 ad is not valid, not loaded"), host.events);
        }
    }

    @Test
    public void showWithoutActivityOrContainerOrBeforeLoadFails() throws Exception {
        for (String ad : new String[]{"sgm-reward", "sgm-splash"}) {
            HostExample host = HostExample.start(ad, new DCloudAdSlot("placement-1", null, null));
            // only the adapter's own one of show and showIn reports; the other is the core's no-op
            host.adapter.show(null);
            host.adapter.showIn(null);
            host.show();
            assertEquals(ad, List.of("showError -5014 activity or container is null", "showError -5008 ad is not valid, not loaded"), host.events);
        }
    }

    @Test
    public void playErrorIsAShowErrorAndPlayEndNeedsTheReward() throws Exception {
        HostExample host = loaded("sgm-reward", "placement-1");
        SGMRewardAd ad = (SGMRewardAd) host.adapter;
        // A play end before any reward logs nothing; a play error becomes show error -5100 whose
        // message packs the network name, code and message.
        ad.onRewardAdPlayEnd("placement-1");
        ad.onRewardAdPlayError(new WindAdError(7, "broken"), "placement-1");
        assertEquals(List.of("loaded 0", "showError -5100 type:sgm;code:7;message:broken"), host.events);
    }

    @Test
    public void splashShownOffTheMainThreadShowsOnItAndASecondShowFails() throws Exception {
        HostExample host = loaded("sgm-splash", "placement-1");
        // Both calls run off the main thread; the second fails with the network's not-ready error.
        Thread thread = new Thread(() -> {
            host.adapter.showIn(host.container);
            host.adapter.showIn(host.container);
        });
        thread.start();
        thread.join();
        // Nothing is added until the main looper runs, so the view is attached on the main thread,
        // not on the caller's.
        assertEquals(0, host.container.getChildCount());
        shadowOf(getMainLooper()).idle();
        assertEquals(1, host.container.getChildCount());
        assertEquals(List.of("loaded 0", "show", "showError -5100 type:sgm;code:600102;message:ad is not ready"), host.events);
    }
}
