/*
 * Replays records queued before ApmDelegate's OooO0o0 flag was set through recordException,
 * unwrapped, so they follow the pending path; with the flag unset nothing is drained.
 */
package cc.dd.ff.cc.cc.cc;

import com.bytedance.apm.internal.ApmDelegate;

import java.util.LinkedList;

public class FlushTask implements Runnable {
    public final PendingQueue queue;

    public FlushTask(PendingQueue queue) {
        this.queue = queue;
    }

    @Override
    public final void run() {
        try {
            if (ApmDelegate.g.OooO00o.OooO0o0) {
                LinkedList list = new LinkedList();

                // Copying under the queue's lock and clearing it lets replay run without holding
                // that lock while recordException works.
                synchronized (queue.items) {
                    list.addAll(queue.items);
                    queue.items.clear();
                }

                while (!list.isEmpty()) {
                    LogRecord poll = (LogRecord)list.poll();
                    if (poll != null) {
                        ExceptionMonitor.getInstance().recordException(poll.payload, null, false);
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
