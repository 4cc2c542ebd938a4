/*
 * Builds battery, thermal and sensor monitors around the application context and assembles their
 * readings into snapshots. collectSnapshot looks up the board platform through a reflected
 * property getter and stores it in a static field. It then pulls charging state, level and
 * temperature from the battery monitor, whose refresh limits real reads to one per five seconds.
 * Thermal status comes from the thermal monitor's power manager, and power-save mode from the
 * battery monitor's. The throttle gate is built last and keeps a back reference to this provider,
 * whose battery monitor it reads.
 */
package cc.dd.ii.cc.dd;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.PowerManager;

import cc.dd.ii.cc.cc.ApmConfigHolder;
import cc.dd.ii.cc.cc.DeviceStatusSource;
import cc.dd.ii.cc.dd.cc.ThrottleGate;
import cc.dd.ii.cc.dd.dd.BatteryMonitor;
import cc.dd.ii.cc.dd.ee.EventBatch;
import cc.dd.ii.cc.dd.ee.SampleBuffer;
import cc.dd.ii.cc.dd.ee.SensorCache;
import cc.dd.ii.cc.dd.ee.SensorHub;
import cc.dd.ii.cc.dd.ff.ThermalMonitor;
import cc.dd.ii.cc.ff.BuildProperties;
import cc.dd.ii.cc.ff.ReflectionHelper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

public class DeviceStatusProvider implements DeviceStatusSource {
    public static volatile DeviceStatusProvider instance;

    public final BatteryMonitor batteryMonitor;
    public final ThermalMonitor thermalMonitor;
    public final SensorHub sensorHub;
    public final ApmConfigHolder config;

    public final ThrottleGate throttleGate;


    /**
     * Captures whatever ApmConfigHolder.instance holds at construction; a later reassignment of
     * that static is not seen through config.
     */
    public DeviceStatusProvider(Application app) {
        ApmConfigHolder apmConfigHolder = ApmConfigHolder.instance;
        Context context = app.getApplicationContext();
        config = apmConfigHolder;

        BatteryMonitor batteryMonitor = new BatteryMonitor(context, this);
        this.batteryMonitor = batteryMonitor;
        ThermalMonitor thermalMonitor = new ThermalMonitor(context, this);
        // The thermal monitor's power manager is assigned here; collectSnapshot reports thermal
        // status -1 when it is null.
        thermalMonitor.powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        this.thermalMonitor = thermalMonitor;
        SensorHub sensorHub = new SensorHub(context,this);
        sensorHub.started = false;

        // These buffers are created but not retained.
        EventBatch eventBatch = new EventBatch();
        eventBatch.events = new ArrayList<>();
        eventBatch.pending = new ArrayList<>();
        eventBatch.dropped = new ArrayList<>();
        eventBatch.active = false;
        eventBatch.startTime = 0L;
        eventBatch.updateTime = 0L;
        eventBatch.endTime = 0L;
        new HashMap<>();
        new HashMap<>();
        new ArrayList<>();
        new ArrayList<>();
        SampleBuffer sampleBuffer = new SampleBuffer();
        sampleBuffer.samples = new ArrayList<>();
        new ArrayList<>();
        sampleBuffer.lastSampleTime = 0L;
        new HashMap<>();
        new HashMap<>();
        new ArrayList<>();
        SensorCache sensorCache = new SensorCache();
        sensorCache.readings = new ArrayList<>();
        sensorCache.history = new ArrayList<>();

        this.sensorHub = sensorHub;
        // The gate starts with allowed false and lastCheckTime zero, so its first isThermallySafe
        // call always runs a fresh check against the batteryMonitor assigned above.
        ThrottleGate throttleGate = new ThrottleGate();
        throttleGate.allowed = false;
        throttleGate.monitor = this;
        this.throttleGate = throttleGate;
    }

    /**
     * Returns a new Snapshot on each call, but its sources are cached or throttled, so two calls
     * within five seconds can return the same battery values.
     */
    public final DeviceStatusSource.Snapshot collectSnapshot() {
        BatteryMonitor batteryMonitor1 = batteryMonitor;
        Snapshot s = new Snapshot();
        // Board platform is read once through reflection and cached
        String platform = BuildProperties.boardPlatform;
        // Null means not yet looked up; each failure path stores an empty string, so later calls
        // skip the reflective lookup.
        if (platform == null) {
            Method method = ReflectionHelper.propertyGetter;
            if (method != null) {
                try {
                    // Invoked statically with the property key and an empty default.
                    platform = (String) method.invoke(null, "ro.board.platform", "");
                } catch (IllegalArgumentException e1) {
                    e1.printStackTrace();
                    platform = "";
                } catch (IllegalAccessException e1) {
                    e1.printStackTrace();
                    platform = "";
                } catch (InvocationTargetException e1) {
                    e1.printStackTrace();
                    platform = "";
                }
            } else {
                platform = "";
            }
            BuildProperties.boardPlatform = platform;
        }
        s.platform = platform;
        // refresh returns without reading when the last attempt was under five seconds ago, so
        // these repeated calls normally cost at most one broadcast query per snapshot.
        batteryMonitor1.refresh();
        s.charging = batteryMonitor1.charging;
        batteryMonitor1.refresh();
        s.batteryLevel = batteryMonitor1.level;
        PowerManager thermalPowerManager;
        int thermalStatus;
        // getCurrentThermalStatus exists only from API 29; older devices or a missing power
        // manager report -1.
        if (Build.VERSION.SDK_INT >= 29 && (thermalPowerManager = thermalMonitor.powerManager) != null) {
            thermalStatus = thermalPowerManager.getCurrentThermalStatus();
        } else {
            thermalStatus = -1;
        }
        s.thermalStatus = thermalStatus;
        PowerManager powerManager = batteryMonitor1.powerManager;
        // Encodes power-save as 1 for on, 0 for off, or -1 when no power manager was obtained.
        s.powerSaveMode = powerManager != null ? powerManager.isPowerSaveMode() ? 1 : 0 : -1;
        batteryMonitor1.refresh();
        // BatteryMonitor has already converted tenths of a degree to degrees, so a broadcast value
        // of 352 arrives here as 35.2.
        s.temperature = batteryMonitor1.temperature;

        return s;
    }

}
