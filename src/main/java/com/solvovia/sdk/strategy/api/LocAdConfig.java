/*
 * Holds the host app's local ad settings: banner and inline containers, preload options, the names
 * StTimerAds runs on a timer, and minimum spans per ad type. initTypeMinSpan fills the span map
 * from strategy points whose period_time overrides built-in defaults. The lookup methods turn a
 * strategy name into a banner container or a banner name through the mBannersCoMap index.
 */
package com.solvovia.sdk.strategy.api;

import android.view.ViewGroup;

import com.solvovia.sdk.yxads.osk.common.type.YXAdType;
import com.solvovia.sdk.yxads.sk.data.point.json.StAdPoint;
import com.solvovia.yxlib.baselib.MLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LocAdConfig {

    public List<ViewGroup> mBannerContainers;
    /**
     * Maps a strategy name to an index into mBannerContainers.
     */
    public Map<String, Integer> mBannersCoMap;
    public ViewGroup mInLineContainer;

    public boolean  mIsPreLoad = false; //是否预加载广告
    public int      mPreLoadTimerSpan = 30; // 预加载广告的时间间隔
    public List<String> mStTimerNamelist;

    private Map<String, Integer>        mTypeMinSpanMap;

    /**
     * Points that are not found keep the defaults: 5 for banner, inline and splash, and 2 for
     * reward video. Each call clears the map and rebuilds all four entries.
     */
    public void initTypeMinSpan()  {
        if (mTypeMinSpanMap == null)    {
            mTypeMinSpanMap = new HashMap<>();
        }
        int bannerTimeSpace = 5;
        int inlineTimeSpace = 5;
        int splashTimeSpace = 5;
        int rewardvideoTimeSpace = 2;

        StAdPoint bannerTimePoint = NetAdStrategy.Ins().getItem("bannerTimeSpace");
        if (bannerTimePoint != null)    {
            bannerTimeSpace = bannerTimePoint.period_time;
        }

        StAdPoint inlineTimePoint = NetAdStrategy.Ins().getItem("inlineTimeSpace");
        if (inlineTimePoint != null)    {
            inlineTimeSpace = inlineTimePoint.period_time;
        }

        StAdPoint splashTimePoint = NetAdStrategy.Ins().getItem("splashTimeSpace");
        if (splashTimePoint != null)    {
            splashTimeSpace = splashTimePoint.period_time;
        }

        StAdPoint rewardvideoTimePoint = NetAdStrategy.Ins().getItem("rewardVideoTimeSpace");
        if (rewardvideoTimePoint != null)   {
            rewardvideoTimeSpace = rewardvideoTimePoint.period_time;
        }

        MLog.debug("ads", "LocAdConfig initTypeMinSpan bannerTimeSpace:"
                + bannerTimeSpace + ", inlineTimeSpace:" + inlineTimeSpace
                + ", splashTimeSpace:" + splashTimeSpace + ", rewardvideoTimeSpace:" + rewardvideoTimeSpace);

        mTypeMinSpanMap.clear();
        mTypeMinSpanMap.put(YXAdType.BANNER, bannerTimeSpace);
        mTypeMinSpanMap.put(YXAdType.INLINE, inlineTimeSpace);
        mTypeMinSpanMap.put(YXAdType.SPLASH, splashTimeSpace);
        mTypeMinSpanMap.put(YXAdType.REWARDVIDEO, rewardvideoTimeSpace);
    }


    /**
     * Returns 5 when the type is missing or when initTypeMinSpan has not yet built the map.
     */
    public int  getTypeMinSpan(String adType)    {
        if (mTypeMinSpanMap != null && mTypeMinSpanMap.containsKey(adType)) {
            return mTypeMinSpanMap.get(adType);
        } else {
            MLog.error("ads", "LocAdConfig getTypeMinSpan can't find adtype:" + adType);
        }
        return 5;
    }

    /**
     * Example: with the mapping b1 -> 1, two containers return the second one, and one container
     * returns null. The result is also null when either collection is unset or StName is unmapped.
     */
    public ViewGroup  getBannerContainerByStName(String StName)    {
        if (mBannerContainers != null && mBannersCoMap != null)	{
            if (mBannersCoMap.containsKey(StName))  {
                int num = mBannersCoMap.get(StName);
                if (num < mBannerContainers.size()) {
                    return mBannerContainers.get(num);
                }
            }
        }
        return null;
    }

    /**
     * Unmapped names fall back to index 0, so they share a banner name with any name mapped to 0.
     */
    public String  getBannerNameByStName(String StName) {
        if (mBannersCoMap != null && mBannersCoMap.containsKey(StName)) {
            int num = mBannersCoMap.get(StName);
            return YXAdType.BANNER + "_" + num;
        } else {
            return YXAdType.BANNER + "_" + 0;
        }
    }
//  本地广告配置，提供给YXAD的本地广告配置

}
