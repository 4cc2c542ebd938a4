/*
 * Answers SwitchService queries from two sources: ModuleRegistry's local maps and remote JSON, and
 * the config manager held by ApmDelegate. Registry lookups return false when a key is absent.
 * Config lookups return false unless delegate.OooO0o0 is true and a config manager exists;
 * otherwise they pass the call to that manager.
 */
package cc.dd.dd.w;

import cc.dd.dd.perf.ModuleRegistry;
import apm.sdk.runtime.switches.SwitchService;

import com.bytedance.apm.config.SlardarConfigManagerImpl;
import com.bytedance.apm.internal.ApmDelegate;

public class SwitchProvider implements SwitchService {

    // Checks if a module is enabled
    @Override
    public final boolean isEnabled(String moduleName, String featureFlag) {
        ModuleRegistry moduleRegistry = ModuleRegistry.Holder.instance;
        // Check explicit flag set
        Boolean explicitFlag = (Boolean) moduleRegistry.flags.get(moduleName);
        // Check remote config value
        int remoteFlag = 0;
        if (moduleRegistry.remoteFlags != null) {
            // optInt gives 0 for a missing or non-numeric key, so only a stored value of 1 enables
            // the switch remotely.
            if (moduleRegistry.remoteFlags.optInt(featureFlag) == 1) {
                remoteFlag = 1;
            }
        }
        // Either source can enable the module. An explicit false with remote 1 still returns true,
        // so a local flag cannot turn off a remotely enabled module.
        return (explicitFlag != null && explicitFlag) || remoteFlag != 0;
    }

    // Gets a custom switch value
    @Override
    public final boolean getCustomSwitch(String key) {
        ModuleRegistry moduleRegistry2 = ModuleRegistry.Holder.instance;
        Boolean value = (Boolean) moduleRegistry2.customSwitches.get(key);
        if (value != null) {
            return value.booleanValue();
        }
        return false;
    }

    // Gets a metric type switch value from config
    @Override
    public final boolean getMetricTypeSwitch(String key) {
        ApmDelegate delegate = ApmDelegate.g.OooO00o;
        // Because the flag is checked first, the config manager is not consulted until OooO0o0 is
        // set, even if OooO0Oo already holds one.
        if (!delegate.OooO0o0) return false;
        SlardarConfigManagerImpl config = delegate.OooO0Oo;
        if (config == null) return false;
        return config.getMetricTypeSwitch(key);
    }

    // Gets a log type switch value from config
    @Override
    public final boolean getLogTypeSwitch(String key) {
        ApmDelegate delegate = ApmDelegate.g.OooO00o;
        if (!delegate.OooO0o0) return false;
        SlardarConfigManagerImpl config = delegate.OooO0Oo;
        if (config == null) return false;
        return config.getLogTypeSwitch(key);
    }

    // Gets a service switch value from config
    @Override
    public final boolean getServiceSwitch(String key) {
        ApmDelegate delegate = ApmDelegate.g.OooO00o;
        if (!delegate.OooO0o0) return false;
        SlardarConfigManagerImpl config = delegate.OooO0Oo;
        if (config == null) return false;
        return config.getServiceSwitch(key);
    }

    // Gets a flag value from module registry
    @Override
    public final boolean getFlag(String key) {
        ModuleRegistry moduleRegistry = ModuleRegistry.Holder.instance;
        // Reads the same flags map as isEnabled but ignores remote flags, so getFlag can be false
        // while isEnabled is true.
        Boolean value = (Boolean) moduleRegistry.flags.get(key);
        if (value != null) {
            return value.booleanValue();
        }
        return false;
    }
}
