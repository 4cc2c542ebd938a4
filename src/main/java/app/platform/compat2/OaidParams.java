/*
 * Adds the device's OAID map under "oaid" when the shared OaidHolder reports support. collect
 * starts a load, and if apiMap is not ready it waits up to 100 ms to acquire the holder's lock,
 * releases it at once, and then reads apiMap. It returns false when unsupported or still without a
 * map, and true after writing it.
 */
package app.platform.compat2;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.SystemClock;

import app.common.text.StrBuilder;
import app.device.oaid.OaidHolder;
import app.device.oaid.OaidManager;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;
import org.json.JSONObject;

public final class OaidParams extends ParamProvider {
    public final Application application;
    public final AppLogConfig config;

    public OaidParams(Application application, AppLogConfig config) {
        super(true, false);
        this.application = application;
        this.config = config;
    }

    @Override
    public final boolean collect(JSONObject paramMap) throws JSONException {
        boolean locked = false;
        SharedPreferences preferences = config.preferences;
        SystemClock.elapsedRealtime();
        OaidHolder holder = (OaidHolder) OaidManager.singleton.get(application);
        boolean supported = holder.supported;
        ReentrantLock lock = holder.lock;
        HashMap<?, ?> map;
        if (!supported) {
            map = null;
        } else {
            holder.startLoad();
            if (holder.apiMap == null) {
                SystemClock.elapsedRealtime();
                // wait briefly for a pending OAID load to finish
                try {
                    // On timeout or interrupt the method still goes on to read apiMap, which may
                    // still be null.
                    locked = lock.tryLock(100L, TimeUnit.MILLISECONDS);
                    SystemClock.elapsedRealtime();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    // The lock is released only if tryLock actually acquired it.
                    if (locked) {
                        lock.unlock();
                    }
                }
            }
            StrBuilder.of("Oaid#getOaid return apiMap=").append(holder.apiMap);
            map = holder.apiMap;
        }
        SystemClock.elapsedRealtime();
        if (map != null) {
            // The map is wrapped in a JSONObject, so "oaid" holds a nested object rather than a
            // string.
            paramMap.put("oaid", new JSONObject(map));
            return true;
        }
        return false;
    }
}
