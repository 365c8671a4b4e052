// Stand-in for the ad SDK (not served): what a reward video reports.
package com.solvovia.sdk.yxads.osk.Listener;

public interface YXRewardVideoListener extends YXBannerListener {
    void onReward();
}
