/*
 * Starts the real launch activity under Robolectric and calls the entry points its hosts use: the
 * native log calls, button presses and onSetActive. The tests check the ad configuration it hands
 * over, the pages its policy buttons open and the ads its other triggers show. Calls that post
 * work to the main thread are followed by idle() before the views, started intents or logs are
 * read.
 */
package com.evmevex.boot;

import static com.evmevex.boot.TestApp.idle;
import static com.evmevex.boot.TestApp.log;
import static com.evmevex.boot.TestApp.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import celb.work.GameApi;

import com.evmevex.buin.activity.MyMainActivity;
import com.evmevex.buin.activity.PrivacyPolicyActivity;
import com.solvovia.sdk.strategy.api.LocAdConfig;
import com.solvovia.sdk.strategy.data.StAdDataMgr;
import com.solvovia.sdk.yxads.osk.common.type.YXAdType;
import com.yxhd.jx2048.R;

import java.util.List;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FakerActivityTest {

    @Test
    public void startHandsTheConfigToTheAdManager() {
        // start() runs the full create-to-resume cycle, after which the activity is expected to
        // have registered itself and filled the ad manager's configuration.
        FakerActivity app = TestApp.start().get();

        assertSame(app, MyMainActivity.sInstance);
        LocAdConfig config = StAdDataMgr.Ins().getAdConf();
        assertSame(view(R.id.banner_container), config.getBannerContainerByStName("banneringame"));
        assertSame(view(R.id.banner_container_two), config.getBannerContainerByStName("banneringametwo"));
        assertSame(view(R.id.inline_container), config.mInLineContainer);
        assertEquals(List.of("bannertimer"), config.mStTimerNamelist);
        assertEquals(30, config.getTypeMinSpan(YXAdType.INLINE));
        assertTrue(GameApi.isInitUmengAndRanger);
    }

    @Test
    public void nativeLogCallsReachCallJavaAndCallJava2() {
        FakerActivity app = TestApp.start().get();

        app.onJniCall("first");
        app.onJniCall2("second");
        // The logs are read only after idle(), so anything the two calls posted to the main thread
        // has run.
        idle();

        assertEquals(List.of("first"), log("Logger"));
        assertTrue(log("ads").contains("GameMainActivity callJava2 32423 ObjName:second"));
    }

    @Test
    public void policyButtonsOpenTheirPages() {
        // Each case holds the button name, the title its page must have and the asset page its
        // WebView must load: RateUsButton leads to the service agreement, MoreGames to the privacy
        // policy.
        String[][] cases = {{"RateUsButton", "服务协议", "file:///android_asset/service_agreement.html"},
                {"MoreGames", "隐私政策", "file:///android_asset/privacy_policy.html"}};
        for (String[] c : cases) {
            // A fresh app per case, so getNextStartedActivity sees only the intent this press
            // started.
            FakerActivity app = TestApp.start().get();
            app.onJniCallButtonPress(c[0]);
            idle();

            Intent intent = shadowOf(app).getNextStartedActivity();
            assertEquals(PrivacyPolicyActivity.class.getName(), intent.getComponent().getClassName());
            // The captured intent is replayed into the page itself, whose content view must hold
            // the WebView as its first child.
            PrivacyPolicyActivity page = Robolectric.buildActivity(PrivacyPolicyActivity.class, intent).setup().get();
            assertEquals(c[1], page.getTitle().toString());
            ViewGroup content = page.findViewById(android.R.id.content);
            assertEquals(c[2], shadowOf((WebView) content.getChildAt(0)).getLastLoadedUrl());
        }
    }

    @Test
    public void otherButtonsAndPunteggioShowBannersAndInterstitial() {
        // Both triggers must fill both banner containers and the inline container with one ad
        // each.
        List<Consumer<FakerActivity>> triggers = List.of(
                app -> app.onJniCallButtonPress("humanVScpu"),
                app -> app.onSetActive("Punteggio#==#1"));
        for (Consumer<FakerActivity> trigger : triggers) {
            trigger.accept(TestApp.start().get());
            idle();

            assertEquals(1, view(R.id.banner_container).getChildCount());
            assertEquals(1, view(R.id.banner_container_two).getChildCount());
            assertEquals(1, view(R.id.inline_container).getChildCount());
        }
    }

    @Test
    public void harmlessMistakesDoNothing() {
        FakerActivity app = TestApp.start().get();

        app.onJniCallButtonPress("");
        app.onSetActive("");
        // An empty button name, an empty state, a Punteggio flag of 0 and a state with an extra
        // field must all leave the inline container empty and start no page.
        app.onSetActive("Punteggio#==#0");
        app.onSetActive("Punteggio#==#1#==#1");
        idle();

        assertEquals(0, view(R.id.inline_container).getChildCount());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
