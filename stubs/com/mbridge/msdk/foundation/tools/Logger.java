// Stand-in for the ad network SDK (not served): its log, to android.util.Log.
package com.mbridge.msdk.foundation.tools;

import android.util.Log;

public class Logger {
    public static void log(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }
}
