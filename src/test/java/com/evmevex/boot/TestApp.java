/*
 * Shared helpers for the tests: they start the launch activity, run posted main-thread work, find
 * views of the current activity and read log messages by tag.
 */
package com.evmevex.boot;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import com.evmevex.buin.activity.MyMainActivity;

import java.util.List;
import java.util.stream.Collectors;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Starts the app as Android does and reads what it did. */
public final class TestApp {

    public static ActivityController<FakerActivity> start() {
        return Robolectric.buildActivity(FakerActivity.class).setup();
    }

    /** Runs what was posted to the main thread. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static ViewGroup view(int id) {
        // Looks the view up through MyMainActivity.sInstance, so start() must have run first.
        return MyMainActivity.sInstance.findViewById(id);
    }

    public static List<String> log(String tag) {
        // Returns only the message text, in logging order.
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }
}
