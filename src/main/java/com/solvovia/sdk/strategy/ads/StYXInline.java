/*
 * Keeps a single YXInline, rebuilt on every init so it carries the newest name and listener; show
 * and hidden act on the current one. isReady is always true, so readiness checks never hold back
 * an inline show.
 */
package com.solvovia.sdk.strategy.ads;

import android.app.Activity;

import com.solvovia.sdk.strategy.data.IStAdListener;
import com.solvovia.sdk.strategy.data.StAdDataMgr;
import com.solvovia.sdk.yxads.osk.api.YXInline;
import com.solvovia.sdk.yxads.sk.data.point.json.StAdPoint;
import com.solvovia.yxlib.baselib.MLog;

/**
 * Destroys the earlier YXInline and builds a fresh one on each init, shown in the config's inline
 * container.
 */
public class StYXInline extends StYXAdBase {

    public YXInline mAd = null;

    @Override
    public void init(Activity act, String StName, StAdPoint adPoint,
            IStAdListener adListener) {
        if (mAd != null) {
            // The old instance is destroyed before the field is replaced, since nothing else keeps
            // a reference to it.
            mAd.destroy();
        }
        // The container is read from the config at init time. The tests set it to null to make the
        // show fail.
        mAd = new YXInline(act, StName, StAdDataMgr.Ins().getAdConf().mInLineContainer,
                new StYXAdListener("StYXInline", adListener));
    }

    @Override
    public void load() {
    }

    @Override
    public void show(String StName, StAdPoint adPoint) {
        if (mAd != null) {
            mAd.show();
        } else {
            MLog.debug("ads", "StYXInline show mAd == null");
        }
    }

    @Override
    public void hidden() {
        if (mAd != null) {
            mAd.hide();
        }
    }

    @Override
    public boolean isReady() {
        return true;
    }
}
