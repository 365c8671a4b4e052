/*
 * A runnable example rather than a check: it asserts nothing and only prints, and its real sleep
 * makes it run for over five seconds.
 */
package com.evmevex.boot;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import celb.work.GameApi;

import com.applovin.mediation.unity.MaxUnityPlugin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The README's start command: launches the app as Android does, then makes the calls of its two
 * hosts, the game's native library and Unity, so that what the app does can be read in the log.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() throws InterruptedException {
        // Sends Robolectric's captured android.util.Log output to standard output, so the run can
        // be followed in the console.
        ShadowLog.stream = System.out;
        FakerActivity app = Robolectric.buildActivity(FakerActivity.class).setup().get();

        app.onJniCall("native log line");
        app.onJniCall2("native log line two");
        // The Punteggio button is pressed before the Punteggio state is set, then a policy button;
        // all of their posted work runs at the idle below.
        app.onJniCallButtonPress("Punteggio");
        app.onSetActive("Punteggio#==#1");
        app.onJniCallButtonPress("RateUsButton");
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("isVideoReady: " + GameApi.isVideoReady("videofreecoin"));
        GameApi.showAd("intervalgameover", "start");
        // The callback prints whether the reward was given and the param it received.
        GameApi.showAdWitCallBack("videofreecoin",
                (isReward, param) -> System.out.println("onReward: " + isReward + ", " + param), "coins");

        // Unity's calls come once the minimum spans of the ads above have passed.
        Thread.sleep(5_100);
        MaxUnityPlugin.initializeSdk("sdk-key", "1.0", null);
        MaxUnityPlugin.loadRewardedAd("videofreecoin");
        MaxUnityPlugin.showRewardedAd("videofreecoin", "", "");
        MaxUnityPlugin.createBanner("banneringame", "bottom");
        MaxUnityPlugin.showBanner("banneringame");
        shadowOf(Looper.getMainLooper()).idle();
    }
}
