/*
 * Keeps two untyped objects and, when a Task finishes, casts them and hands them with the task to
 * a static method; the types required depend on which callback the instance is used as.
 */
package com.google.firebase.messaging;

import android.content.Intent;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/* Shared callback: forwards task results either to RequestDeduplicator or to EnhancedIntentService. */
public final class Oooo0_2 implements Continuation, OnCompleteListener {

    public final Object OooO0Oo;

    public final Object OooO0o0;

    public Oooo0_2(Object obj, Object obj2) {
        this.OooO0Oo = obj;
        this.OooO0o0 = obj2;
    }

    @Override
    public final Object then(Task task) {
        // Requires a RequestDeduplicator and a String, or this cast throws ClassCastException.
        return RequestDeduplicator.OooO00o((RequestDeduplicator) this.OooO0Oo, (String) this.OooO0o0, task);
    }

    @Override
    public final void onComplete(Task task) {
        // Requires an EnhancedIntentService and an Intent.
        EnhancedIntentService.OooO0O0((EnhancedIntentService) this.OooO0Oo, (Intent) this.OooO0o0, task);
    }
}
