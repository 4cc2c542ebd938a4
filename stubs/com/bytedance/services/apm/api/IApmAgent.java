// Stand-in for the ByteDance APM event interface (com.bytedance.services.apm.api.IApmAgent), not served by any
// registry.
package com.bytedance.services.apm.api;

import org.json.JSONObject;

public interface IApmAgent {
    void monitorEvent(String serviceName, JSONObject category, JSONObject metric, JSONObject extra);
}
