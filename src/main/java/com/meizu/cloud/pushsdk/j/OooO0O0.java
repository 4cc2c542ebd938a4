/*
 * Creates each response-pool thread by delegating to b_2, which names the thread "ResponseTask".
 */
package com.meizu.cloud.pushsdk.j;

import java.util.concurrent.ThreadFactory;

public final class OooO0O0 implements ThreadFactory {
    public OooO0O0() {
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        return b_2.OooO00o(runnable);
    }
}
