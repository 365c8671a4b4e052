// Stand-in for the ad SDK (not served): an error an ad reports.
package com.solvovia.sdk.yxads.osk.common;

public class YXAdError {
    private final int mCode;
    private final String mMsg;

    public YXAdError(int code, String msg) {
        mCode = code;
        mMsg = msg;
    }

    public int getErrorCode() {
        return mCode;
    }

    public String getErrorMsg() {
        return mMsg;
    }

    @Override
    public String toString() {
        return "YXAdError{" + mCode + ", " + mMsg + "}";
    }
}
