/*
 * Supplies a Provider whose get result depends on kind. Kind 0 passes the target as a String to
 * ComponentDiscovery.OooO00o, kind 1 passes it as a ComponentRegistrar to
 * ComponentRuntime.Builder.OooO00o, and any other kind passes it as a FirebaseApp to
 * FirebaseInstallations.OooO0o0.
 */
package com.google.firebase.components;

import com.google.firebase.FirebaseApp;
import com.google.firebase.inject.Provider;
import com.google.firebase.installations.FirebaseInstallations;

public final class OooO0Oo_2 implements Provider {
    // Selects which provider body runs.
    public final int OooO00o;
    public final Object OooO0O0;

    public OooO0Oo_2(Object target, int kind) {
        this.OooO00o = kind;
        this.OooO0O0 = target;
    }

    @Override
    public final Object get() {
        switch (this.OooO00o) {
            case 0:
                return ComponentDiscovery.OooO00o((String) this.OooO0O0);
            case 1:
                return ComponentRuntime.Builder.OooO00o((ComponentRegistrar) this.OooO0O0);
            default:
                return FirebaseInstallations.OooO0o0((FirebaseApp) this.OooO0O0);
        }
    }
}
