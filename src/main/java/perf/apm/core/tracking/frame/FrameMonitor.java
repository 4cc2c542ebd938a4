/*
 * Watches main-thread frames by using reflection to insert a one-shot runnable into the
 * Choreographer's internal callback queue, then recording when the frame that ran it began.
 * onForeground fetches the Choreographer and schedules MonitorInitTask, which fills in the
 * reflected lock, queues, frame info and add method, then arms the callback. Each run of the
 * callback calls updateFrameTime, which stores the frame start in milliseconds and sets
 * framePending. ChoreoFrameListener and SceneReportTask read frameTimes, framePending,
 * lastFrameTimeMillis and the tracker list registered through addListener.
 */
package perf.apm.core.tracking.frame;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Choreographer;

import apm.common.report.api.contract.ActivityLifecycleListener;
import sdk.apm.core.ApmGlobals;
import apm.sdk.runtime.thread.PeriodicTaskScheduler;
import cc.dd.dd.tracking.EventTracker;
import cc.dd.dd.trace.stats.TraceConfig;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.concurrent.CopyOnWriteArrayList;

public class FrameMonitor implements ActivityLifecycleListener {
    public static final FrameMonitor INSTANCE = new FrameMonitor();
    public Method addCallbackMethod;
    public Choreographer choreographer;
    public boolean callbackPosted;
    public boolean enabled;
    public boolean framePending;
    public final long frameIntervalNanos;
    public Object[] callbackQueues;
    public Object lock;

    public long[] frameInfo;
    public FrameUpdateTask callbackRunnable;
    public boolean initialized;
    public final CopyOnWriteArrayList listeners;
    public volatile boolean started;
    public final long[] frameTimes;
    public long lastFrameTimeMillis;

    /**
     * Reads a field declared on obj's own class, not an inherited one; it prints the stack trace
     * and returns null if the field is absent, access fails or obj is null.
     */
    public static Object getFieldValue(FrameMonitor f, Object obj, String str) {
        f.getClass();
        Object obj2;
        try {
            Field field = obj.getClass().getDeclaredField(str);
            field.setAccessible(true);
            obj2 = field.get(obj);
        } catch (Exception e) {
            e.printStackTrace();
            obj2 = null;
        }
        return obj2;
    }

    /**
     * Runs inside the choreographer callback. Example: a frame info value of 5,000,000,000 ns
     * becomes a lastFrameTimeMillis of 5000. With no reflected frame info it falls back to the
     * current uptime.
     */
    public static void updateFrameTime(FrameMonitor mon) {
        mon.getClass();
        System.nanoTime();
        try {
            int sdk = Build.VERSION.SDK_INT;
            // The frame start time sits at a different index of the frame info from Android 12 on
            if (mon.frameInfo == null) {
                mon.lastFrameTimeMillis = SystemClock.uptimeMillis();
            } else if (sdk >= 31) {
                mon.lastFrameTimeMillis = mon.frameInfo[2] / 1000000L;
            } else {
                mon.lastFrameTimeMillis = mon.frameInfo[1] / 1000000L;
            }
            mon.framePending = true;
        } finally {
            // Cleared in finally, so postCallback can arm the callback again even if reading frame
            // info threw.
            mon.callbackPosted = false;
            Application application = ApmGlobals.application;
        }
    }

    /**
     * Works like getFieldValue but calls Class.getDeclaredField through reflection; any failure
     * also gives null.
     */
    public static Object getFieldValueViaClass(FrameMonitor f, Object obj, String str) {
        f.getClass();
        Object obj2 = null;
        try {
            Field field = (Field) Class.class.getDeclaredMethod("getDeclaredField", new Class[]{String.class}).invoke(obj.getClass(), new Object[]{str});
            field.setAccessible(true);
            obj2 = field.get(obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj2;
    }

    public FrameMonitor() {
        this.listeners = new CopyOnWriteArrayList<>();
        this.frameTimes = new long[4];
        // 16,666,666 ns is one frame at 60 Hz (1,000,000,000 / 60).
        this.frameIntervalNanos = 16666666;
        this.enabled = false;
        this.framePending = false;
        this.callbackPosted = false;
        // -1 means no frame time has been recorded yet.
        this.lastFrameTimeMillis = -1;
    }

    public final void addListener(EventTracker tracker) {
        // The check on the volatile started flag is repeated inside the lock, so only early
        // registrations take the lock. Outside the main process started stays false and no
        // callback is armed, but the tracker is still added.
        if (!this.started) {
            synchronized (this) {
                if (ApmGlobals.isMainProcess()) {
                    if (this.initialized) {
                        if (!this.started) {
                            this.started = true;
                        }
                        if (this.enabled) {
                            postCallback(this.callbackRunnable);
                        }
                    } else {
                        throw new RuntimeException("never init!");
                    }
                }
            }
        }
        // A tracker that is already registered is not added a second time.
        if (!this.listeners.contains(tracker)) {
            this.listeners.add(tracker);
        }
    }

    // Adds the task straight into the choreographer's first callback queue
    public final synchronized void postCallback(FrameUpdateTask task) {
        if (!this.started) {
            return;
        }
        // callbackPosted keeps the callback one-shot: it stays set until updateFrameTime clears
        // it, so repeated calls in between add nothing.
        if (!this.callbackPosted) {
            try {
                // The choreographer's own lock is held because its addCallbackLocked expects the
                // caller to hold that lock.
                synchronized (this.lock) {
                    if (this.addCallbackMethod != null) {
                        // Queue 0 is the choreographer's input queue, which runs first in each
                        // frame. A due time of -1 is already past, so the task runs on the next
                        // frame. Exceptions are ignored and leave callbackPosted false.
                        this.addCallbackMethod.invoke(this.callbackQueues[0], new Object[]{-1L, task, null});
                        this.callbackPosted = true;
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public final void onForeground() {
        // The choreographer is fetched only while it is still null and only if monitoring is
        // enabled, so setup is scheduled at most once.
        if (this.choreographer == null && this.enabled) {
            HashSet hashSet = TraceConfig.names;
            // getInstance returns the choreographer of the calling thread's looper, so the frames
            // watched are those of the thread this runs on.
            this.choreographer = Choreographer.getInstance();
            PeriodicTaskScheduler.InstanceHolder.INSTANCE.post(new MonitorInitTask(this));
        }
    }

    @Override
    public final void onActivityCreated(Activity activity) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Bundle bundle) {
    }
}
