/*
 * Keeps a private filter for battery-change broadcasts and a shared BatteryManager slot that
 * starts null.
 */
package cc.dd.dd.ee.battery;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

public class BatteryMonitor {
    private static final IntentFilter BATTERY_CHANGE_FILTER = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
    public static BatteryManager batteryManager = null;
}
