/*
 * Captures a delayed scheduling request (executor service, task, delay and unit) until a completer
 * is supplied. addCompleter then schedules the task through
 * DelegatingScheduledExecutorService.OooOOO0 when kind is 0, or through OooO00o otherwise, and
 * returns that ScheduledFuture.
 */
package com.google.firebase.concurrent;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class OooO0O0 implements DelegatingScheduledFuture.Resolver {
    public final DelegatingScheduledExecutorService OooO0O0;
    /**
     * Held as Object so one class can carry either task type; its class must match the kind.
     */
    public final Object OooO0o0;
    public final TimeUnit OooO0Oo;
    public final long OooO0OO;
    // 0 schedules a Runnable, anything else a Callable.
    public final int OooO00o;

    public OooO0O0(DelegatingScheduledExecutorService delegatingScheduledExecutorService, Object task, long delay, TimeUnit timeUnit, int kind) {
        this.OooO00o = kind;
        this.OooO0O0 = delegatingScheduledExecutorService;
        this.OooO0o0 = task;
        this.OooO0OO = delay;
        this.OooO0Oo = timeUnit;
    }

    @Override
    public final ScheduledFuture addCompleter(DelegatingScheduledFuture.Completer completer) {
        switch (this.OooO00o) {
            case 0:
                return DelegatingScheduledExecutorService.OooOOO0(this.OooO0O0, (Runnable) this.OooO0o0, this.OooO0OO, this.OooO0Oo, completer);
            default:
                return DelegatingScheduledExecutorService.OooO00o(this.OooO0O0, (Callable) this.OooO0o0, this.OooO0OO, this.OooO0Oo, completer);
        }
    }
}
