package ca.da.ca.identity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An event that is never stored: it marks a point of the session (its start, its end) and is sent
 * as its common fields only.
 */
public class BaseEvent extends DbEvent {
    @Override
    public String getEventName() {
        return "terminate";
    }

    @Override
    public JSONObject buildPayload() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("local_time_ms", localTimeMs);
        json.put("tea_event_index", teaEventIndex);
        json.put("session_id", sessionId);
        json.put("datetime", eventDate);
        return json;
    }
}
