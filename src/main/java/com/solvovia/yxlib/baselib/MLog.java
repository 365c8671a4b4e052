/*
 * Debug lines are gated by a static flag that starts on. setLogLevel turns it off for any level
 * other than "verbose", including null. impo and error always write.
 */
package com.solvovia.yxlib.baselib;

import android.util.Log;

/**
 * The ad library's log. At level "impo" debug lines are not written; at "verbose" all are.
 */
public class MLog {
    private static boolean mVerbose = true;

    public static void setLogLevel(String level) {
        mVerbose = "verbose".equals(level);
    }

    public static void debug(String tag, String msg) {
        if (mVerbose) {
            Log.d(tag, msg);
        }
    }

    public static void impo(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
