/*
 * After inflating its layout, the activity loads the bundled ad strategy. It then builds a
 * LocAdConfig that says which container each strategy name draws in, hands that to YXAdManager,
 * starts analytics, and marks GameApi as initialised. The static sInstance gives MaxUnityAdManager
 * its context and UI thread. Resume and pause are passed on to the ad manager.
 */
package com.evmevex.buin.activity;

import android.app.Activity;
import android.os.Bundle;

import celb.work.GameApi;

import com.solvovia.sdk.strategy.api.LocAdConfig;
import com.solvovia.sdk.strategy.api.NetAdStrategy;
import com.solvovia.sdk.strategy.api.YXAdManager;
import com.solvovia.yxlib.baselib.GameGlobal;
import com.umeng.commonsdk.UMConfigure;
import com.yxhd.jx2048.R;

import java.util.Arrays;
import java.util.HashMap;

/**
 * Shows the ad containers and starts the ad manager and analytics.
 */
public class MyMainActivity extends Activity {

    public static MyMainActivity sInstance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first, so code that reaches sInstance during the rest of onCreate already finds this
        // activity.
        sInstance = this;
        // Must come before the findViewById calls below, or they would return null.
        setContentView(R.layout.activity_main);

        // Loaded before the config is built and the manager started, so strategy points exist once
        // init runs.
        NetAdStrategy.Ins().loadLocalStrategy(this);

        LocAdConfig config = new LocAdConfig();
        // The list has two entries, and the map below uses only the values 0 and 1.
        config.mBannerContainers = Arrays.asList(
                findViewById(R.id.banner_container),
                findViewById(R.id.banner_container_two));
        config.mBannersCoMap = new HashMap<>();
        config.mBannersCoMap.put("banneringame", 0);
        config.mBannersCoMap.put("banneringametwo", 1);
        // bannertimer shares the second container with banneringametwo, and it is also the only
        // name in mStTimerNamelist.
        config.mBannersCoMap.put("bannertimer", 1);
        config.mBannersCoMap.put("sdkBanner", 0);
        config.mInLineContainer = findViewById(R.id.inline_container);
        config.mStTimerNamelist = Arrays.asList("bannertimer");
        // StAdRegMgr reads getTypeMinSpan from this config on every show to throttle repeats.
        config.initTypeMinSpan();
        YXAdManager.Ins().init(this, getClass(), config);

        // A missing app key or channel comes back as "" from getAppMetaData rather than null.
        UMConfigure.init(this, GameGlobal.getAppMetaData(this, "UMENG_APPKEY"),
                GameGlobal.getAppMetaData(this, "UMENG_CHANNEL"), UMConfigure.DEVICE_TYPE_PHONE, "");
        // Set only after both the ads and analytics setup ran. The tests show GameApi dropping
        // user_active events until this is true.
        GameApi.isInitUmengAndRanger = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        YXAdManager.Ins().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        YXAdManager.Ins().onPause();
    }
}
