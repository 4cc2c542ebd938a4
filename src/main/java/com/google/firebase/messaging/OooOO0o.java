/*
 * Implements Executor in two modes chosen by kind. Kind 0 runs the task on the calling thread
 * before execute returns. Other kinds hand the task to PostTask.OooO0o0[1] through OoooOo0 instead
 * of running it here.
 */
package com.google.firebase.messaging;

import java.util.concurrent.Executor;

import org.chromium.base.task.AsyncTask;
import org.chromium.base.task.PostTask;

public final class OooOO0o implements Executor {
    // 0 runs the task directly, anything else posts it.
    public final int OooOO0;

    public OooOO0o(int kind) {
        this.OooOO0 = kind;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.OooOO0) {
            case 0:
                runnable.run();
                return;
            default:
                OooOO0o executor = AsyncTask.OooO00o;
                PostTask.OooO0o0[1].OoooOo0(runnable);
                return;
        }
    }
}
