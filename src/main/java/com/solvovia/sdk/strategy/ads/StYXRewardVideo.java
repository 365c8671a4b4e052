/*
 * Holds the most recent YXRewardVideo, replaced on each init; show plays it and hidden does
 * nothing. isReady always returns true, so isAdReady is true for any reward video name.
 */
package com.solvovia.sdk.strategy.ads;

import android.app.Activity;

import com.solvovia.sdk.strategy.data.IStAdListener;
import com.solvovia.sdk.yxads.osk.api.YXRewardVideo;
import com.solvovia.sdk.yxads.sk.data.point.json.StAdPoint;
import com.solvovia.yxlib.baselib.MLog;

/**
 * Builds a fresh YXRewardVideo on each init; its reward is handed on.
 */
public class StYXRewardVideo extends StYXAdBase {

    public YXRewardVideo mAd = null;

    @Override
    public void init(Activity act, String StName, StAdPoint adPoint,
            IStAdListener adListener) {
        // The name is passed through, so the video reports as the strategy name being shown.
        mAd = new YXRewardVideo(act, StName, new StYXAdListener("StYXRewardVideo", adListener));
    }

    @Override
    public void load() {
    }

    @Override
    public void show(String StName, StAdPoint adPoint) {
        if (mAd != null) {
            mAd.show();
        } else {
            MLog.debug("ads", "StYXRewardVideo show mAd == null");
        }
    }

    @Override
    public void hidden() {
    }

    @Override
    public boolean isReady() {
        return true;
    }
}
