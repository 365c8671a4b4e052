/*
 * Sends named events to AppLog.onEventV3. Ad impressions and clicks are counted per name in two
 * separate maps, so each report carries that name's running total for its own kind.
 */
package celb.work;

import com.bytedance.applog.AppLog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Sends the app's events to AppLog, counting each name's ad impressions and clicks.
 */
public class EventUtils {
    public static final EventUtils Instance = new EventUtils();

    private final Map<String, Integer> mImpressions = new HashMap<>();
    private final Map<String, Integer> mClicks = new HashMap<>();

    public void doEvent(String name) {
        AppLog.onEventV3(name, new JSONObject());
    }

    public void doReportimpression(String name) {
        report("ad_impression", mImpressions, name);
    }

    public void doReportClickCount(String name) {
        report("ad_click", mClicks, name);
    }

    private void report(String event, Map<String, Integer> counts, String name) {
        // merge starts an unseen name at 1 and otherwise adds 1, so the third impression for one
        // name sends count 3. Clicks are counted apart, so that name's first click still sends 1.
        int count = counts.merge(name, 1, Integer::sum);
        Map<String, Object> params = new HashMap<>();
        params.put("name", name);
        params.put("count", count);
        AppLog.onEventV3(event, new JSONObject(params));
    }
}
