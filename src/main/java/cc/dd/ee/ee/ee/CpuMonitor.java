/*
 * Builds and wires the CPU monitoring object graph once, inside the static initializer of the
 * nested Holder class. One MonitorState is shared by the listener and by every state object, and
 * it acts as the registry through which those states reach each other. The listener is registered
 * with the app info provider before the CpuMonitor instance is published.
 */
package cc.dd.ee.ee.ee;

import monitor.core.common.util.report.ReportUtils;
import sdk.apm.core.ApmGlobals;
import cc.dd.ee.ee.ee.cc.AppStateListener;
import cc.dd.ee.ee.ee.cc.CoolDownState;
import cc.dd.ee.ee.ee.cc.CoolDownTask;
import cc.dd.ee.ee.ee.cc.IdleState;
import cc.dd.ee.ee.ee.cc.ProcessDetectState;
import cc.dd.ee.ee.ee.cc.ProcessDoubleDetectState;
import cc.dd.ee.ee.ee.cc.ProcessTracker;
import cc.dd.ee.ii.ServiceLocator;
import cc.dd.ee.ii.ff.AppInfoProvider;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Singleton manager that orchestrates the overall CPU monitoring lifecycle.
 * Coordinates state transitions between idle, cool-down, and active state machines.
 */
public class CpuMonitor {
    /** Default constructor for CpuMonitor. */
    public CpuMonitor() {
    }
    /** Listener that drives the monitoring state machine. */
    public AppStateListener engine;
    public boolean started;

    /**
     * Thread-safe lazy initialization holder pattern.
     */
    public static final class Holder {
        /**
         * The JVM runs the static block once, on first access to Holder, and other threads see
         * this field only after that block finishes.
         */
        public static final CpuMonitor instance;

        static {
            final CpuMonitor cpuMonitor = new CpuMonitor();
            AppStateListener appStateListener = new AppStateListener();
            // The same provider instance is later stored in MonitorState.appState, so the listener
            // and the state read foreground status from one source.
            appStateListener.handler = (AppInfoProvider) ServiceLocator.get(AppInfoProvider.class);

            MonitorState monitorState = new MonitorState();
            // Starts disabled, so attachMonitor and updateForeground do nothing until enabled
            // becomes true.
            monitorState.enabled = false;
            monitorState.initialized = false;
            monitorState.appState = appStateListener.handler;

            appStateListener.machine = monitorState;
            ProcessDetectState threadTracker = new ProcessDetectState(monitorState);
            ProcessDoubleDetectState sampler = new ProcessDoubleDetectState(monitorState);
            sampler.overTimeCount = 0;

            ProcessTracker processTracker = new ProcessTracker(monitorState);
            processTracker.timestamp = 0L;
            processTracker.callbacks = new CopyOnWriteArrayList<>();
            processTracker.threadCallbacks = new CopyOnWriteArrayList<>();
            processTracker.processCallbacks = new CopyOnWriteArrayList<>();
            processTracker.callback = new ProcessTracker.Callback(processTracker);

            CoolDownState collectTimer = new CoolDownState(monitorState);
            collectTimer.isBackground = false;
            // isBackground was just set to false, so this picks 120000 rather than 1200000.
            long timeInterval = (collectTimer.isBackground ? 1200000L : 120000L);
            collectTimer.coolDownTask = new CoolDownTask(collectTimer, timeInterval, monitorState);

            IdleState cpuChecker = new IdleState(monitorState);

            if (!monitorState.initialized) {
                monitorState.threadTracker = threadTracker;
                monitorState.sampler = sampler;
                monitorState.processTracker = processTracker;
                monitorState.collectTimer = collectTimer;
                monitorState.cpuChecker = cpuChecker;
                try {
                    monitorState.cpuReader = ReportUtils.getInstance(ApmGlobals.application);
                } catch (Throwable th) {
                }
                monitorState.initialized = true;
            }

            // Register the defined callback
            appStateListener.handler.addCallback(appStateListener);

            cpuMonitor.engine = appStateListener;
            instance = cpuMonitor;
        }
    }
}
