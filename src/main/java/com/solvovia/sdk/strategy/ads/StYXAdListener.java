/*
 * Passes the SDK's inline and reward video callbacks on to IStAdListener unchanged, one instance
 * per module init. Each call is logged first: errors with their code and message, the rest as
 * debug lines. IStAdListener.onADLoad is never called from here, so the strategy listener gets no
 * load callback through this path.
 */
package com.solvovia.sdk.strategy.ads;

import com.solvovia.sdk.strategy.data.IStAdListener;
import com.solvovia.sdk.yxads.osk.Listener.YXInlineListener;
import com.solvovia.sdk.yxads.osk.Listener.YXRewardVideoListener;
import com.solvovia.sdk.yxads.osk.common.YXAdError;
import com.solvovia.yxlib.baselib.MLog;

/**
 * Hands what an inline ad or a reward video reports on to the strategy's listener, logged under
 * the module's name.
 */
class StYXAdListener implements YXInlineListener, YXRewardVideoListener {

    /**
     * Only used to label log lines.
     */
    private final String mModule;
    private final IStAdListener mAdListener;

    StYXAdListener(String module, IStAdListener adListener) {
        mModule = module;
        mAdListener = adListener;
    }

    @Override
    public void onADError(YXAdError error) {
        // Logged at error level, so it still appears when MLog's debug lines are switched off.
        MLog.error("ads", mModule + " onADError errcode:" + error.getErrorCode() + ",errmsg:" + error.getErrorMsg());
        mAdListener.onADError(error);
    }

    @Override
    public void onADShow() {
        MLog.debug("ads", mModule + " onADShow !!");
        mAdListener.onADShow();
    }

    @Override
    public void onReward() {
        MLog.debug("ads", mModule + " onReward !!");
        mAdListener.onReward();
    }

    @Override
    public void onADClose() {
        MLog.debug("ads", mModule + " onADClose !!");
        mAdListener.onADClose();
    }

    @Override
    public void onADClick() {
        MLog.debug("ads", mModule + " onADClick !!");
        mAdListener.onADClick();
    }
}
