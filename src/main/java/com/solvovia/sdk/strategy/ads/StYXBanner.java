/*
 * Adapter that shows one YXBanner for a strategy point and relays its events to the strategy
 * listener. init replaces any earlier banner and places the new one in the container that the
 * local config maps to StName. show then displays it.
 */
package com.solvovia.sdk.strategy.ads;

import android.app.Activity;

import com.solvovia.sdk.strategy.data.IStAdListener;
import com.solvovia.sdk.strategy.data.StAdDataMgr;
import com.solvovia.sdk.yxads.osk.Listener.YXBannerListener;
import com.solvovia.sdk.yxads.osk.api.YXBanner;
import com.solvovia.sdk.yxads.osk.common.YXAdError;
import com.solvovia.sdk.yxads.sk.data.point.json.StAdPoint;
import com.solvovia.yxlib.baselib.MLog;

public class StYXBanner extends StYXAdBase {

    public YXBanner mAd = null;

    /**
     * The container may be null when StName has no mapped index or the index is beyond the
     * container list. adListener is called without a null check, so callers must pass one.
     */
    @Override
    public void init(Activity act, String StName, StAdPoint adPoint,
            IStAdListener adListener) {
        if (mAd != null) {
            mAd.hide();
            mAd.destroy();
            mAd = null;
        }
        mAd = new YXBanner(act, StName,
                StAdDataMgr.Ins().getAdConf().getBannerContainerByStName(StName), new YXBannerListener() {
            @Override
            public void onADError(YXAdError error) {
                adListener.onADError(error);
                MLog.error("ads", "StYXBanner StYXBanner error onADError paramAdError errcode:" + error.getErrorCode() + ",errmsg:" + error.getErrorMsg());
            }

            @Override
            public void onADShow() {
                MLog.debug("ads", "StYXBanner onADShow  !!");
                adListener.onADShow();
            }

            @Override
            public void onADClose() {
                MLog.debug("ads", "StYXBanner StYXBanner showAD onADClose !!");
                adListener.onADClose();
            }

            @Override
            public void onADClick() {
                MLog.debug("ads", "StYXBanner StYXBanner showAD onADClick !!");
                adListener.onADClick();
            }

        });

    }

    /**
     * There is no separate load step, because the banner is created in init.
     */
    @Override
    public void load() {
    }

    @Override
    public void show(String StName, StAdPoint adPoint) {
        // The shown banner is kept, so that the next init hides and destroys it.
        if (mAd != null) {
            mAd.show();
        } else {
            MLog.debug("ads", "StYXBanner show  mAd == null");
        }

    }

    @Override
    public void hidden() {
    }

    /**
     * Always true, so callers never wait on a load for banners.
     */
    @Override
    public boolean isReady() {
        return true;
    }

}
