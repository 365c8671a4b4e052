/*
 * Base ad manager that stores the activity and splash class, applies a local config to the data,
 * timer and registration singletons, and routes show requests. showAd wraps the caller's listener.
 * Each show records its time with StAdRegMgr, and each error clears that time before one fallback
 * attempt. showAd_s applies the strategy and unit id checks before handing off to StAdRegMgr. The
 * lifecycle hooks pause and resume the timed ads.
 */
package com.solvovia.sdk.strategy.adLogic;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.solvovia.sdk.strategy.ads.StAdRegMgr;
import com.solvovia.sdk.strategy.api.LocAdConfig;
import com.solvovia.sdk.strategy.api.NetAdStrategy;
import com.solvovia.sdk.strategy.data.IStAdListener;
import com.solvovia.sdk.strategy.data.StAdDataMgr;
import com.solvovia.sdk.yxads.osk.api.YXSDK;
import com.solvovia.sdk.yxads.osk.common.YXAdError;
import com.solvovia.sdk.yxads.osk.common.type.YXAdType;
import com.solvovia.sdk.yxads.sk.data.point.json.StAdPoint;
import com.solvovia.yxlib.baselib.GameGlobal;
import com.solvovia.yxlib.baselib.MLog;

public class YXAdManagerBase {

    protected Handler mMainHandler;

    protected Class<?> mSplashClass;

    protected LocAdConfig LocAdConfig;

    protected Activity mAct;

    /**
     * mAct and mSplashClass are assigned before setConfig because setConfig passes them on. App
     * metadata YXAdsDebugMode equal to "true" turns on verbose logging, and any other value gives
     * the impo level.
     */
    public void init(Activity act, Class<?> splashClass, LocAdConfig config) {
        MLog.debug("ads", "YXAdManagerBase  init 11");
        mAct = act;
        mSplashClass = splashClass;
        mMainHandler = new Handler(Looper.getMainLooper());
        setConfig(config);

        String debugMode = GameGlobal.getAppMetaData(act, "YXAdsDebugMode");

        if (debugMode.equals("true")) {
            MLog.setLogLevel("verbose");
        } else {
            MLog.setLogLevel("impo");
        }
    }

    /**
     * The config goes to StAdDataMgr first. Then its timer names go to StTimerAds, whose own work
     * starts five seconds later. Finally StAdRegMgr is set up with the activity and splash class.
     */
    private void setConfig(LocAdConfig config) {
        MLog.debug("ads", "YXAdManagerBase  setConfig ");
        StAdDataMgr.Ins().setAdConf(config);
        StTimerAds.Ins().initTimerAds(mAct, config.mStTimerNamelist);
        StAdRegMgr.Ins().init(mAct, mSplashClass);
    }

    /**
     * A null listener is allowed. Every forwarding step below checks it, so events are simply
     * dropped in that case.
     */
    public void showAd(final String StName, final String Param,
            final String log, final IStAdListener AdListener) {
        if (AdListener == null) {
            MLog.impo("ads", "YXAdManagerBase showAd AdListener == null  ");
        }

        showAd_s(StName, Param, log, new IStAdListener() {
            @Override
            public void onADError(YXAdError error) {
                StAdRegMgr.Ins().setTypeSpanClean(StName, 0L);
                String adType = YXSDK.getAdType(
                        NetAdStrategy.Ins().getItem(StName).unit_id);
                String stName = StName;
                if (adType.equals(YXAdType.INLINE)) {
                    stName = "sdkInline";
                } else if (adType.equals(YXAdType.BANNER)) {
                    stName = "sdkBanner";
                }

                //sdk内部广告显示
                showAd_s(stName, Param, log, new IStAdListener() {
                    // A failure here is final and goes to the caller with no further retry. Show
                    // times stay recorded under the original StName, not under the fallback name.
                    @Override
                    public void onADError(YXAdError error) {
                        StAdRegMgr.Ins().setTypeSpanClean(StName, 0L);
                        if (AdListener != null) {
                            AdListener.onADError(error);
                        }
                    }

                    @Override
                    public void onADLoad() {
                        if (AdListener != null) {
                            AdListener.onADLoad();
                        }
                    }

                    @Override
                    public void onADShow() {
                        StAdRegMgr.Ins().setTypeSpanClean(StName, System.currentTimeMillis());
                        if (AdListener != null) {
                            AdListener.onADShow();
                        }
                    }

                    @Override
                    public void onADClick() {
                        if (AdListener != null) {
                            AdListener.onADClick();
                        }
                    }

                    @Override
                    public void onReward() {
                        MLog.debug("ads", "YXAdManagerBase showAd onReward 11  ");
                        if (AdListener != null) {
                            MLog.impo("ads", "YXAdManagerBase showAd onReward 22  ");
                            AdListener.onReward();
                        }
                    }

                    @Override
                    public void onADClose() {
                        if (AdListener != null) {
                            AdListener.onADClose();
                        }
                    }
                });
            }

            @Override
            public void onADLoad() {
                if (AdListener != null) {
                    AdListener.onADLoad();
                }
            }

            @Override
            public void onADShow() {
                StAdRegMgr.Ins().setTypeSpanClean(StName, System.currentTimeMillis());
                if (AdListener != null) {
                    AdListener.onADShow();
                }
            }

            @Override
            public void onADClick() {
                if (AdListener != null) {
                    AdListener.onADClick();
                }
            }

            @Override
            public void onReward() {
                MLog.debug("ads", "YXAdManagerBase showAd onReward 11  ");
                if (AdListener != null) {
                    MLog.impo("ads", "YXAdManagerBase showAd onReward 22  ");
                    AdListener.onReward();
                }
            }

            @Override
            public void onADClose() {
                if (AdListener != null) {
                    AdListener.onADClose();
                }
            }
        });
    }

    /**
     * Returns without calling the listener when the strategy disallows StName, when the point is
     * missing, or when its unit id is null or empty. In those cases the caller gets neither a show
     * nor an error.
     */
    private void showAd_s(String StName, String Param,
            String log, IStAdListener AdListener) {

        if (NetAdStrategy.Ins().isShowAds(StName)) {
            MLog.debug("ads", "YXAdManagerBase showAd showAd_s 11 StName:" + StName);
            StAdPoint adPoint = NetAdStrategy.Ins().getItem(StName);
            if (adPoint != null) {
                if (adPoint.unit_id == null || adPoint.unit_id.isEmpty()) {
                    MLog.error("ads",
                            "YXAdManagerBase showAd error 请填写广告id adPoint.unit_id "
                            + " null or "
                            + " isEmpty ==true StName:"
                            + StName);
                    return;
                }

                MLog.debug("ads", "YXAdManagerBase showAd isShowAds 22");
                StAdRegMgr.Ins().showAd(StName, adPoint, AdListener);
            } else {
                MLog.error("ads", "YXAdManagerBase showAd adPoint == null StName:" + StName);
            }
        } else {
            MLog.debug("ads", "YXAdManagerBase showAd isShowAds == false StName:" + StName);
        }

    }

    /**
     * Uses canShowAds rather than the isShowAds check that showAd_s applies, then asks StAdRegMgr.
     * Returns false when the check fails or the point is missing.
     */
    public boolean isAdReady(String StName) {
        if (NetAdStrategy.Ins().canShowAds(StName)) {
            StAdPoint adPoint = NetAdStrategy.Ins().getItem(StName);
            if (adPoint != null) {
                return StAdRegMgr.Ins().isAdReady(StName, adPoint);
            }
        }
        return false;
    }

    /**
     * Only clears the stopped flag. Periodic timer tasks kept firing while paused, so the next
     * firing may show an ad again.
     */
    public void onResume() {
        StTimerAds.Ins().setIsStopped(false);
    }

    /**
     * Timer tasks are not cancelled; they just skip showing until onResume.
     */
    public void onPause() {
        StTimerAds.Ins().setIsStopped(true);
    }

    public void onStart() {
    }

    public void onStop() {

    }

}
