/*
 * Routes a task that a thread pool rejects to a static handler for that pool, chosen by the int
 * stored at construction; the IO pool passes 0 and the response pool passes 1.
 */
package com.meizu.cloud.pushsdk.j;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

public final class OooO00o_2 implements RejectedExecutionHandler {
    // 0 selects the IO pool handler, any other value the response pool handler.
    public final int OooO00o;

    public OooO00o_2(int policy) {
        OooO00o = policy;
    }

    @Override
    public final void rejectedExecution(Runnable runnable, ThreadPoolExecutor threadPoolExecutor) {
        if(OooO00o == 0) {
            a_2.OooO00o(runnable, threadPoolExecutor);
        } else {
            b_2.OooO0O0(runnable, threadPoolExecutor);
        }

    }
}
