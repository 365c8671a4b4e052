/*
 * Wraps JSONObject.put so that a failing key is written to the error log and skipped rather than
 * thrown to the caller.
 */
package celb.utils;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {
    public static void putString(JSONObject json, String key, String value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            MLog.error("JsonUtils", "putString " + key + ": " + e.getMessage());
        }
    }
}
