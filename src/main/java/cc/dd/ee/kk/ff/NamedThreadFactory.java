/*
 * Creates threads that all share one name built by OooO00o_2.OooOooO from "APM6-" and the given
 * name, each wrapping its runnable in a PriorityRunnable.
 */
package cc.dd.ee.kk.ff;

import androidx.collection.OooO00o_2;

import java.util.concurrent.ThreadFactory;

public class NamedThreadFactory implements ThreadFactory {
    public final String threadName;

    public NamedThreadFactory(String name) {
        threadName = OooO00o_2.OooOooO("APM6-", name);
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        return new Thread(new PriorityRunnable(this, runnable), threadName);
    }
}
