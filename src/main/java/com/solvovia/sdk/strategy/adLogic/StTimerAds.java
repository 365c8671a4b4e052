/*
 * Runs ads on a repeating schedule: initTimerAds waits five seconds on a shared Timer, then
 * startTimerAd schedules one periodic task for each configured strategy name that passes the
 * strategy checks. On every firing, a task shows its ad through YXAdManager only if the point
 * still allows showing and the static stopped flag is false. Lifecycle callbacks toggle that flag.
 * All tasks run one after another on the single Timer background thread, not on the UI thread.
 */
package com.solvovia.sdk.strategy.adLogic;

import android.app.Activity;

import com.solvovia.sdk.strategy.api.NetAdStrategy;
import com.solvovia.sdk.strategy.api.YXAdManager;
import com.solvovia.sdk.strategy.data.IStAdListener;
import com.solvovia.sdk.yxads.osk.common.YXAdError;
import com.solvovia.sdk.yxads.sk.data.point.json.StAdPoint;
import com.solvovia.yxlib.baselib.MLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class StTimerAds {

    private static StTimerAds mIns = null;
    /**
     * The setup task and every periodic task share this timer, so they run one after another on
     * its one thread.
     */
    protected static Timer mAdTimer = new Timer();
    protected static Timer mInitAdTimer = new Timer();
    public List<StAdPoint> mStAdPointList = new ArrayList<>();
    public List<String> mStNameList = new ArrayList<>();
    /**
     * It is static, so each task reads the current value when it fires. While it is true, tasks
     * keep firing but skip showing.
     */
    private static boolean mIsStopped = false;

    private StTimerAds() {
    }

     
    public static StTimerAds Ins() {
        if (mIns == null) {
            mIns = new StTimerAds();
        }
        return mIns;
    }

    public void setIsStopped(boolean isStopped) {
        mIsStopped = isStopped;
    }

    /**
     * The name list is only stored when the delayed task runs, so a startTimerAd call made before
     * that still sees the previous list.
     */
    public void initTimerAds(Activity act, List<String> stNameList) {

        mAdTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                mStAdPointList.clear();
                mStNameList = stNameList;
                if (mStNameList != null && mStNameList.size() > 0) {
                    startTimerAd();
                }
            }
        }, 1000 * 5);

    }

    public void startTimerAd() {
        if (mStNameList == null || mStNameList.size() <= 0) {
            return;
        }
        for (int i = 0; i < mStNameList.size(); i++) {
            String stName = mStNameList.get(i);
            boolean canShow = NetAdStrategy.Ins().canShowAds(stName);
            if (!canShow) {
                continue;
            }
            StAdPoint AdPoint = NetAdStrategy.Ins().getItem(stName);

            // Points with a period_time of 5 or less get no task at all. For example, a period of
            // 5 is skipped and a period of 6 is scheduled.
            if (AdPoint == null || AdPoint.period_time <= 5) {
                continue;
            }

            int delayTime = AdPoint.delay_time;
            // Delay and period are in seconds and are multiplied by 1000 for the Timer. Example:
            // period 60 with delay 0 gives a first run after 30 s and then every 60 s. Delay 10
            // gives a first run after 10 s.
            if (delayTime < 5) {
                delayTime = AdPoint.period_time / 2;
            }

            // Timer.schedule with a period measures each wait from the previous run. The AdPoint
            // and stName captured here are reused on every firing.
            mAdTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    MLog.debug("ads", "StTimerAds StartTimerAd AdPoint name:" + AdPoint.name);
                    //显示广告 
                    if (AdPoint.isShowAds() && StTimerAds.mIsStopped == false) {
                        YXAdManager.Ins().showAd(stName, "",
                                "startTimerAd", new IStAdListener() {
                                    @Override
                                    public void onADError(YXAdError error) {
                                        MLog.error("ads", "error initTimerAds paramAdError" + error.toString());
                                    }

                                    @Override
                                    public void onADLoad() {
                                    }

                                    @Override
                                    public void onADShow() {
                                    }

                                    @Override
                                    public void onADClick() {
                                    }

                                    @Override
                                    public void onADClose() {
                                    }

                                    @Override
                                    public void onReward() {
                                    }
                                });
                    }
                }
            }, delayTime * 1000, AdPoint.period_time * 1000);
        }

    }

}
