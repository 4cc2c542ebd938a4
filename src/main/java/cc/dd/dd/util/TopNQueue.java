/*
 * Keeps the capacity largest elements offered, using a min-heap whose head is the smallest kept
 * element; a newcomer replaces the head only when it is strictly larger, so ties are dropped.
 */
package cc.dd.dd.util;

import cc.dd.dd.perf.ranking.RankedItem;

import java.util.PriorityQueue;

public class TopNQueue<E extends Comparable> {
    public final int capacity;
    public final PriorityQueue queue;

    public TopNQueue(int capacity) {
        if (capacity <= 0) {
            throw new IllegalStateException();
        }
        this.capacity = capacity;
        queue = new PriorityQueue(capacity, new NaturalComparator());
    }

    public final void offer(RankedItem element) {
        if (queue.size() < capacity) {
            queue.add(element);
        } else if (element.compareTo((Comparable) queue.peek()) > 0) {
            queue.poll();
            queue.add(element);
        }
    }
}
