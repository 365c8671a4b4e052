/*
 * Each call starts a new thread running SaveWebCheckEnvJsTask, so saveWebCheckEnvJs returns at
 * once. Overlapping saves run on separate threads.
 */
package com.mbridge.msdk.jscontroller;

/**
 * Keeps the web environment check script on disk.
 */
public class WebCheckEnvController {
    public static final String TAG = "WebCheckEnvController";

    public void saveWebCheckEnvJs(String content) {
        new Thread(new SaveWebCheckEnvJsTask(this, content)).start();
    }
}
