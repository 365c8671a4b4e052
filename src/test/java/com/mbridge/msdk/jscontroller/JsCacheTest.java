/*
 * Checks that the two script controllers write their files under the other-files folder, replace
 * them on a second save, and on null content write nothing and log once. The writes finish on
 * their own, so each check polls the file or the log before asserting.
 */
package com.mbridge.msdk.jscontroller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.mbridge.msdk.foundation.same.directory.DirectoryManager;
import com.mbridge.msdk.foundation.same.directory.DirectoryType;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class JsCacheTest {

    /**
     * Polls up to 100 times, 20 ms apart, about two seconds in all, and returns quietly on timeout
     * so that the assertion after it reports the failure.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
        }
    }

    private static String saved(File file, String content) throws Exception {
        // Waits for the full length, so a half-written or old file is not read; the contents here
        // are ASCII, so their char count equals the file's byte count.
        await(() -> file.exists() && file.length() == content.length());
        return Files.readString(file.toPath());
    }

    @Test
    public void eachControllerSavesAndReplacesItsFile() throws Exception {
        File mraid = new File(DirectoryManager.getDirectory(DirectoryType.MBRIDGE_OTHER), "mraid_js.txt");
        File webCheck = new File(DirectoryManager.getDirectory(DirectoryType.MBRIDGE_OTHER), "web_check_env_js_file.txt");
        // Deleting first keeps files from earlier runs from passing the checks.
        mraid.delete();
        webCheck.delete();
        MraidJsController mraidController = new MraidJsController();
        WebCheckEnvController webCheckController = new WebCheckEnvController();

        mraidController.saveMraidJs("var mraid = 1;");
        webCheckController.saveWebCheckEnvJs("var env = 1;");
        assertEquals("var mraid = 1;", saved(mraid, "var mraid = 1;"));
        assertEquals("var env = 1;", saved(webCheck, "var env = 1;"));

        // Each new content is one character longer (15 characters against 14 for the mraid
        // script), so the length wait tells the replaced file from the old one.
        mraidController.saveMraidJs("var mraid = 22;");
        webCheckController.saveWebCheckEnvJs("var env = 22;");
        assertEquals("var mraid = 22;", saved(mraid, "var mraid = 22;"));
        assertEquals("var env = 22;", saved(webCheck, "var env = 22;"));
    }

    @Test
    public void nullContentLeavesNoFileAndLogs() throws Exception {
        File webCheck = new File(DirectoryManager.getDirectory(DirectoryType.MBRIDGE_OTHER), "web_check_env_js_file.txt");
        webCheck.delete();

        new WebCheckEnvController().saveWebCheckEnvJs(null);
        // Waits on the log, since no file ever appears to wait for.
        await(() -> !ShadowLog.getLogsForTag(WebCheckEnvController.TAG).isEmpty());

        assertFalse(webCheck.exists());
        assertEquals(1, ShadowLog.getLogsForTag(WebCheckEnvController.TAG).size());
    }
}
