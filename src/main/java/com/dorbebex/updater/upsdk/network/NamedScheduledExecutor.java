/*
 * Renames worker threads of a scheduled pool so each name shows where its current task came from.
 * Both decorateTask overloads wrap every scheduled task in a NamedFuture. Before that task runs,
 * beforeExecute reads its threadName and builds "<task tail> --><worker base>". It strips any
 * earlier " -->" prefix from both parts, so names don't grow as threads are reused.
 */
package com.dorbebex.updater.upsdk.network;

import java.util.concurrent.Callable;
import java.util.concurrent.RunnableScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public class NamedScheduledExecutor extends ScheduledThreadPoolExecutor {
    @Override
    public final void beforeExecute(Thread thread, Runnable runnable) {
        if (runnable instanceof NamedFuture) {
            NamedFuture namedFuture = (NamedFuture) runnable;
            String str = namedFuture.threadName;
            // When the task's recorded name already carries a " -->" suffix chain, only the text
            // after the last marker is kept. For "x -->y", index 1 plus 4 gives "y".
            int lastIndexOf = namedFuture.threadName.lastIndexOf(" -->");
            if (lastIndexOf != -1) {
                lastIndexOf += 4;
                str = StringUtils.substringFrom(namedFuture.threadName, lastIndexOf);
            }
            String name = thread.getName();
            // The worker's own earlier prefix is dropped. Example: "A -->NetworkKit_p_0" reduces
            // to "NetworkKit_p_0", and the next task "B" yields "B -->NetworkKit_p_0".
            int lastIndexOf2 = name.lastIndexOf(" -->");
            if (lastIndexOf2 != -1) {
                name = StringUtils.substringFrom(name, lastIndexOf2 + 4);
            }
            StringBuilder sb = new StringBuilder();
            sb.append(str);
            sb.append(" -->");
            sb.append(name);
            thread.setName(sb.toString());
        }
        // The superclass hook still runs after the rename.
        super.beforeExecute(thread, runnable);
    }

    @Override
    public final <V> RunnableScheduledFuture<V> decorateTask(Runnable runnable, RunnableScheduledFuture<V> runnableScheduledFuture) {
        // ScheduledThreadPoolExecutor routes schedule and submit through decorateTask. This makes
        // every queued task a NamedFuture, which is what the instanceof check in beforeExecute
        // depends on.
        return new NamedFuture(super.decorateTask(runnable, runnableScheduledFuture));
    }

    @Override
    public final <V> RunnableScheduledFuture<V> decorateTask(Callable<V> callable, RunnableScheduledFuture<V> runnableScheduledFuture) {
        return new NamedFuture(super.decorateTask(callable, runnableScheduledFuture));
    }

    /**
     * Core pool size is zero.
     */
    protected NamedScheduledExecutor() {
        super(0);
    }
}
