/*
 * Single-thread scheduled executor that tracks delayed tasks by key. scheduleDelayed files each
 * returned future under the task's hash code and records that key in futureMeta, and afterExecute
 * drops both entries once the future has run. Tasks run one at a time, in delay order. Futures
 * from submitTask get no futureMeta entry, so afterExecute leaves both maps alone for them.
 */
package apm.common.concurrent.task.executor.thread;

import android.util.Pair;

import apm.common.concurrent.task.executor.LightWeightRunnable;

import com.bytedance.apm.doctor.DoctorManager$a;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class PriorityThreadPool extends ScheduledThreadPoolExecutor implements
        PrioritizedExecutor {

    /**
     * Maps a task's hash code to the list of its pending futures; the copy-on-write list lets the
     * worker thread remove entries while a scheduling thread adds them.
     */
    public final ConcurrentHashMap futuresByKey = new ConcurrentHashMap();
    /**
     * Maps each tracked future to a Pair of its key and a flag; afterExecute clears only entries
     * whose flag is false.
     */
    public final ConcurrentHashMap futureMeta =
            new ConcurrentHashMap();

    public PriorityThreadPool(NamedThreadFactory factory) {
        // Core size 1 means a single worker thread, so a slow task delays every later one.
        super(1, factory);
    }

    public final void scheduleDelayed(LightWeightRunnable task, long delay) {
        ScheduledFuture schFuture = this.schedule(task, delay, TimeUnit.MILLISECONDS);
        // Equal hash codes share one list. For example, scheduling a task with hash 42 twice
        // leaves two futures under 42; the first run cuts the list to one, and the second run
        // removes the key.
        int key = task.hashCode();
        ConcurrentHashMap map = futuresByKey;
        List futureList = (List) map.get(key);
        if (futureList == null) {
            futureList = new CopyOnWriteArrayList();
            map.put(key, futureList);
        }

        futureList.add(schFuture);

        futureMeta.put(schFuture, new Pair(key, false));
        // A task may finish before the maps are updated, so afterExecute can miss it; clear it here.
        if (schFuture.isDone()) {
            futureList.remove(schFuture);
            if (futureList.isEmpty()) {
                map.remove(key, futureList);
            }
            futureMeta.remove(schFuture);
        }
    }


    public final void submitTask(DoctorManager$a task) {
        super.submit(task);
    }

    @Override
    public final void afterExecute(Runnable r, Throwable t) {
        super.afterExecute(r, t);
        // ScheduledThreadPoolExecutor passes afterExecute the same task object that schedule
        // returned, so it matches the futureMeta key.
        if (r instanceof ScheduledFuture) {
            ScheduledFuture future = (ScheduledFuture) r;
            ConcurrentHashMap map = futureMeta;
            Pair pair = (Pair) map.get(future);
            if (pair != null) {
                Object first = pair.first;
                if (first != null) {
                    int key = (Integer) first;
                    // A null or true flag keeps the entries; scheduleDelayed always stores false,
                    // so its futures are cleaned up here.
                    boolean withoutDelay = pair.second == null || (Boolean) pair.second;

                    if (!withoutDelay) {
                        ConcurrentHashMap concurrentHashMap = futuresByKey;
                        List futureList = (List) concurrentHashMap.get(key);
                        if (futureList != null) {
                            futureList.remove(future);
                            if (futureList.isEmpty()) {
                                concurrentHashMap.remove(key);
                            }
                        }

                        map.remove(future);
                    }
                }
            }
        }

    }

    @Override
    public final void beforeExecute(Thread t, Runnable r) {
        super.beforeExecute(t, r);

    }

    @Override
    public final void terminated() {

        super.terminated();
    }

}
