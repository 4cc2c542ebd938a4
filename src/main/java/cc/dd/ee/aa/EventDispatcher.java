/*
 * Queues APM events for a consumer thread and keeps a shared list of event sinks. Each non-null
 * event passed to enqueue is queued, and the first such call starts a thread named APM-Monitor
 * running a MonitorTask.
 */
package cc.dd.ee.aa;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedTransferQueue;

/**
 * 事件分发器。
 *
 * <p>接收 APM 事件入队，首次入队时启动 "APM-Monitor" 消费线程。
 */
public class EventDispatcher {

    public static final CopyOnWriteArrayList<EventSink> listeners = new CopyOnWriteArrayList<>();
    public static final LinkedTransferQueue<ApmEvent> queue = new LinkedTransferQueue<>();
    public static volatile boolean monitorStarted = false;


    /** 入队事件 */
    public static void enqueue(ApmEvent event) {
        if (event == null) return;
        queue.offer(event);
        // The flag is checked once without the lock and again inside it, so callers racing on the
        // first event start only one thread from here.
        if (!monitorStarted) {
            synchronized (EventDispatcher.class) {
                if (!monitorStarted) {
                    monitorStarted = true;
                    new Thread(new MonitorTask(), "APM-Monitor").start();
                }
            }
        }
    }


}
