/*
 * Supplies a Provider that, on each get call, returns the result of one ExecutorsRegistrar static
 * method picked by kind: 0 gives OooO0o, 1 gives OooO0OO, 2 gives OooO0oo, and any other value
 * gives OooO0O0.
 */
package com.google.firebase.concurrent;

import com.google.firebase.inject.Provider;

public final class OooO0oO implements Provider {
    // Selects which executor is provided.
    public final int OooO00o;

    public OooO0oO(int kind) {
        this.OooO00o = kind;
    }

    @Override
    public final Object get() {
        switch (this.OooO00o) {
            case 0:
                return ExecutorsRegistrar.OooO0o();
            case 1:
                return ExecutorsRegistrar.OooO0OO();
            case 2:
                return ExecutorsRegistrar.OooO0oo();
            default:
                return ExecutorsRegistrar.OooO0O0();
        }
    }
}
