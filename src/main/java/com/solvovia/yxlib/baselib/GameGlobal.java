/*
 * Reads application meta-data through the package manager. A missing package is logged and gives
 * "", as does a missing key.
 */
package com.solvovia.yxlib.baselib;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class GameGlobal {
    /**
     * The manifest's meta-data value for key as a string, "" when it is absent.
     */
    public static String getAppMetaData(Context context, String key) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            if (metaData != null && metaData.get(key) != null) {
                // Values of any type pass through String.valueOf, so an integer 5 in the manifest
                // comes back as "5".
                return String.valueOf(metaData.get(key));
            }
        } catch (PackageManager.NameNotFoundException e) {
            MLog.error("GameGlobal", "getAppMetaData " + e.getMessage());
        }
        return "";
    }
}
