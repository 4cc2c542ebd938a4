/*
 * Samples this process's CPU use on a timer and turns it into reports. Each run picks the
 * foreground or background collect interval. Once that much time has passed since the last process
 * sample, it reads process and total CPU time across a 360 ms sleep and computes a rate and a
 * per-second CPU figure. It folds both into the cache store's front or back item and its mix item,
 * then flushes any items that are due. When the monitor interval has also passed, it reads
 * per-thread stats around the same sleep and reports each thread's share of the process CPU time.
 */
package apm.sdk.monitor.resource.cpu;

import android.app.Application;
import android.os.Process;
import android.util.Pair;

import sdk.apm.core.ApmGlobals;
import monitor.core.runtime.log.ApmLogger;
import cc.dd.dd.perf.JsonCache;
import cc.dd.dd.util.NumberPair;
import cc.dd.dd.util.SystemInfo;
import cc.dd.ii.cc.dd.DeviceStatusProvider;
import apm.sdk.device.status.provider.sensor.SensorHub;
import cc.dd.ii.cc.cc.DeviceStatusSource;
import apm.sdk.monitor.app.issue.ThreadCpuInfo;
import cc.dd.ee.aa.EventDispatcher;
import apm.sdk.monitor.resource.history.ThreadCpuHistory;
import cc.dd.ee.ee.ee.ThreadExceptionItem;
import cc.dd.ee.kk.AppContext;
import cc.dd.ee.kk.ff.DelayedTask;
import monitor.core.common.util.report.ReportUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class CpuSampleTask extends DelayedTask {
    public final CpuMonitorState monitorState;

    public CpuSampleTask(CpuMonitorState cpuMonitorState) {
        super(30000L, 30000L);
        this.monitorState = cpuMonitorState;
    }

    @Override
    public final void run() {
        double processRate;
        if (ApmGlobals.debugEnabled) {
            long previousInterval = this.monitorState.intervalMs;
        }
        boolean isAppInForeground = ProcessTracker.ProcessTrackerHolder.instance.isAppInForeground();
        CpuMonitorState cpuMonitorState = this.monitorState;
        // Configured intervals are in seconds; a front interval of 60 gives 60000 ms.
        long interval = (isAppInForeground ? cpuMonitorState.cpuReader.frontCollectInterval : cpuMonitorState.cpuReader.backCollectInterval) * 1000L;
        cpuMonitorState.intervalMs = interval;
        cpuMonitorState.processIntervalMs = cpuMonitorState.cpuReader.monitorInterval * 1000L;
        long currentTimeMillis = System.currentTimeMillis();
        // Throttles the whole run. With a 60000 ms interval and a last sample 45 s ago, nothing
        // happens and running is left unchanged.
        if (currentTimeMillis - this.monitorState.lastProcessSampleTime > interval) {
            this.monitorState.lastProcessSampleTime = currentTimeMillis;
            // The holder creates the state with running true, so the first run that passes the
            // throttle skips collection and only clears the flag at the end.
            if (!this.monitorState.running) {
                long startTime = System.currentTimeMillis();
                long processCpuTime = SystemInfo.getProcessCpuTime();
                long cpuTotalFrequency = SystemInfo.getCpuTotalFrequency();
                HashMap threadStatsBefore = new HashMap();
                HashMap threadStatsAfter = new HashMap();
                CpuMonitorState state = this.monitorState;
                // Thread stats are gathered only when the monitor interval has passed since the
                // last thread sample.
                boolean sampleThreads = startTime - state.lastSampleTime > state.processIntervalMs;
                if (sampleThreads) {
                    state.lastSampleTime = startTime;
                    ReportUtils.collectThreadStats(Process.myPid(), threadStatsBefore);
                }
                try {
                    // The sleep is the measurement window. An interrupt shortens it, and cpuStats
                    // divides by the elapsed wall time, so the figure stays consistent.
                    Thread.sleep(360L);
                } catch (InterruptedException unused) {
                }
                if (sampleThreads) {
                    ReportUtils.collectThreadStats(Process.myPid(), threadStatsAfter);
                }
                long processCpuTimeAfter = SystemInfo.getProcessCpuTime();
                long cpuTotalDelta = SystemInfo.getCpuTotalFrequency() - cpuTotalFrequency;
                // processRate is the process's share of the change in the total CPU counter over
                // the window. A zero or negative change gives -1, which accumulate treats as no
                // data.
                if (cpuTotalDelta > 0) {
                    processRate = ((float) processCpuTimeAfter - processCpuTime) / cpuTotalDelta;
                } else {
                    processRate = -1.0d;
                }
                double scaledCpuTime = ((double) processCpuTimeAfter - processCpuTime) * 1000.0d;
                // Converts the process CPU delta into a per-second figure: a delta of 36 over 360
                // ms with 100 clock ticks gives 36000/360/100 = 1.0.
                double cpuStats = scaledCpuTime / (System.currentTimeMillis() - startTime) / SystemInfo.getClockTicks();
                if (ApmGlobals.debugEnabled) {
                    String.valueOf(scaledCpuTime);
                    System.currentTimeMillis();
                    SystemInfo.getClockTicks();
                }
                Application application = ApmGlobals.application;
                CpuMonitorState current = this.monitorState;
                DeviceStatusSource.Snapshot snapshot = null;
                try {
                    SensorHub sensorHub = current.reporter.sensorHub;
                    if (sensorHub.active) {
                        System.currentTimeMillis();
                        DeviceStatusProvider provider = sensorHub.provider;
                        provider.monitor.getClass();
                        provider.monitor.getClass();
                    }
                } catch (Throwable unused2) {
                }
                // If collecting the snapshot fails, it stays null, and the reports built below
                // carry that null snapshot.
                try {
                    snapshot = current.reporter.collectSnapshot();
                } catch (Throwable unused3) {
                }
                CpuMonitorState monitor = this.monitorState;
                if (monitor.cpuCache.enabled.get()) {
                    CpuCacheStore cpuCacheStore = this.monitorState.cpuCache;
                    if (cpuCacheStore.enabled.get()) {
                        JsonCache.getInstance().getClass();
                        // The scene key is the current tag turned into a string, so a null tag
                        // becomes the key "null".
                        String scene = "" + JsonCache.getTag();
                        // Holding the class lock keeps each getCache, accumulate and putCache
                        // sequence whole against the flush below and against other runs, since the
                        // maps are plain HashMaps.
                        synchronized (CpuCacheStore.class) {
                            CpuCacheItem.SceneType sceneType = ProcessTracker.ProcessTrackerHolder.instance.isAppInForeground() ? CpuCacheItem.SceneType.FRONT : CpuCacheItem.SceneType.BACK;
                            // Each sample is added twice, once to the FRONT or BACK item and once
                            // to the MIX item, so MIX covers both states.
                            CpuCacheItem cache = CpuCacheStore.accumulate(sceneType, cpuCacheStore.getCache(sceneType, scene), processRate, cpuStats);
                            cpuCacheStore.putCache(sceneType, scene, cache);
                            if (AppContext.initialized) {
                                cache.toString();
                            }
                            CpuCacheItem.SceneType mixType = CpuCacheItem.SceneType.MIX;
                            cpuCacheStore.putCache(mixType, scene, CpuCacheStore.accumulate(mixType, cpuCacheStore.getCache(mixType, scene), processRate, cpuStats));
                        }
                    }
                    if (cpuCacheStore.enabled.get()) {
                        synchronized (CpuCacheStore.class) {
                            // Each type is flushed separately with the same snapshot; only items
                            // older than the monitor interval leave their map.
                            cpuCacheStore.reportCache(CpuCacheItem.SceneType.FRONT, snapshot);
                            cpuCacheStore.reportCache(CpuCacheItem.SceneType.BACK, snapshot);
                            cpuCacheStore.reportCache(CpuCacheItem.SceneType.MIX, snapshot);
                        }
                    }
                }
                ThreadCpuHistory.Holder.instance.getClass();
                if (sampleThreads) {
                    float cpuDelta = (float) processCpuTimeAfter - processCpuTime;
                    // Thread shares need both stat maps to be non-empty and a positive process CPU
                    // delta, which is used as the divisor.
                    if (!threadStatsBefore.isEmpty() && !threadStatsAfter.isEmpty() && cpuDelta > 0.0f) {
                        LinkedList threadRates = new LinkedList();
                        LinkedList threadUsages = new LinkedList();
                        for (Map.Entry entry : (Set<Map.Entry>) threadStatsBefore.entrySet()) {
                            ThreadExceptionItem before = (ThreadExceptionItem) entry.getValue();
                            if (before == null) {
                                continue;
                            }
                            ThreadExceptionItem after = (ThreadExceptionItem) threadStatsAfter.get(entry.getKey());
                            // share of the process CPU time used by this thread
                            if (after != null && after.threadName.equals(before.threadName)) {
                                double usage = ((double) after.threadCpuTime - before.threadCpuTime) / cpuDelta;
                                if (usage != 0.0d) {
                                    String threadName = after.threadName;
                                    // Rounds to four decimals through a US-locale string so the
                                    // decimal point parses back correctly; 0.123456 becomes
                                    // 0.1235.
                                    Double rounded = Double.valueOf(String.format(Locale.US, "%.4f", Double.valueOf(usage)));
                                    threadRates.add(new NumberPair(threadName, rounded));
                                    double roundedValue = Double.valueOf(String.format(Locale.US, "%.4f", Double.valueOf(usage)));
                                    threadUsages.add(new ThreadCpuInfo.ThreadUsage(roundedValue));
                                }
                            }
                        }
                        if (!threadRates.isEmpty()) {
                            // Only threadUsages is sorted, highest usage first; threadRates keeps
                            // the map's iteration order.
                            Collections.sort(threadUsages, new CpuRateComparator());
                            synchronized (ThreadCpuHistory.Holder.instance) {
                                Long sampleTime = System.currentTimeMillis();
                                new Pair<>(sampleTime, threadUsages);
                            }
                            // The thread report is sent only when upload is enabled. Its aggregate
                            // fields are set to -1 and it carries the thread list.
                            if (this.monitorState.cpuReader.enableUpload) {
                                CpuCacheItem.SceneType threadSceneType = ProcessTracker.ProcessTrackerHolder.instance.isAppInForeground() ? CpuCacheItem.SceneType.FRONT : CpuCacheItem.SceneType.BACK;
                                JsonCache.getInstance().getClass();
                                String threadScene = JsonCache.getTag();
                                CpuReport cpuReport = new CpuReport();
                                cpuReport.avgRate = -1.0d;
                                cpuReport.maxRate = -1.0d;
                                cpuReport.avgCpuStats = -1.0d;
                                cpuReport.maxCpuStats = -1.0d;
                                cpuReport.cpuLimited = true;
                                cpuReport.serviceName = "cpu";
                                cpuReport.threadList = new ArrayList(threadRates);
                                cpuReport.sceneType = threadSceneType;
                                cpuReport.scene = threadScene;
                                cpuReport.snapshot = snapshot;
                                try {
                                    // serviceName is set to cpu_thread before the detector call,
                                    // so it stays cpu_thread even if that call throws.
                                    cpuReport.serviceName = "cpu_thread";
                                    cpuReport.cpuLimited = monitor.reporter.cpuLimitDetector.isCpuLimited();
                                } catch (Throwable unused5) {
                                }
                                if (ApmGlobals.debugEnabled) {
                                    ApmLogger.log(new String[]{"Receive:ThreadCpuData"});
                                }
                                EventDispatcher.enqueue(cpuReport);
                            }
                        }
                    }
                }
                ProcessTracker.ProcessTrackerHolder.instance.getClass();
            }
            // Cleared after every run that passes the throttle, including a run that skipped
            // collection.
            this.monitorState.running = false;
        }
    }
}
