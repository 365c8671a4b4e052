// Stand-in for the ad SDK (not served): the ad types, as the unit ids begin.
package com.solvovia.sdk.yxads.osk.common.type;

public class YXAdType {
    public static final String BANNER = "banner";
    public static final String INLINE = "inline";
    public static final String SPLASH = "splash";
    public static final String REWARDVIDEO = "rewardvideo";
}
