/*
 * Saves the given text as web_check_env_js_file.txt in the MBRIDGE_OTHER directory as a Runnable
 * task, replacing any earlier copy.
 */
package com.mbridge.msdk.jscontroller;

import com.mbridge.msdk.foundation.same.directory.DirectoryManager;
import com.mbridge.msdk.foundation.same.directory.DirectoryType;
import com.mbridge.msdk.foundation.tools.FileUtils;
import com.mbridge.msdk.foundation.tools.Logger;

import java.io.File;

final class SaveWebCheckEnvJsTask implements Runnable {
    final WebCheckEnvController controller;
    final String content;

    SaveWebCheckEnvJsTask(WebCheckEnvController controller, String content) {
        this.controller = controller;
        this.content = content;
    }

    @Override
    public final void run() {
        try {
            File file = new File(DirectoryManager.getDirectory(DirectoryType.MBRIDGE_OTHER), "web_check_env_js_file.txt");
            // Deleting an existing file first means the write starts from a new file; the result
            // of delete is not checked.
            if (file.exists()) {
                file.delete();
            }
            // getBytes() encodes with the platform default charset.
            FileUtils.writeBytes(this.content.getBytes(), file);
        } catch (Exception e) {
            // Any failure, such as null content or a failed write, is only logged under the
            // controller's tag, so run never throws.
            Logger.log(WebCheckEnvController.TAG, e.getMessage());
        }
    }
}
