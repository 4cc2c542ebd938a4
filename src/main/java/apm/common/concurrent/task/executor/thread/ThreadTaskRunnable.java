/*
 * Wraps the Runnable a pool hands its thread factory. It lowers the thread's priority, reports the
 * thread id to the factory's listener, then runs the delegate and swallows anything it throws.
 */
package apm.common.concurrent.task.executor.thread;

import android.os.Process;

import apm.common.concurrent.task.executor.ExecutorProvider;

public class ThreadTaskRunnable implements Runnable {
    public final NamedThreadFactory factory;

    public final Runnable delegate;

    public ThreadTaskRunnable(NamedThreadFactory factory, Runnable delegate) {
        this.factory = factory;
        this.delegate = delegate;
    }

    @Override
    public final void run() {

        // background priority
        Process.setThreadPriority(10);

        // This fires once per thread rather than once per task, because the delegate is the pool's
        // worker loop, which runs many tasks.
        if (factory.timeListener != null) {
            factory.timeListener.onThreadStart(Thread.currentThread().getId());
        }

        // A Throwable caught here ends the thread quietly instead of reaching the
        // uncaught-exception handler.
        try {
            if (delegate != null) {
                delegate.run();
            }
        } catch (Throwable throwable) {
            ExecutorProvider.SingletonHolder.instance.getClass();
        }
    }

}
