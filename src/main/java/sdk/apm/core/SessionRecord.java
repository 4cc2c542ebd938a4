/*
 * Data holder for session fields, with no behavior of its own.
 */
package sdk.apm.core;

import java.util.HashMap;

import org.json.JSONObject;

public class SessionRecord {
    public String sessionId;
    public String scene;
    public JSONObject extraInfo;
    public HashMap attributes;
    public int pid;
    public String processName;
    public int state;
    public String versionName;
    public int eventCount;
}
