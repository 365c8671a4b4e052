// Stand-in for the ad SDK (not served): what a banner reports.
package com.solvovia.sdk.yxads.osk.Listener;

import com.solvovia.sdk.yxads.osk.common.YXAdError;

public interface YXBannerListener {
    void onADError(YXAdError error);

    void onADShow();

    void onADClose();

    void onADClick();
}
