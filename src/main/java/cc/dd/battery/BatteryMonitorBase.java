/*
 * Battery collector base that reads its settings from a JSON config and joins or leaves the shared
 * periodic scheduler as activities stop and the app returns to the front. The constructor
 * registers with the scheduler at once. onActivityStopped removes it unless background sampling is
 * enabled, and onForeground adds it back. The foreground flag set here is what subclasses read
 * when deciding whether to sample.
 */
package cc.dd.battery;

import android.app.Activity;
import android.app.Application;

import sdk.apm.core.ApmGlobals;
import cc.dd.dd.perf.AbstractPerfCollector;
import apm.sdk.runtime.thread.PeriodicTaskScheduler;

import org.json.JSONObject;

public class BatteryMonitorBase extends AbstractPerfCollector {
    public boolean uploadEnabled;
    public boolean backgroundEnabled;
    public int sampleInterval = 5;

    public BatteryMonitorBase() {
        settingKey = "battery";
        PeriodicTaskScheduler.InstanceHolder.INSTANCE.addListener(this);
    }

    @Override
    public final long getReportInterval() {
        // Converts minutes to milliseconds, so the default of 5 gives 300000 ms; casting first
        // makes the multiply happen in long, so large intervals don't overflow int.
        return ((long) this.sampleInterval) * 60000;
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        // In this class, true marks the stopped state; onForeground resets it to false.
        this.foreground = true;
        Application application = ApmGlobals.application;
        // Stop periodic sampling while in background unless it is allowed there.
        if (!this.backgroundEnabled) {
            PeriodicTaskScheduler scheduler = PeriodicTaskScheduler.InstanceHolder.INSTANCE;
            scheduler.getClass();
            try {
                // Any failure while removing is swallowed, so a stop event never throws.
                scheduler.listeners.remove(this);
            } catch (Throwable ignored) {
            }
        }
    }

    @Override
    public void applyConfig(JSONObject config) {
        this.uploadEnabled = config.optInt("enable_upload", 0) == 1;
        this.backgroundEnabled = config.optInt("background_enable", 0) == 1;
        // When keys are missing, upload and background sampling stay off and the interval stays at
        // 5 minutes.
        this.sampleInterval = config.optInt("sample_interval", 5);
    }

    @Override
    public final boolean isEnabled() {
        return this.uploadEnabled;
    }

    @Override
    public final void onForeground() {
        this.foreground = false;
        Application application = ApmGlobals.application;
        PeriodicTaskScheduler.InstanceHolder.INSTANCE.addListener(this);
    }
}
