/*
 * Adds sim_region, the SIM country ISO code, cached in a static field shared by all instances.
 * Only the caller that wins compareAndSet on loading queries TelephonyManager, and nothing in this
 * class resets loading. A failed or null lookup stores an empty string, which stops further
 * attempts.
 */
package app.platform.compat2;

import android.app.Application;
import android.telephony.TelephonyManager;

import app.common.log.Logger2;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class SimCountryParams extends ParamProvider {
    public static volatile String simCountry;
    public final static AtomicBoolean loading = new AtomicBoolean(false);

    public final Application application;

    public SimCountryParams(Application application) {
        super(true, false);
        this.application = application;
    }

    @Override
    public final boolean collect(JSONObject paramMap) {
        try {
            if (simCountry == null) {
                // A caller that loses the race does not wait and may put a still-null value.
                triggerLoad();
            }
            AccountState.putSafe("sim_region", simCountry, paramMap);
        } catch (Throwable ignore) {}
        return true;
    }

    private void triggerLoad() {
        if (simCountry != null) return;
        if (loading.compareAndSet(false, true)) {
            Logger2.log("SimCountryLoader do load sim country", null);
            try {
                TelephonyManager TM = (TelephonyManager) application.getSystemService("phone");
                simCountry = TM.getSimCountryIso();
            } catch (Throwable ignore) {}
            if (simCountry == null) {
                // The empty string marks "looked up, nothing found", so the null check in collect
                // will not trigger again.
                simCountry = "";
            }
        }
    }
}
