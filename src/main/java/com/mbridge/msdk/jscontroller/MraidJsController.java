/*
 * Each save starts its own thread, so saveMraidJs returns before anything is stored.
 */
package com.mbridge.msdk.jscontroller;

/**
 * Keeps the MRAID script on disk.
 */
public class MraidJsController {

    public void saveMraidJs(String content) {
        new Thread(new SaveMraidJsTask(this, content)).start();
    }
}
