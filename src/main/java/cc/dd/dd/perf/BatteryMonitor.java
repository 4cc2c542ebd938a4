/*
 * Tracks the latest battery percentage, temperature and status through one shared instance whose
 * receiver writes broadcast values straight into its fields. register attaches the receiver for
 * battery-change broadcasts to the application; later calls return early.
 */
package cc.dd.dd.perf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import sdk.apm.core.ApmGlobals;
import monitor.core.runtime.log.ApmLogger;

/**
 * 统计电池状态,当前温度
 */
public class BatteryMonitor {

    public IntentFilter filter;
    public BatteryReceiver receiver;
    public boolean registered;

    public float percent;
    public float temperature;
    public int status;

    public final synchronized void register() {
        if (registered) {
            return;
        }
        try {
            // The flag is set before registering, so a registration that throws is not attempted
            // again.
            registered = true;
            ApmGlobals.application.registerReceiver(receiver, filter);
        } catch (Exception e) {}
    }

    public static class Holder {
        public static final BatteryMonitor INSTANCE;

        static{
            BatteryMonitor monitor = new BatteryMonitor();
            // The receiver keeps a reference to this monitor so each broadcast updates the shared
            // fields.
            monitor.receiver = new BatteryReceiver(monitor);
            monitor.filter = new IntentFilter("android.intent.action.BATTERY_CHANGED");
            INSTANCE = monitor;
        }
    }

    public static class BatteryReceiver extends BroadcastReceiver {

        public final BatteryMonitor monitor;

        public BatteryReceiver(BatteryMonitor bat) {
            super();
            this.monitor = bat;
        }

        @Override
        public final void onReceive(Context ctxt, Intent intent) {
            if (intent == null) {
                return;
            }
            // Temperature arrives in tenths of a degree: an extra of 305 becomes 30.5.
            float f = ((float) intent.getIntExtra("temperature", 0)) / 10.0f;
            monitor.temperature = f;
            // Status falls back to 1 when the extra is absent.
            int batteryStatus = intent.getIntExtra("status", 1);
            monitor.status = batteryStatus;
            int pluggedStatus = intent.getIntExtra("plugged", -1);
            int batteryLevel = intent.getIntExtra("level", -1);
            int batteryScale = intent.getIntExtra("scale", -1);
            // Example: level 45 with scale 50 gives 45*100/50 = 90.0 percent.
            float batteryPct = ((float) (batteryLevel * 100)) / ((float) batteryScale);
            monitor.percent = batteryPct;
            ApmLogger.log("percent:" + batteryPct + " level:" + batteryLevel + " scale:" + batteryScale);
        }
    }
}
