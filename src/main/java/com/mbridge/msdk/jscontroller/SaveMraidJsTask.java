/*
 * Saves the given text as mraid_js.txt in the MBRIDGE_OTHER directory as a Runnable task,
 * replacing any earlier copy.
 */
package com.mbridge.msdk.jscontroller;

import com.mbridge.msdk.foundation.same.directory.DirectoryManager;
import com.mbridge.msdk.foundation.same.directory.DirectoryType;
import com.mbridge.msdk.foundation.tools.FileUtils;
import com.mbridge.msdk.foundation.tools.Logger;

import java.io.File;

final class SaveMraidJsTask implements Runnable {
    final MraidJsController controller;
    final String content;

    SaveMraidJsTask(MraidJsController controller, String content) {
        this.controller = controller;
        this.content = content;
    }

    @Override
    public final void run() {
        try {
            File file = new File(DirectoryManager.getDirectory(DirectoryType.MBRIDGE_OTHER), "mraid_js.txt");
            // Deleting an existing file first means the write starts from a new file; the result
            // of delete is not checked.
            if (file.exists()) {
                file.delete();
            }
            // getBytes() uses the platform default charset.
            FileUtils.writeBytes(this.content.getBytes(), file);
        } catch (Exception e) {
            // Any failure, including null content, is only logged, so run never throws.
            Logger.log("MraidJSController", e.getMessage());
        }
    }
}
