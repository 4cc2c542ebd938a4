/*
 * Forwards two callbacks, together with the stored instance, to static methods of
 * FirebaseMessaging. A new token goes to OooOO0, and a successful task result, cast to
 * TopicsSubscriber, goes to OooOO0O.
 */
package com.google.firebase.messaging;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal;

public final class OooO0oo implements OnSuccessListener, FirebaseInstanceIdInternal.NewTokenListener {
    public final FirebaseMessaging OooO00o;

    public OooO0oo(FirebaseMessaging firebaseMessaging) {
        this.OooO00o = firebaseMessaging;
    }

    @Override
    public void onNewToken(String token) {
        FirebaseMessaging.OooOO0(this.OooO00o, token);
    }

    @Override
    public void onSuccess(Object result) {
        FirebaseMessaging.OooOO0O(this.OooO00o, (TopicsSubscriber) result);
    }
}
