/*
 * Runs UserSetup.collect on the application for its side effect and logs when Logger2 is enabled.
 * It writes nothing to the parameter map.
 */
package app.platform.compat2;

import android.app.Application;

import app.common.log.Logger2;

import org.json.JSONObject;

public class NewUserParams extends ParamProvider {
    public Application application;

    public NewUserParams(boolean sync, boolean now) {
        super(sync, now);
    }

    @Override
    public final boolean collect(JSONObject paramMap) {
        try {
            // The constructor never sets application, so it must be assigned before collect. Any
            // Throwable is swallowed and collect still returns true.
            UserSetup.collect(application);
            if (Logger2.enabled) {
                Logger2.log("new user mode = false", null);
            }
        } catch (Throwable ignore) {}
        return true;
    }
}
