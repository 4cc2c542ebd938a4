/*
 * Keeps the most recent items in a concurrent queue, evicting the oldest once the count exceeds
 * capacity.
 */
package cc.dd.ee.kk.cc;

import cc.dd.ee.aa.ApmEvent;
import cc.dd.ee.cc.ApmReporter;
import cc.dd.ee.cc.ApmReporter.EvictListener;
import cc.dd.ee.kk.dd.AppLog2;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 有容量限制的队列
 */
public class BoundedQueue<T> {
    public final int capacity;

    // 驱逐监听器
    public EvictListener listener;

    public final ConcurrentLinkedQueue items = new ConcurrentLinkedQueue();

    public BoundedQueue(int capacity) {
        this.capacity = capacity;
    }

    /**
     * 添加数据后，若数量大于 capacity，会驱逐第一个数据
     */
    public final void add(T item) {
        items.add(item);
        // With capacity 3, the fourth add makes the size 4 and polls the first item, leaving 3.
        if (items.size() > this.capacity) {
            final Object evictItem = items.poll();
            if (listener != null) {
                // The cast requires T to be ApmEvent whenever a listener is set; the evicted item
                // is logged when debug mode is on.
                ApmEvent event = (ApmEvent) evictItem;
                if (ApmReporter.debugMode) {
                    AppLog2.logInfo("APM-CommonEvent", "evicted Monitorable " + event);
                }
            }
        }
    }

    public static interface EvictCallback<T> {

    }
}
