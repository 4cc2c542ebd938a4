// Stand-in for the ByteDance APM config interface (com.bytedance.services.slardar.config.IConfigManager), not served by
// any registry.
package com.bytedance.services.slardar.config;

import org.json.JSONObject;

public interface IConfigManager {
    JSONObject getConfigJSON(String key);

    void registerConfigListener(Object listener);
}
