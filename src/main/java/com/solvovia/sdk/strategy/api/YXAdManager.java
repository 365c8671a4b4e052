/*
 * Lazily creates one YXAdManager without locking; all of its behaviour comes from YXAdManagerBase.
 */
package com.solvovia.sdk.strategy.api;

import com.solvovia.sdk.strategy.adLogic.YXAdManagerBase;

public class YXAdManager extends YXAdManagerBase {
    private static YXAdManager mIns = null;

    public static YXAdManager Ins() {
        if (mIns == null) {
            mIns = new YXAdManager();
        }
        return mIns;
    }
}
