/*
 * Callbacks for one ad show, from load to reward. MaxUnityAdManager turns each one into a Unity
 * event.
 */
package com.solvovia.sdk.strategy.data;

import com.solvovia.sdk.yxads.osk.common.YXAdError;

public interface IStAdListener {
    void onADLoad();

    void onADError(YXAdError error);

    void onADShow();

    void onADClick();

    void onADClose();

    void onReward();
}
