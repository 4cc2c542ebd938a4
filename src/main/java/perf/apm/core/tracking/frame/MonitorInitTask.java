/*
 * Runs after onForeground to connect the monitor to the choreographer by reflection. It creates
 * the frame callback, reads the choreographer's lock, callback queues and frame info array, and
 * looks up the queue's addCallbackLocked method. It then arms the first callback. An exception
 * anywhere is swallowed and leaves the later fields unset.
 */
package perf.apm.core.tracking.frame;

import android.os.Build;

import java.lang.reflect.Method;

public class MonitorInitTask implements Runnable {
    public final FrameMonitor monitor;

    public MonitorInitTask(FrameMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public final void run() {
        Method m;
        FrameMonitor monitor = this.monitor;
        try {
            monitor.callbackRunnable = new FrameUpdateTask(this);
            // Each field is tried with plain reflection first, then through a reflective call to
            // Class.getDeclaredField if the first attempt returns null.
            monitor.lock = FrameMonitor.getFieldValue(monitor, monitor.choreographer, "mLock");
            if (monitor.lock == null) {
                monitor.lock = FrameMonitor.getFieldValueViaClass(monitor, monitor.choreographer, "mLock");
            }
            monitor.callbackQueues = (Object[]) FrameMonitor.getFieldValue(monitor, monitor.choreographer, "mCallbackQueues");
            if (monitor.callbackQueues == null) {
                monitor.callbackQueues = (Object[]) FrameMonitor.getFieldValueViaClass(monitor, monitor.choreographer, "mCallbackQueues");
            }
            int i = Build.VERSION.SDK_INT;
            // Where the frame info array lives depends on the Android level: API 28 reads
            // mFrameInfo.mFrameInfo by the indirect route, later levels read mFrameInfo.frameInfo,
            // and earlier ones read mFrameInfo.mFrameInfo directly. If the outer lookup gives
            // null, the inner one also returns null, and updateFrameTime falls back to the uptime.
            if (i == 28) {
                monitor.frameInfo = (long[]) FrameMonitor.getFieldValueViaClass(monitor, FrameMonitor.getFieldValueViaClass(monitor, monitor.choreographer, "mFrameInfo"), "mFrameInfo");
            } else if (i > 28) {
                monitor.frameInfo = (long[]) FrameMonitor.getFieldValueViaClass(monitor, FrameMonitor.getFieldValueViaClass(monitor, monitor.choreographer, "mFrameInfo"), "frameInfo");
            } else {
                monitor.frameInfo = (long[]) FrameMonitor.getFieldValue(monitor, FrameMonitor.getFieldValue(monitor, monitor.choreographer, "mFrameInfo"), "mFrameInfo");
            }
            Object obj = monitor.callbackQueues[0];
            try {
                String str = "addCallbackLocked";
                // The parameter types (long, Object, Object) match the due time, task and null
                // token that postCallback passes. If the lookup fails the method stays null and
                // postCallback adds nothing.
                m = obj.getClass().getDeclaredMethod(str, new Class[]{Long.TYPE, Object.class, Object.class});
                m.setAccessible(true);
            } catch (Exception e) {
                m = null;
            }
            monitor.addCallbackMethod = m;
            monitor.postCallback(monitor.callbackRunnable);
        } catch (Exception e2) {
        }
    }
}
