/*
 * Robolectric tests that drive the Unity plugin's rewarded, interstitial, banner and event calls
 * against a freshly started app, and check what reaches Unity by reading the UnityPlayer log. Each
 * test first starts the app and initializes the SDK, so every event list begins with
 * OnSdkInitializedEvent. The banner checks also read the container views of the running activity.
 */
package com.applovin.mediation.unity;

import static com.evmevex.boot.TestApp.log;
import static com.evmevex.boot.TestApp.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.evmevex.boot.TestApp;
import com.yxhd.jx2048.R;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MaxUnityPluginTest {

    @Before
    public void startAndInitialize() {
        TestApp.start();
        MaxUnityPlugin.initializeSdk("key", "1.0", null);
    }

    /**
     * Keeps only the name field of each UnityPlayer message, so a message holding
     * "name":"OnBannerAdLoadedEvent" becomes OnBannerAdLoadedEvent; a line with no such field
     * stays whole, as replaceAll leaves an unmatched string unchanged.
     */
    private static List<String> unityEvents() {
        return log("UnityPlayer").stream()
                .map(m -> m.replaceAll(".*\"name\":\"(\\w+)\".*", "$1"))
                .collect(Collectors.toList());
    }

    @Test
    public void rewardedAdLoadsShowsAndRewards() {
        // The padded id is loaded, but readiness is asked of the bare name, so this passes only if
        // the plugin trims ad ids.
        MaxUnityPlugin.loadRewardedAd(" videofreecoin ");
        assertTrue(MaxUnityPlugin.isRewardedAdReady("videofreecoin"));
        MaxUnityPlugin.showRewardedAd("videofreecoin", "", "");

        assertEquals(List.of("OnSdkInitializedEvent", "OnRewardedAdLoadedEvent", "OnRewardedAdDisplayedEvent",
                "OnRewardedAdReceivedRewardEvent", "OnRewardedAdHiddenEvent"), unityEvents());
    }

    @Test
    public void anInterstitialTheStrategyLacksFailsToLoad() {
        MaxUnityPlugin.loadInterstitial("missing");

        assertFalse(MaxUnityPlugin.isInterstitialReady("missing"));
        // Index 1 because index 0 is the event from the SDK initialization in the setup.
        assertEquals("OnInterstitialLoadFailedEvent", unityEvents().get(1));
    }

    @Test
    public void bannerCreateShowHideDestroy() {
        ViewGroup container = view(R.id.banner_container);
        MaxUnityPlugin.createBanner("banneringame", "bottom");
        // Hiding right after creation must leave the container GONE; showing then makes it VISIBLE
        // with exactly the one banner view.
        MaxUnityPlugin.hideBanner("banneringame");
        assertEquals(View.GONE, container.getVisibility());

        MaxUnityPlugin.showBanner("banneringame");
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(1, container.getChildCount());
        assertEquals(List.of("OnSdkInitializedEvent", "OnBannerAdLoadedEvent", "OnBannerAdDisplayedEvent"), unityEvents());
        assertTrue(MaxUnityPlugin.getBannerLayout("banneringame").contains("\"height\""));
        // An unknown banner gives an empty layout rather than failing.
        assertEquals("", MaxUnityPlugin.getBannerLayout("missing"));

        MaxUnityPlugin.destroyBanner("banneringame");
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void trackEventReachesStMgr() {
        MaxUnityPlugin.trackEvent("level_up", "3");

        assertEquals(List.of("event level_up: 3"), log("stMgr"));
    }
}
