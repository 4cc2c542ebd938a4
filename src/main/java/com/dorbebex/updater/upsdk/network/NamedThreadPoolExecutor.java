/*
 * Tags pool threads with the name of the thread that submitted the work. execute wraps each
 * Runnable in a NamedRunnable that holds the caller's thread name. beforeExecute then renames the
 * worker to "<submitter tail> --><worker base>", stripping earlier " -->" prefixes so names stay
 * short. Example: "main" submitting to "NetworkKit_x_0" produces "main -->NetworkKit_x_0".
 */
package com.dorbebex.updater.upsdk.network;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class NamedThreadPoolExecutor extends ThreadPoolExecutor {
    @Override
    public final void beforeExecute(Thread thread, Runnable runnable) {
        if (runnable instanceof NamedRunnable) {
            NamedRunnable namedRunnable = (NamedRunnable) runnable;
            String str = namedRunnable.threadName;
            int lastIndexOf = namedRunnable.threadName.lastIndexOf(" -->");
            if (lastIndexOf != -1) {
                lastIndexOf += 4;
                // A submitter that is itself a renamed worker, such as "main -->NetworkKit_a_1",
                // contributes only "NetworkKit_a_1".
                str = StringUtils.substringFrom(namedRunnable.threadName, lastIndexOf);
            }
            String name = thread.getName();
            int lastIndexOf2 = name.lastIndexOf(" -->");
            if (lastIndexOf2 != -1) {
                // This drops the name left on this worker by its previous task, so the base name
                // stays the factory-given one.
                name = StringUtils.substringFrom(name, lastIndexOf2 + 4);
            }
            StringBuilder sb = new StringBuilder();
            sb.append(str);
            sb.append(" -->");
            sb.append(name);
            thread.setName(sb.toString());
        }
        super.beforeExecute(thread, runnable);
    }

    @Override
    public final void execute(Runnable runnable) {
        NamedRunnable namedRunnable = new NamedRunnable();
        // The name is captured here on the calling thread at submission time, not on the worker
        // that later runs the task.
        namedRunnable.threadName = Thread.currentThread().getName();
        namedRunnable.runnable = runnable;
        super.execute(namedRunnable);
    }

    public NamedThreadPoolExecutor(int i, int i2, long j, TimeUnit timeUnit, BlockingQueue<Runnable> blockingQueue, ThreadFactory threadFactory) {
        super(i, i2, j, timeUnit, blockingQueue, threadFactory);
    }
}
