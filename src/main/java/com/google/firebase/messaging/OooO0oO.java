/*
 * Wraps a FirebaseMessaging instance as a Runnable that, when run, calls FirebaseMessaging.OooO0o0
 * with it for kind 0 and FirebaseMessaging.OooO0O0 for any other kind.
 */
package com.google.firebase.messaging;

public final class OooO0oO implements Runnable {
    public final FirebaseMessaging OooOO0O;
    // Selects which messaging action runs.
    public final int OooOO0;

    public OooO0oO(FirebaseMessaging firebaseMessaging, int kind) {
        this.OooOO0 = kind;
        this.OooOO0O = firebaseMessaging;
    }

    @Override
    public final void run() {
        switch (this.OooOO0) {
            case 0:
                FirebaseMessaging.OooO0o0(this.OooOO0O);
                return;
            default:
                FirebaseMessaging.OooO0O0(this.OooOO0O);
                return;
        }
    }
}
