/*
 * Stores an "access" value in the outgoing parameter map, derived from the application through two
 * NetworkUtils calls, and reports success whatever that value is.
 */
package app.platform.compat2;

import android.app.Application;

import com.bytedance.apm.common.utility.NetworkUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class AccessParams extends ParamProvider {
    public final Application application;

    public AccessParams(Application application) {
        super(true, true);
        this.application = application;
    }

    @Override
    public final boolean collect(JSONObject paramMap) throws JSONException {
        // The inner call's result is passed to the outer one, and only the outer result is
        // written.
        AccountState.putSafe("access", NetworkUtils.OooO00o(NetworkUtils.OooO0OO(application)), paramMap);
        return true;
    }
}
