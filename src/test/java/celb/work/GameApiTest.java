/*
 * Robolectric tests that drive GameApi through TestApp, which starts the app and collects log
 * lines by tag for assertions. They check reward callbacks, show and click reports to stMgr and
 * AppLog, the game_addiction count, and that only user_active events are forwarded once
 * initialisation is done.
 */
package celb.work;

import static com.evmevex.boot.TestApp.log;
import static com.evmevex.boot.TestApp.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evmevex.boot.TestApp;
import com.solvovia.sdk.strategy.ads.StAdRegMgr;
import com.solvovia.sdk.strategy.data.StAdDataMgr;
import com.yxhd.jx2048.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameApiTest {

    @Test
    public void rewardCallbackTellsRewardAndFailure() {
        TestApp.start();
        List<String> rewards = new ArrayList<>();
        // Records each callback as "isReward param", so the order of results can be compared
        // directly.
        IRewardCall call = (isReward, param) -> rewards.add(isReward + " " + param);

        GameApi.showAdWitCallBack("videofreecoin", call, "coins");
        // With no inline container, the next show fails, so its callback must report false.
        StAdDataMgr.Ins().getAdConf().mInLineContainer = null;
        GameApi.showAdWitCallBack("intervalgameover", call, "lives");

        assertEquals(List.of("true coins", "false lives"), rewards);
        assertTrue(log("stMgr").contains("event onADError_inline: 1001"));
    }

    @Test
    public void showAndClickAreReportedAndTheSecondInlineShowFiresGameAddiction() throws Exception {
        TestApp.start();
        // The private static counter is reset through reflection, so the count of shows below
        // starts from 0.
        Field count = GameApi.class.getDeclaredField("game_addiction_Count");
        count.setAccessible(true);
        count.set(null, 0);

        GameApi.showAd("intervalgameover", "");
        assertTrue(log("stMgr").contains("event onADShow: inline"));
        assertTrue(log("AppLog").contains("onEventV3 user_active {\"event_type\":\"inline_ad_show\"}"));
        assertTrue(log("AppLog").stream().anyMatch(m -> m.startsWith("onEventV3 ad_impression")));

        // Clicks the first child view that the inline show added to the container.
        view(R.id.inline_container).getChildAt(0).performClick();
        assertTrue(log("stMgr").contains("event onADClick: inline"));
        assertTrue(log("AppLog").stream().anyMatch(m -> m.startsWith("onEventV3 ad_click")));

        for (int i = 0; i < 2; i++) {
            // Clears the name's last show time so that this show is not skipped as too soon.
            StAdRegMgr.Ins().setTypeSpanClean("intervalgameover", 0);
            GameApi.showAd("intervalgameover", "");
        }
        // Three inline shows with the counter starting at 0 must produce exactly one
        // game_addiction event.
        assertEquals(1, log("AppLog").stream().filter(m -> m.startsWith("onEventV3 game_addiction")).count());
    }

    @Test
    public void onlyUserActiveIsForwardedAndOnlyOnceInitialised() {
        TestApp.start();
        // An event sent before the flag is set must be dropped.
        GameApi.isInitUmengAndRanger = false;
        GameApi.doOnEventObject("user_active", Map.of("event_type", "early"));
        GameApi.isInitUmengAndRanger = true;
        // An event not named user_active must be dropped even after initialisation.
        GameApi.doOnEventObject("other", Map.of("event_type", "other"));
        GameApi.doOnEventObject("user_active", Map.of("event_type", "late"));

        assertEquals(List.of("onEventV3 user_active {\"event_type\":\"late\"}"), log("AppLog"));
        // Nothing may be logged under the rangers tag.
        assertTrue(log("rangers").isEmpty());
    }
}
