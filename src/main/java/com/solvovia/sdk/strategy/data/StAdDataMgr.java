/*
 * Holds the single LocAdConfig shared by the ad code. getAdConf returns null until setAdConf runs,
 * so reads must come after it.
 */
package com.solvovia.sdk.strategy.data;

import com.solvovia.sdk.strategy.api.LocAdConfig;

public class StAdDataMgr {
    private static StAdDataMgr mIns = null;
    private LocAdConfig mAdConf;

    public static StAdDataMgr Ins() {
        if (mIns == null) {
            mIns = new StAdDataMgr();
        }
        return mIns;
    }

    public void setAdConf(LocAdConfig conf) {
        mAdConf = conf;
    }

    public LocAdConfig getAdConf() {
        return mAdConf;
    }
}
