/*
 * Provider that adds nothing to the parameter map and reports success on every call, passing both
 * constructor flags straight to ParamProvider.
 */
package app.platform.compat2;

import org.json.JSONObject;

public class AlwaysTrueParams extends ParamProvider {
    public AlwaysTrueParams(boolean allowAsync, boolean collectNow) {
        super(allowAsync, collectNow);
    }

    @Override
    public final boolean collect(JSONObject paramMap) {
        return true;
    }
}
