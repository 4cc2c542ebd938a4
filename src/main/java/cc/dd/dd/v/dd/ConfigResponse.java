/*
 * Plain holder that pairs a numeric response code with its JSON body.
 */
package cc.dd.dd.v.dd;

import org.json.JSONObject;

public class ConfigResponse {
    public int code;
    public JSONObject body;
}
