/*
 * Creates threads that all share one name, the given suffix after "MemoryWidget_", so "Normal"
 * gives "MemoryWidget_Normal".
 */
package cc.dd.hh.dd;

import java.util.concurrent.ThreadFactory;

/**
 * 可以用于给MemoryWidget的线程起统一名称
 */
public class NamedThreadFactory implements ThreadFactory {

    public final String threadName;

    public NamedThreadFactory(String name) {
        this.threadName = "MemoryWidget_".concat(name);
    }

    @Override
    public final Thread newThread(Runnable r) {
        return new Thread(r, threadName);
    }
}
