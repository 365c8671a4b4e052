/*
 * Shows ads by placement name through YXAdManager and turns ad lifecycle callbacks into analytics
 * events for stMgr, AppLog, Umeng and EventUtils. The two show methods share static state: the
 * last reward callback, the last param2 and an inline-ad show counter. Reward results reach the
 * caller only through the callback stored by showAdWitCallBack. showAd never sets that callback,
 * so its error path uses whichever callback an earlier showAdWitCallBack left behind.
 */
package celb.work;

import android.util.Log;

import celb.statistics.stMgr;
import celb.utils.MLog;

import com.blankj.utilcode.util.ActivityUtils;
import com.bytedance.applog.AppLog;
import com.umeng.analytics.MobclickAgent;
import com.solvovia.sdk.strategy.api.NetAdStrategy;
import com.solvovia.sdk.strategy.api.YXAdManager;
import com.solvovia.sdk.strategy.data.IStAdListener;
import com.solvovia.sdk.yxads.osk.common.YXAdError;
import com.solvovia.sdk.yxads.osk.common.type.YXAdType;
import com.evmevex.buin.activity.MyMainActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class GameApi {
    private static final String Tag = "GameApi";
    /**
     * Gate for doOnEventObject: while false, every user_active report is dropped silently, so
     * something outside this class must set it once the analytics SDKs are initialised.
     */
    public static boolean isInitUmengAndRanger = false;
    public static String param2 = "";
    /**
     * Written only by showAdWitCallBack and never cleared, so it outlives the ad it was registered
     * for.
     */
    static IRewardCall iRewardCall;
    /**
     * Shared by both show methods and never reset, so it counts inline shows for the whole
     * process.
     */
    private static Integer game_addiction_Count = 0;

    /**
     * Asks YXAdManager whether the named placement is ready; the log message names a fixed
     * placement whatever stName is.
     */
    public static boolean isVideoReady(String stName) {
        boolean r = YXAdManager.Ins().isAdReady(stName);
        MLog.info(GameApi.class.getSimpleName(), "isVideoReady for [videofreecoin], return: " + r);
        return r;
    }

    /**
     * Fire-and-forget variant: it reports show, click and error analytics, but its onReward and
     * onADClose do nothing, so no reward result is delivered from here.
     */
    public static void showAd(String stName, String param2) {
        String AdType = NetAdStrategy.Ins().getAdType(stName);
        MLog.debug("yyxx:", "yx GameApi showAd xx24 11 stName:" + stName + ", AdType:" + AdType);
        // Kept only in the static field; this method's listener never reads it.
        GameApi.param2 = param2;
        YXAdManager.Ins().showAd(stName, "", "GameApi showAd:" + param2, new IStAdListener() {

            @Override
            public void onADLoad() {
            }

            @Override
            public void onADError(YXAdError error) {
                stMgr.Ins().event(MyMainActivity.sInstance, "onADError", AdType);
                stMgr.Ins().event(MyMainActivity.sInstance, "onADError_" + AdType, error.getErrorCode() + "");

                //  播放视频失败 回调
                if (GameApi.iRewardCall != null)
                    GameApi.iRewardCall.onReward(false, "str");
            }

            @Override
            public void onADShow() {
                // 视频播放中
                MLog.debug("yyxx:", "yx GameApi showAd xx24 22 stName:" + stName + ", AdType:" + AdType);
                stMgr.Ins().event(MyMainActivity.sInstance, "onADShow", AdType);

                Map map = new HashMap<>();
                map.put("event_type", AdType + "_ad_show");
                doOnEventObject("user_active", map);
                EventUtils.Instance.doReportimpression(stName);

                // 游戏成瘾监测点，采用计数方式处理
                if (AdType.equals(YXAdType.INLINE)) {
                    game_addiction_Count += 1;
                    MLog.debug("yyxx:", "yx GameApi showAd xx24 33 stName:" + stName + ", game_addiction_Count:" + game_addiction_Count);
                    // The equality test fires game_addiction once, on the second inline show;
                    // later shows push the count past 2 and never match again.
                    if (game_addiction_Count == 2) {
                        EventUtils.Instance.doEvent("game_addiction");
                    }
                }
            }

            @Override
            public void onADClick() {
                // 视频被点击
                stMgr.Ins().event(MyMainActivity.sInstance, "onADClick", AdType);

                Map map = new HashMap<>();
                map.put("event_type", AdType + "_ad_click");
                doOnEventObject("user_active", map);

                EventUtils.Instance.doReportClickCount(stName);
            }

            @Override
            public void onADClose() {
            }

            @Override
            public void onReward() {
            }
        });
    }


    /**
     * Stores the caller's callback before showing, then reports true from onReward or false from
     * onADError, each with the param2 given to this call.
     */
    public static void showAdWitCallBack(String _name, IRewardCall iRewardCall, String param2) {
        Log.d("yyxx:", "yx GameApi postShowVideo xx23 22");
        GameApi.iRewardCall = iRewardCall;
        GameApi.param2 = param2;
        // Looked up once before showing, so every callback reports the ad type resolved at call
        // time.
        final String AdType = NetAdStrategy.Ins().getAdType(_name);
        YXAdManager.Ins().showAd(_name, "", "postShowVideo:" + param2, new IStAdListener() {

            @Override
            public void onADLoad() {
            }

            @Override
            public void onADError(YXAdError error) {
                stMgr.Ins().event(MyMainActivity.sInstance, "onADError", AdType);
                stMgr.Ins().event(MyMainActivity.sInstance, "onADError_" + AdType, error.getErrorCode() + "");

                //  播放视频失败 回调
                if (GameApi.iRewardCall != null)
                    GameApi.iRewardCall.onReward(false, param2);
            }

            @Override
            public void onADShow() {
                // 视频播放中
                stMgr.Ins().event(MyMainActivity.sInstance, "onADShow", AdType);

                Map map = new HashMap<>();
                map.put("event_type", AdType + "_ad_show");
                doOnEventObject("user_active", map);

                // 游戏成瘾监测点，采用计数方式处理
                if (AdType.equals(YXAdType.INLINE)) {
                    game_addiction_Count += 1;
                    MLog.debug("yyxx:", "yx GameApi showAd xx24 33 stName:videofreecoin, game_addiction_Count:" + game_addiction_Count);
                    if (game_addiction_Count == 2) {
                        EventUtils.Instance.doEvent("game_addiction");
                    }
                }

                // Unlike showAd, impressions and clicks here are reported under the ad type rather
                // than the placement name.
                EventUtils.Instance.doReportimpression(AdType);
            }

            @Override
            public void onADClick() {
                // 视频被点击
                stMgr.Ins().event(MyMainActivity.sInstance, "onADClick", AdType);
                Map map = new HashMap<>();
                map.put("event_type", AdType + "_ad_click");
                doOnEventObject("user_active", map);
                EventUtils.Instance.doReportClickCount(AdType);
            }

            @Override
            public void onADClose() {
            }

            @Override
            public void onReward() {
                // The callback is read from the static field when the reward fires, so a later
                // showAdWitCallBack call redirects this reward to the newer callback.
                if (GameApi.iRewardCall != null)
                    GameApi.iRewardCall.onReward(true, param2);
            }
        });
    }

    /**
     * Only the user_active key is forwarded, and only after initialisation; any other key, or any
     * call before initialisation, is ignored.
     */
    public static void doOnEventObject(String key, Map value) {
        if (!isInitUmengAndRanger)
            return;

        if (key.equals("user_active")) {
            try {
                AppLog.onEventV3(key, new JSONObject(value));

                Map map = new HashMap<>();
                // The event_type value becomes both the Umeng event id and its single attribute
                // key; for event_type "X_ad_click", Umeng gets event "X_ad_click" with attributes
                // {"X_ad_click": 1}.
                map.put(value.get("event_type"), 1);
                MobclickAgent.onEventObject(ActivityUtils.getTopActivity(), value.get("event_type").toString(), map);
            } catch (Exception exc) {
                // A missing event_type makes toString throw; the error is logged here, and by then
                // AppLog has already recorded the event.
                MLog.error("rangers", "doOnEventObject exception : key= " + key);
            }
        }
    }
}
