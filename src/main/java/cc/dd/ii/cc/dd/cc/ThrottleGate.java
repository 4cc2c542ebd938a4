/*
 * Decides at most once every five seconds whether work may proceed based on the provider's battery
 * readings, and returns the cached decision between checks.
 */
package cc.dd.ii.cc.dd.cc;

import android.os.PowerManager;
import android.os.SystemClock;

import cc.dd.ii.cc.dd.DeviceStatusProvider;

public class ThrottleGate {
    private static final long INTERVAL = 5_000; // 5s

    public DeviceStatusProvider monitor;
    public boolean allowed;
    public long lastCheckTime;

    public final boolean isThermallySafe() {
        long now = SystemClock.elapsedRealtime();
        // Zero marks a gate that has never checked.
        if (lastCheckTime == 0 || (now - lastCheckTime >= INTERVAL)) {
            lastCheckTime = now;
            monitor.batteryMonitor.refresh();
            float temp = monitor.batteryMonitor.temperature;
            monitor.batteryMonitor.refresh();
            int level = monitor.batteryMonitor.level;
            PowerManager powerManager = monitor.batteryMonitor.powerManager;
            int powerSaveMode = powerManager != null ? powerManager.isPowerSaveMode() ? 1 : 0 : -1;
            // Allowed only when power-save is not on, level is at least 30 and temperature is at
            // most 37; level 45 at 36.5 passes, level 29 fails, and a -1 power-save value counts
            // as not on.
            boolean isAllow = powerSaveMode != 1 && level >= 30 && temp <= 37;
            allowed = isAllow;
        }
        return allowed;
    }
}
