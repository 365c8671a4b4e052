/*
 * Plain data for a strategy point, filled by NetAdStrategy. isShowAds draws a number from 0 to 99
 * and compares it with rate, so rate 0 never shows and rate 100 always does.
 */
package com.solvovia.sdk.yxads.sk.data.point.json;

import java.util.Random;

/**
 * One point of the ad strategy. Times are in seconds; rate is the percent of shows allowed.
 */
public class StAdPoint {
    private static final Random RANDOM = new Random();

    public String name;
    public String unit_id;
    public int period_time;
    public int delay_time;
    public int rate;

    /**
     * Drawn anew on every call.
     */
    public boolean isShowAds() {
        return RANDOM.nextInt(100) < rate;
    }
}
