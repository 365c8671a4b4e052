// Stand-in for the ad network SDK (not served): each folder type is a folder under java.io.tmpdir.
package com.mbridge.msdk.foundation.same.directory;

import java.io.File;

public class DirectoryManager {
    public static File getDirectory(DirectoryType type) {
        File dir = new File(System.getProperty("java.io.tmpdir"), "mbridge/" + type.name().toLowerCase());
        dir.mkdirs();
        return dir;
    }
}
