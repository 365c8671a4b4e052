/*
 * Sits between the strategy and the ad modules. showAd throttles a name by its type's minimum
 * span, then looks up or creates the module for the type. It initialises that module with the
 * caller's listener and shows it. isAdReady uses the same lookup. Show times are written only
 * through setTypeSpanClean; showAd reads them but never records one. init must run first, so mAct
 * is set.
 */
package com.solvovia.sdk.strategy.ads;

import android.app.Activity;

import com.solvovia.sdk.strategy.api.LocAdConfig;
import com.solvovia.sdk.strategy.data.IStAdListener;
import com.solvovia.sdk.strategy.data.StAdDataMgr;
import com.solvovia.sdk.yxads.osk.api.YXSDK;
import com.solvovia.sdk.yxads.osk.common.YXAdError;
import com.solvovia.sdk.yxads.osk.common.type.YXAdType;
import com.solvovia.sdk.yxads.sk.data.point.json.StAdPoint;
import com.solvovia.yxlib.baselib.MLog;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps one ad module a type, and one a container for banners, and each name's last show time.
 * Timed ads reach it from the timer thread.
 */
public class StAdRegMgr {

    private static StAdRegMgr mIns = null;
    private Activity mAct;
    /**
     * Times are milliseconds since the epoch. A name with no entry counts as 0, so its first show
     * is never throttled.
     */
    private final Map<String, Long> mShowTimes = new ConcurrentHashMap<>();
    /**
     * Keyed by ad type, or by container name for banners, so names of one type share a single
     * module.
     */
    private final Map<String, StYXAdBase> mAds = new ConcurrentHashMap<>();

    /**
     * Lazily created without locking, so the first call must not race another thread.
     */
    public static StAdRegMgr Ins() {
        if (mIns == null) {
            mIns = new StAdRegMgr();
        }
        return mIns;
    }

    /**
     * A new activity starts with no show times.
     */
    public void init(Activity act, Class<?> splashClass) {
        mAct = act;
        // mAds is not cleared; each module gets the current activity again through init on its
        // next show.
        mShowTimes.clear();
    }

    public void setTypeSpanClean(String StName, long time) {
        mShowTimes.put(StName, time);
    }

    /**
     * A name shown less than its type's minimum span ago is only logged.
     */
    public void showAd(String StName, StAdPoint adPoint, IStAdListener listener) {
        String adType = YXSDK.getAdType(adPoint.unit_id);
        // Example: with a type minimum of 30 and a last show 10 000 ms ago, 10 000 < 30 000, so
        // the show is skipped. The listener gets no callback when this happens.
        long span = System.currentTimeMillis() - mShowTimes.getOrDefault(StName, 0L);
        if (span < StAdDataMgr.Ins().getAdConf().getTypeMinSpan(adType) * 1000L) {
            MLog.debug("ads", "StAdRegMgr showAd too soon StName:" + StName + ", span:" + span);
            return;
        }
        // Looked up only after the throttle check, so a throttled show creates no module.
        StYXAdBase ad = getAd(StName, adType);
        if (ad == null) {
            // computeIfAbsent stores nothing when its function returns null, so an unsupported
            // type is tried again, and fails again, on every call.
            listener.onADError(new YXAdError(1002, "no ad module for type:" + adType));
            return;
        }
        // init runs before every show, so the module always reports to the current caller's
        // listener.
        ad.init(mAct, StName, adPoint, listener);
        ad.show(StName, adPoint);
    }

    /**
     * Returns false for an unsupported type. Inline and reward video modules always report ready.
     */
    public boolean isAdReady(String StName, StAdPoint adPoint) {
        StYXAdBase ad = getAd(StName, YXSDK.getAdType(adPoint.unit_id));
        return ad != null && ad.isReady();
    }

    private StYXAdBase getAd(String StName, String adType) {
        LocAdConfig config = StAdDataMgr.Ins().getAdConf();
        // Banners are keyed by their container's name, so names that share a container also share
        // one StYXBanner.
        String key = adType.equals(YXAdType.BANNER) ? config.getBannerNameByStName(StName) : adType;
        // Modules are created on first use and then reused for every later name that maps to the
        // same key.
        return mAds.computeIfAbsent(key, k -> {
            if (adType.equals(YXAdType.BANNER)) {
                return new StYXBanner();
            } else if (adType.equals(YXAdType.INLINE)) {
                return new StYXInline();
            } else if (adType.equals(YXAdType.REWARDVIDEO)) {
                return new StYXRewardVideo();
            }
            return null;
        });
    }
}
