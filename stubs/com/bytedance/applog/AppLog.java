// Stand-in for the analytics SDK's AppLog (not served): events are written to the log only.
package com.bytedance.applog;

import android.util.Log;

import org.json.JSONObject;

public class AppLog {
    public static void onEventV3(String event, JSONObject params) {
        Log.i("AppLog", "onEventV3 " + event + " " + params);
    }
}
