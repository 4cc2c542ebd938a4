/*
 * Wraps a FirebaseMessaging instance and a TaskCompletionSource as a Runnable. Running it passes
 * both to FirebaseMessaging.OooO0OO when kind is 0, or to OooO0Oo otherwise. This class never
 * touches the completion source itself.
 */
package com.google.firebase.messaging;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class OooOO0 implements Runnable {
    // Selects which messaging action runs.
    public final int OooOO0;
    public final FirebaseMessaging OooOO0O;
    public final TaskCompletionSource OooOO0o;

    public OooOO0(FirebaseMessaging firebaseMessaging, TaskCompletionSource taskCompletionSource, int kind) {
        this.OooOO0 = kind;
        this.OooOO0O = firebaseMessaging;
        this.OooOO0o = taskCompletionSource;
    }

    @Override
    public final void run() {
        switch (this.OooOO0) {
            case 0:
                FirebaseMessaging.OooO0OO(this.OooOO0O, this.OooOO0o);
                return;
            default:
                FirebaseMessaging.OooO0Oo(this.OooOO0O, this.OooOO0o);
                return;
        }
    }
}
