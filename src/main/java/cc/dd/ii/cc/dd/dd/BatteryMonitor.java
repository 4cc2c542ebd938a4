/*
 * Reads battery state from the sticky battery-changed broadcast and keeps charging, level and
 * temperature in fields that callers read after calling refresh. refresh is synchronized and skips
 * work when the last attempt was under five seconds ago, so callers may see values up to five
 * seconds old.
 */
package cc.dd.ii.cc.dd.dd;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.PowerManager;
import android.os.SystemClock;

import cc.dd.ii.cc.dd.BaseMonitor;
import cc.dd.ii.cc.dd.DeviceStatusProvider;

public class BatteryMonitor extends BaseMonitor {
    public boolean charging;
    public int level;
    public float temperature;
    public PowerManager powerManager;
    public BatteryManager batteryManager;

    public long lastUpdate;

    public final synchronized void refresh() {
        long now = SystemClock.elapsedRealtime();

        if (lastUpdate != 0 && (now - lastUpdate < 5_000)) {
            return;
        }
        // The timestamp is stored before the query, so a null broadcast still suppresses retries
        // for five seconds and leaves the previous values in place.
        lastUpdate = now;

        // Registering a null receiver returns the current sticky broadcast without subscribing to
        // later ones.
        Intent batteryStatus = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (batteryStatus == null) {
            return;
        }

        int status = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        switch (status) {
            case BatteryManager.BATTERY_STATUS_CHARGING:
                charging = true;
                break;
            // A full battery counts as charging only when BatteryManager.isCharging says so, and
            // as not charging when no BatteryManager was obtained.
            case BatteryManager.BATTERY_STATUS_FULL:
                BatteryManager batteryManager2 = batteryManager;
                charging = (batteryManager2 != null) && batteryManager2.isCharging();
                break;
            default:
                charging = false;
                break;

        }

        // Missing extras default to 0; temperature arrives in tenths of a degree, so 312 becomes
        // 31.2.
        level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        temperature = batteryStatus.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10.0f;
    }

    public BatteryMonitor(Context context, DeviceStatusProvider provider) {
        super(context, provider);
        this.batteryManager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
        this.powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
    }


}
