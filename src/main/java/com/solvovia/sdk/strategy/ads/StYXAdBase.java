/*
 * Contract for a reusable ad module. StAdRegMgr calls init before every show and asks isReady for
 * isAdReady; it never calls load or hidden.
 */
package com.solvovia.sdk.strategy.ads;

import android.app.Activity;

import com.solvovia.sdk.strategy.data.IStAdListener;
import com.solvovia.sdk.yxads.sk.data.point.json.StAdPoint;

/**
 * One ad module a type (a container, for banners), kept by StAdRegMgr.
 */
public abstract class StYXAdBase {

    public abstract void init(Activity act, String StName, StAdPoint adPoint, IStAdListener adListener);

    public abstract void load();

    public abstract void show(String StName, StAdPoint adPoint);

    public abstract void hidden();

    public abstract boolean isReady();
}
