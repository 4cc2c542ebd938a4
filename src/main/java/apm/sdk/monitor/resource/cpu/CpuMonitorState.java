/*
 * Shared mutable state for the CPU sample task: the cache store, the intervals recomputed on each
 * run, the last sample times that throttle sampling, and a running flag that blocks collection
 * while set.
 */
package apm.sdk.monitor.resource.cpu;

import java.util.concurrent.atomic.AtomicBoolean;

import cc.dd.ii.cc.dd.DeviceStatusProvider;
import apm.sdk.monitor.app.state.LifecycleCallback;
import cc.dd.ee.ee.dd.CpuConfig;

public class CpuMonitorState extends LifecycleCallback {
    public CpuCacheStore cpuCache;
    public CpuSampleTask sampleTask;
    public DeviceStatusProvider reporter;
    public long intervalMs;
    public long processIntervalMs;
    public long lastSampleTime;
    public long lastProcessSampleTime;
    public CpuConfig cpuReader;
    public boolean running;
    public AtomicBoolean paused;
}
