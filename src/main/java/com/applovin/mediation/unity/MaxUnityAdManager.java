/*
 * Load calls only report whether YXAdManager already holds a ready ad for the name; nothing is
 * fetched. Show calls go to YXAdManager.showAd with a fresh listener that turns each callback into
 * a Unity event. The view formats (banner, MRec, cross promo) show, hide and clear the ViewGroup
 * that the config maps to the name. Container and tracking calls use MyMainActivity.sInstance, so
 * they need the activity created first. StAdDataMgr must also already hold an ad config.
 */
package com.applovin.mediation.unity;

import android.view.View;
import android.view.ViewGroup;

import celb.statistics.stMgr;
import celb.utils.JsonUtils;
import celb.utils.MLog;

import com.evmevex.buin.activity.MyMainActivity;
import com.solvovia.sdk.strategy.api.YXAdManager;
import com.solvovia.sdk.strategy.data.IStAdListener;
import com.solvovia.sdk.strategy.data.StAdDataMgr;
import com.solvovia.sdk.yxads.osk.common.YXAdError;
import com.unity3d.player.UnityPlayer;

import java.util.function.Consumer;

import org.json.JSONObject;

/**
 * Serves MaxUnityPlugin's ad calls through YXAdManager: an ad unit identifier is the name of a
 * point of the ad strategy. Events go to Unity as JSON objects with name and adUnitId. Settings are
 * logged and dropped.
 */
public class MaxUnityAdManager {

    /**
     * Used as the prefix of every dropped-setting log line and of the string passed to showAd.
     */
    private static final String TAG = "MaxUnityAdManager";

    public interface BackgroundCallback {
        void onEvent(String json);
    }

    /**
     * The JSON text goes to the ForwardEvent method of the Unity object named MaxSdkCallbacks.
     */
    public static void forwardUnityEvent(JSONObject event) {
        UnityPlayer.UnitySendMessage("MaxSdkCallbacks", "ForwardEvent", event.toString());
    }

    /**
     * Only two heights exist. A width of 320 gives 50, and 728 or more gives 90.
     */
    public static float getAdaptiveBannerHeight(float width) {
        return width < 728 ? 50 : 90;
    }

    /**
     * A null adUnitId leaves that key out, because JSONObject.put with a null value removes the
     * mapping. The event is still sent.
     */
    private static void sendEvent(String name, String adUnitId) {
        JSONObject event = new JSONObject();
        JsonUtils.putString(event, "name", name);
        JsonUtils.putString(event, "adUnitId", adUnitId);
        forwardUnityEvent(event);
    }

    /**
     * Readiness is checked once and never retried. For format "Interstitial", a ready name sends
     * OnInterstitialLoadedEvent and an unready one sends OnInterstitialLoadFailedEvent.
     */
    private void load(String format, String adUnitId) {
        sendEvent("On" + format + (isReady(adUnitId) ? "LoadedEvent" : "LoadFailedEvent"), adUnitId);
    }

    /**
     * All formats share this check, so the format a caller names makes no difference to the
     * answer.
     */
    private boolean isReady(String adUnitId) {
        return YXAdManager.Ins().isAdReady(adUnitId);
    }

    /**
     * Each show builds a new listener that captures format and adUnitId, so callbacks become
     * On<format><kind>Event. A rewarded ad closing sends OnRewardedAdHiddenEvent.
     */
    private void show(String format, String adUnitId, String placement) {
        YXAdManager.Ins().showAd(adUnitId, placement, TAG + " show" + format, new IStAdListener() {
            // No event is sent here, because load events come only from load().
            @Override
            public void onADLoad() {
            }

            // The error itself is not forwarded; Unity gets only the name and adUnitId.
            @Override
            public void onADError(YXAdError error) {
                sendEvent("On" + format + "AdFailedToDisplayEvent", adUnitId);
            }

            @Override
            public void onADShow() {
                sendEvent("On" + format + "DisplayedEvent", adUnitId);
            }

            @Override
            public void onADClick() {
                sendEvent("On" + format + "ClickedEvent", adUnitId);
            }

            @Override
            public void onADClose() {
                sendEvent("On" + format + "HiddenEvent", adUnitId);
            }

            // The event carries no reward label or amount, only name and adUnitId.
            @Override
            public void onReward() {
                sendEvent("On" + format + "ReceivedRewardEvent", adUnitId);
            }
        });
    }

    /**
     * Nothing is stored, so no later call can see the value.
     */
    private void drop(String setting, String adUnitId, Object value) {
        MLog.debug("ads", TAG + " " + setting + " dropped, adUnitId:" + adUnitId + ", value:" + value);
    }

    /**
     * Returns null when the config maps no container to the name, and every caller checks for
     * that.
     */
    private ViewGroup container(String adUnitId) {
        return StAdDataMgr.Ins().getAdConf().getBannerContainerByStName(adUnitId);
    }

    /**
     * Placement is always empty for view formats. The visibility change is posted through
     * runOnUiThread, while show is called at once on the current thread.
     */
    private void showView(String format, String adUnitId) {
        onContainer(adUnitId, container -> container.setVisibility(View.VISIBLE));
        show(format, adUnitId, "");
    }

    /** Runs the action on the name's container, on the UI thread; a name with none is skipped. */
    private void onContainer(String adUnitId, Consumer<ViewGroup> action) {
        // The lookup runs on the calling thread; only the action is moved to the UI thread.
        ViewGroup container = container(adUnitId);
        if (container != null) {
            MyMainActivity.sInstance.runOnUiThread(() -> action.accept(container));
        }
    }

    /**
     * Reads the view's current position and size as strings, for example
     * {"x":"0.0","y":"0.0","width":"1080","height":"150"}. Before layout the width and height are
     * 0. A name with no container returns "", not JSON.
     */
    private String layout(String adUnitId) {
        ViewGroup container = container(adUnitId);
        if (container == null) {
            return "";
        }
        JSONObject json = new JSONObject();
        JsonUtils.putString(json, "x", String.valueOf(container.getX()));
        JsonUtils.putString(json, "y", String.valueOf(container.getY()));
        JsonUtils.putString(json, "width", String.valueOf(container.getWidth()));
        JsonUtils.putString(json, "height", String.valueOf(container.getHeight()));
        return json.toString();
    }

    /**
     * Only logged; no variables are fetched.
     */
    public void loadVariables() {
        drop("loadVariables", "", "");
    }

    // INTERSTITIALS

    public void loadInterstitial(String adUnitId) {
        load("Interstitial", adUnitId);
    }

    public boolean isInterstitialReady(String adUnitId) {
        return isReady(adUnitId);
    }

    /**
     * customData is ignored, and only the placement reaches showAd.
     */
    public void showInterstitial(String adUnitId, String placement, String customData) {
        show("Interstitial", adUnitId, placement);
    }

    /**
     * The key goes into the log label, so each dropped parameter can be told apart.
     */
    public void setInterstitialExtraParameter(String adUnitId, String key, String value) {
        drop("extra parameter " + key, adUnitId, value);
    }

    public void setInterstitialCustomPostbackData(String adUnitId, String data) {
        drop("postback data", adUnitId, data);
    }

    // REWARDED ADS

    public void loadRewardedAd(String adUnitId) {
        load("RewardedAd", adUnitId);
    }

    public boolean isRewardedAdReady(String adUnitId) {
        return isReady(adUnitId);
    }

    public void showRewardedAd(String adUnitId, String placement, String customData) {
        show("RewardedAd", adUnitId, placement);
    }

    public void setRewardedAdExtraParameter(String adUnitId, String key, String value) {
        drop("extra parameter " + key, adUnitId, value);
    }

    public void setRewardedAdCustomPostbackData(String adUnitId, String data) {
        drop("postback data", adUnitId, data);
    }

    // REWARDED INTERSTITIAL ADS

    public void loadRewardedInterstitialAd(String adUnitId) {
        load("RewardedInterstitialAd", adUnitId);
    }

    public boolean isRewardedInterstitialAdReady(String adUnitId) {
        return isReady(adUnitId);
    }

    public void showRewardedInterstitialAd(String adUnitId, String placement, String customData) {
        show("RewardedInterstitialAd", adUnitId, placement);
    }

    public void setRewardedInterstitialAdExtraParameter(String adUnitId, String key, String value) {
        drop("extra parameter " + key, adUnitId, value);
    }

    public void setRewardedInterstitialAdCustomPostbackData(String adUnitId, String data) {
        drop("postback data", adUnitId, data);
    }

    // BANNERS

    public void createBanner(String adUnitId, float x, float y) {
        // The coordinates are ignored. The only effect is the loaded or load-failed event.
        load("BannerAd", adUnitId);
    }

    public void createBanner(String adUnitId, String position) {
        load("BannerAd", adUnitId);
    }

    public void updateBannerPosition(String adUnitId, float x, float y) {
        // Logged as "x,y", for example "0.0,50.0".
        drop("position", adUnitId, x + "," + y);
    }

    public void updateBannerPosition(String adUnitId, String position) {
        drop("position", adUnitId, position);
    }

    public void setBannerWidth(String adUnitId, int width) {
        drop("width", adUnitId, width);
    }

    public void showBanner(String adUnitId) {
        showView("BannerAd", adUnitId);
    }

    /**
     * GONE also frees the container's layout space, unlike INVISIBLE.
     */
    public void hideBanner(String adUnitId) {
        onContainer(adUnitId, container -> container.setVisibility(View.GONE));
    }

    public void destroyBanner(String adUnitId) {
        // Clears the child views but leaves visibility as it was. A later showBanner sets the
        // container visible again.
        onContainer(adUnitId, ViewGroup::removeAllViews);
    }

    public void setBannerBackgroundColor(String adUnitId, String hexColorCode) {
        drop("background colour", adUnitId, hexColorCode);
    }

    public void setBannerPlacement(String adUnitId, String placement) {
        drop("placement", adUnitId, placement);
    }

    public void setBannerExtraParameter(String adUnitId, String key, String value) {
        drop("extra parameter " + key, adUnitId, value);
    }

    public void setBannerCustomPostbackData(String adUnitId, String data) {
        drop("postback data", adUnitId, data);
    }

    public String getBannerLayout(String adUnitId) {
        // Same lookup as the other formats, so names mapped to one container report the same
        // layout.
        return layout(adUnitId);
    }

    // MRECs

    public void createMRec(String adUnitId, float x, float y) {
        // As with banners, the position is ignored and only readiness is reported.
        load("MRecAd", adUnitId);
    }

    public void createMRec(String adUnitId, String position) {
        load("MRecAd", adUnitId);
    }

    public void updateMRecPosition(String adUnitId, String position) {
        drop("position", adUnitId, position);
    }

    public void showMRec(String adUnitId) {
        showView("MRecAd", adUnitId);
    }

    public void hideMRec(String adUnitId) {
        onContainer(adUnitId, container -> container.setVisibility(View.GONE));
    }

    public void destroyMRec(String adUnitId) {
        onContainer(adUnitId, ViewGroup::removeAllViews);
    }

    public void setMRecPlacement(String adUnitId, String placement) {
        drop("placement", adUnitId, placement);
    }

    public void setMRecExtraParameter(String adUnitId, String key, String value) {
        drop("extra parameter " + key, adUnitId, value);
    }

    public void setMRecCustomPostbackData(String adUnitId, String data) {
        drop("postback data", adUnitId, data);
    }

    public String getMRecLayout(String adUnitId) {
        return layout(adUnitId);
    }

    // CROSS PROMO ADS

    public void createCrossPromoAd(String adUnitId, float x, float y, int width, int height, int rotation) {
        // Size and rotation are ignored, like the position.
        load("CrossPromoAd", adUnitId);
    }

    public void updateCrossPromoAdPosition(String adUnitId, float x, float y, int width, int height, int rotation) {
        // Logged as "x,y wxh rotation", for example "10.0,20.0 300x250 0".
        drop("position", adUnitId, x + "," + y + " " + width + "x" + height + " " + rotation);
    }

    public void setCrossPromoAdPlacement(String adUnitId, String placement) {
        drop("placement", adUnitId, placement);
    }

    public void showCrossPromoAd(String adUnitId) {
        showView("CrossPromoAd", adUnitId);
    }

    public void hideCrossPromoAd(String adUnitId) {
        onContainer(adUnitId, container -> container.setVisibility(View.GONE));
    }

    public void destroyCrossPromoAd(String adUnitId) {
        onContainer(adUnitId, ViewGroup::removeAllViews);
    }

    public String getCrossPromoAdLayout(String adUnitId) {
        return layout(adUnitId);
    }

    // EVENT TRACKING

    public void trackEvent(String event, String info) {
        // The activity serves as the context, and info becomes the event's value.
        stMgr.Ins().event(MyMainActivity.sInstance, event, info);
    }

    public String getAdValue(String adUnitId, String key) {
        // Returns "" for every name and key.
        return "";
    }
}
