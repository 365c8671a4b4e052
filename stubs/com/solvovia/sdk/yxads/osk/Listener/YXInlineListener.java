// Stand-in for the ad SDK (not served): what an inline ad reports.
package com.solvovia.sdk.yxads.osk.Listener;

public interface YXInlineListener extends YXBannerListener {
}
