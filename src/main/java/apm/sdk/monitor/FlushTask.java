/*
 * Runnable that calls start on the shared MemoryApi instance.
 */
package apm.sdk.monitor;

import cc.dd.hh.cc.MemoryApi;

public class FlushTask implements Runnable {

    @Override
    public final void run() {
        MemoryApi.getInstance().start();
    }
}
