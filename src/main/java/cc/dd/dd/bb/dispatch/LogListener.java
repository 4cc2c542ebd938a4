/*
 * Callback that receives each matching network request's URL and its extra JSON fields.
 */
package cc.dd.dd.bb.dispatch;

import org.json.JSONObject;

public interface LogListener {

    void onLog(String url, JSONObject json);
}
