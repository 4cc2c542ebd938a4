/*
 * Runs a delegate on a background-priority thread and logs, instead of propagating, anything it
 * throws, naming the factory's thread.
 */
package cc.dd.ee.kk.ff;

import cc.dd.ee.kk.dd.AppLog2;

public class PriorityRunnable implements Runnable {
    public final NamedThreadFactory factory;
    public final Runnable delegate;

    public PriorityRunnable(NamedThreadFactory factory, Runnable runnable) {
        this.factory = factory;
        this.delegate = runnable;
    }

    @Override
    public final void run() {
        // Priority is set on the current thread at the start of every run, so it applies to the
        // factory-made thread.
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);

        try {
            delegate.run();
        } catch (Throwable throwable) {
            AppLog2.logError("APM-AsyncTask", "SingleThreadFactory error when running in thread " + factory.threadName, throwable);
        }

    }
}
