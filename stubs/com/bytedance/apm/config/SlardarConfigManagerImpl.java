// Stand-in for the ByteDance APM config manager (com.bytedance.apm.config.SlardarConfigManagerImpl), not served by any
// registry. No config is fetched here: every switch is off and listeners are never called.
package com.bytedance.apm.config;

public class SlardarConfigManagerImpl {
    public boolean getLogTypeSwitch(String key) {
        return false;
    }

    public boolean getServiceSwitch(String key) {
        return false;
    }

    public boolean getMetricTypeSwitch(String key) {
        return false;
    }

    public void registerConfigListener(Object listener) {
    }
}
