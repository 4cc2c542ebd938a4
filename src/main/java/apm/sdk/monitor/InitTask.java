/*
 * Creates the shared InstanceHolder on first run, then submits a new CacheExpiryTask to the shared
 * executor on every run.
 */
package apm.sdk.monitor;

import cc.dd.hh.memory.CacheExpiryTask;
import cc.dd.hh.memory.InstanceHolder;
import cc.dd.hh.dd.ThreadPools;

public class InitTask implements Runnable {

    @Override
    public final void run() {
        if (InstanceHolder.instance == null) {
            synchronized (InstanceHolder.class) {
                // This second check under the lock keeps two threads that both saw null from each
                // creating a holder.
                if (InstanceHolder.instance == null) {
                    InstanceHolder.instance = new InstanceHolder();
                }
            }
        }
        InstanceHolder.instance.getClass();
        ThreadPools.executor.execute(new CacheExpiryTask());
    }
}
