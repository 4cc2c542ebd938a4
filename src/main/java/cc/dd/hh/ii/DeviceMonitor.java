/*
 * Lazily creates one shared monitor whose volatile running, paused and cancelled flags, stats
 * callback and scheduled task are public fields that other code reads and sets.
 */
package cc.dd.hh.ii;

import cc.dd.hh.cc.MemoryStats;

import java.util.concurrent.ScheduledFuture;

public class DeviceMonitor {
    public static volatile DeviceMonitor instance = null;
    public static DeviceMonitor getInstance() {
        if (instance == null) {
            synchronized (DeviceMonitor.class) {
                if (instance == null) {
                    // The object is fully set up in a local before being published, so readers
                    // that skip the lock never see a half-built instance.
                    DeviceMonitor local = new DeviceMonitor();
                    local.running = false;
                    local.paused = false;
                    local.cancelled = false;
                    instance = local;
                }
            }
        }
        return instance;
    }

    public volatile boolean running;
    public volatile boolean paused;
    public volatile boolean cancelled;

    public MemoryStats callback;

    public ScheduledFuture scheduledTask;
}
