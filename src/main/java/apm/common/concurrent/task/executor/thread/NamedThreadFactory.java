/*
 * Creates threads that all share the name "APM_" plus the given suffix, and wraps each Runnable in
 * a ThreadTaskRunnable that reports the thread's start to timeListener.
 */
package apm.common.concurrent.task.executor.thread;

import java.util.concurrent.ThreadFactory;

public class NamedThreadFactory implements ThreadFactory {
    public final String threadName;
    /**
     * This is read when a thread begins running, not when it is created, so it must be set before
     * the pool starts its first thread.
     */
    public TimeRecordListener timeListener;

    public NamedThreadFactory(String name) {
        this.threadName = "APM_".concat(name);
    }

    @Override
    public final Thread newThread(Runnable r) {
        return new Thread(new ThreadTaskRunnable(this, r), threadName);
    }

    public interface TimeRecordListener {
        void onThreadStart(long id);
    }

}
