/*
 * Holds early records; its list doubles as the lock guarding it.
 */
package cc.dd.ff.cc.cc.cc;

import java.util.LinkedList;

public class PendingQueue {
    public final LinkedList items = new LinkedList();
    public volatile boolean flushScheduled = false;
}
