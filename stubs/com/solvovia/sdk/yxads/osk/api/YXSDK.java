// Stand-in for the ad SDK (not served): the type of a unit id is the type it begins with.
package com.solvovia.sdk.yxads.osk.api;

import com.solvovia.sdk.yxads.osk.common.type.YXAdType;

public class YXSDK {
    private static final String[] TYPES = {YXAdType.BANNER, YXAdType.INLINE, YXAdType.SPLASH, YXAdType.REWARDVIDEO};

    public static String getAdType(String unitId) {
        for (String type : TYPES) {
            if (unitId != null && unitId.startsWith(type)) {
                return type;
            }
        }
        return "";
    }
}
