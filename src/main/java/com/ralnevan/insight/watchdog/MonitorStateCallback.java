/*
 * Passes a built entity JSON to EventReporter.report, together with the timestamp fixed at
 * construction, the owning MonitorState's debugMode and the current process name.
 */
package com.ralnevan.insight.watchdog;

import com.ralnevan.insight.ApmInsightContext;
import com.ralnevan.insight.crash2.EventReporter;
import com.ralnevan.insight.entity.EntityBuilder;

import org.json.JSONObject;

class MonitorStateCallback implements EntityBuilder.EntityCallback {
    public final MonitorState owner;
    public final long timestamp;

    public MonitorStateCallback(MonitorState monitorState, long timestamp) {
        this.owner = monitorState;
        this.timestamp = timestamp;
    }

    @Override
    public final void onEntity(JSONObject entity) {
        EventReporter.getInstance().report(entity, this.timestamp, owner.debugMode, ApmInsightContext.getProcessName(), true, null);
    }
}
