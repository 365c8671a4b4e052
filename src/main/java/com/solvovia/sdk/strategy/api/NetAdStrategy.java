/*
 * Reads the bundled JSON array of points into a map by name, then answers lookups by name. It can
 * give a point's ad type from its unit id, tell whether its rate is above zero, or make a random
 * draw against that rate. A failed read is logged rather than thrown.
 */
package com.solvovia.sdk.strategy.api;

import android.content.Context;

import com.solvovia.sdk.yxads.osk.api.YXSDK;
import com.solvovia.sdk.yxads.sk.data.point.json.StAdPoint;
import com.solvovia.yxlib.baselib.MLog;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The ad strategy: its points by name, loaded from the strategy bundled as an asset.
 */
public class NetAdStrategy {

    private static final String STRATEGY_ASSET = "ad_strategy.json";

    private static NetAdStrategy mIns = null;
    private final Map<String, StAdPoint> mItems = new HashMap<>();

    public static NetAdStrategy Ins() {
        if (mIns == null) {
            mIns = new NetAdStrategy();
        }
        return mIns;
    }

    public void loadLocalStrategy(Context context) {
        try (InputStream in = context.getAssets().open(STRATEGY_ASSET)) {
            JSONArray points = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            // Cleared only after the whole array parses, so unreadable JSON keeps the earlier
            // points. A bad entry partway leaves only the points before it.
            mItems.clear();
            for (int i = 0; i < points.length(); i++) {
                JSONObject json = points.getJSONObject(i);
                StAdPoint point = new StAdPoint();
                // A missing name throws and ends the load, while the opt fields default to "" or
                // 0.
                point.name = json.getString("name");
                point.unit_id = json.optString("unit_id");
                point.period_time = json.optInt("period_time");
                point.delay_time = json.optInt("delay_time");
                point.rate = json.optInt("rate");
                // A duplicate name replaces the earlier point.
                mItems.put(point.name, point);
            }
        } catch (Exception e) {
            MLog.error("ads", "NetAdStrategy loadLocalStrategy " + e);
        }
    }

    public StAdPoint getItem(String name) {
        return mItems.get(name);
    }

    public String getAdType(String name) {
        StAdPoint point = getItem(name);
        // Returns "" for an unknown name.
        return point == null ? "" : YXSDK.getAdType(point.unit_id);
    }

    public boolean canShowAds(String name) {
        StAdPoint point = getItem(name);
        // Checks only that a show is possible. isShowAds is the one that makes the random draw.
        return point != null && point.rate > 0;
    }

    public boolean isShowAds(String name) {
        StAdPoint point = getItem(name);
        // With rate 30, this returns true for about 30 in 100 calls.
        return point != null && point.isShowAds();
    }
}
