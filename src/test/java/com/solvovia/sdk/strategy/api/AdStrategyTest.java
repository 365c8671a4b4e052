/*
 * Tests the ad strategy through GameApi on a started app. The cases are a banner name without a
 * container, the minimum span between shows of a type, the timer of timed names across pause and
 * resume, and a zero rate on a reward video. Results are read as child counts of the activity's ad
 * containers.
 */
package com.solvovia.sdk.strategy.api;

import static com.evmevex.boot.TestApp.idle;
import static com.evmevex.boot.TestApp.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.ViewGroup;

import celb.work.GameApi;

import com.evmevex.boot.FakerActivity;
import com.evmevex.boot.TestApp;
import com.solvovia.sdk.strategy.ads.StAdRegMgr;
import com.solvovia.sdk.strategy.data.StAdDataMgr;
import com.yxhd.jx2048.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AdStrategyTest {

    @Test
    public void aBannerWithNoContainerFallsBackToSdkBanner() {
        TestApp.start();
        // With its container mapping gone, banneringametwo is expected to land in the main banner
        // container instead.
        StAdDataMgr.Ins().getAdConf().mBannersCoMap.remove("banneringametwo");

        GameApi.showAd("banneringametwo", "");

        assertEquals(1, view(R.id.banner_container).getChildCount());
    }

    @Test
    public void aSecondShowWithinTheTypeSpanShowsNothingAndALaterOneReplacesTheFirst() {
        TestApp.start();
        ViewGroup container = view(R.id.banner_container);

        GameApi.showAd("banneringame", "");
        GameApi.showAd("banneringame", "");
        assertEquals(1, container.getChildCount());

        // Clearing the span lets the next show through; the count stays 1 because the new ad
        // replaces the first rather than stacking.
        StAdRegMgr.Ins().setTypeSpanClean("banneringame", 0);
        GameApi.showAd("banneringame", "");
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void timedNamesAreShownByTheTimerButNotWhilePaused() throws InterruptedException {
        ActivityController<FakerActivity> app = TestApp.start();
        ViewGroup container = view(R.id.banner_container_two);
        app.pause();
        idle();
        // Cleared after the pause so that an ad shown at start does not count.
        container.removeAllViews();

        // Real sleeps, as the timer runs on its own thread; the container must stay empty while
        // the app is paused.
        Thread.sleep(12_000);
        idle();
        assertEquals(0, container.getChildCount());

        app.resume();
        Thread.sleep(12_000);
        idle();
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void rateZeroShowsNothingAndTheVideoIsNotReady() {
        TestApp.start();
        // With rate 0 the callback is expected never to be called, and the video must not report
        // ready.
        NetAdStrategy.Ins().getItem("videofreecoin").rate = 0;
        List<Boolean> rewards = new ArrayList<>();

        GameApi.showAdWitCallBack("videofreecoin", (isReward, param) -> rewards.add(isReward), "");

        assertEquals(List.of(), rewards);
        assertFalse(GameApi.isVideoReady("videofreecoin"));
    }
}
