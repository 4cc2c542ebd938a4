/*
 * Acts as both a task Continuation and a completion listener over one stored target. then passes
 * the target, as a GmsRpc, with the finished task to GmsRpc.OooO00o and returns its result;
 * onComplete picks a handler by kind.
 */
package com.google.firebase.messaging;

import android.content.Intent;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.ScheduledFuture;

public final class OooOOO0 implements Continuation, OnCompleteListener {
    // Selects which completion handler runs.
    public final int OooOO0;
    public final Object OooOO0O;

    public OooOOO0(Object target, int kind) {
        this.OooOO0 = kind;
        this.OooOO0O = target;
    }

    @Override
    public void onComplete(Task task) {
        int kind = this.OooOO0;
        // Kind 1 goes to WakeLockHolder and kind 2 to WithinAppServiceBinder. Every other kind, 0
        // included, goes to BindRequest, with the target cast to ScheduledFuture.
        if (kind == 1) {
            WakeLockHolder.OooO00o((Intent) this.OooOO0O, task);
        } else if (kind != 2) {
            WithinAppServiceConnection.BindRequest.OooO00o((ScheduledFuture) this.OooOO0O, task);
        } else {
            WithinAppServiceBinder.OooO00o((WithinAppServiceConnection.BindRequest) this.OooOO0O, task);
        }
    }

    @Override
    public Object then(Task task) {
        return GmsRpc.OooO00o((GmsRpc) this.OooOO0O, task);
    }
}
