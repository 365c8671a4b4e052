// Stand-in for the ad network SDK (not served): the kinds of its folders.
package com.mbridge.msdk.foundation.same.directory;

public enum DirectoryType {
    MBRIDGE_OTHER
}
