/*
 * Every analytics event goes through one lazily made instance, which writes the event id and value
 * to the info log and then passes them with the caller's context to MobclickAgent.onEvent.
 */
package celb.statistics;

import android.content.Context;

import celb.utils.MLog;

import com.umeng.analytics.MobclickAgent;

/**
 * Counts the app's events in Umeng.
 */
public class stMgr {
    private static stMgr mIns = null;

    public static stMgr Ins() {
        if (mIns == null) {
            mIns = new stMgr();
        }
        return mIns;
    }

    public void event(Context context, String eventId, String value) {
        MLog.info("stMgr", "event " + eventId + ": " + value);
        MobclickAgent.onEvent(context, eventId, value);
    }
}
