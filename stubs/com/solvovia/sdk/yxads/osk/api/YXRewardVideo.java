// Stand-in for the ad SDK (not served): no video plays; show() reports the show, the reward and the
// close on the UI thread.
package com.solvovia.sdk.yxads.osk.api;

import android.app.Activity;

import com.solvovia.sdk.yxads.osk.Listener.YXRewardVideoListener;

public class YXRewardVideo {
    private final Activity mAct;
    private final YXRewardVideoListener mListener;

    public YXRewardVideo(Activity act, String name, YXRewardVideoListener listener) {
        mAct = act;
        mListener = listener;
    }

    public void show() {
        mAct.runOnUiThread(() -> {
            mListener.onADShow();
            mListener.onReward();
            mListener.onADClose();
        });
    }
}
