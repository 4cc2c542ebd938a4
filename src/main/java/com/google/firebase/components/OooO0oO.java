/*
 * Runs one of two ComponentRuntime steps with a pair of providers. Kind 0 casts the first provider
 * to OptionalProvider and calls OooO0O0; any other kind casts it to LazySet and calls OooO0Oo. In
 * both cases the second provider is passed unchanged.
 */
package com.google.firebase.components;

import com.google.firebase.inject.Provider;

public final class OooO0oO implements Runnable {
    public final Provider OooOO0o;
    public final Provider OooOO0O;
    // Selects which runtime action runs.
    public final int OooOO0;

    public OooO0oO(Provider provider, Provider otherProvider, int kind) {
        this.OooOO0 = kind;
        this.OooOO0o = provider;
        this.OooOO0O = otherProvider;
    }

    @Override
    public final void run() {
        switch (this.OooOO0) {
            case 0:
                ComponentRuntime.OooO0O0((OptionalProvider) this.OooOO0o, this.OooOO0O);
                return;
            default:
                ComponentRuntime.OooO0Oo((LazySet) this.OooOO0o, this.OooOO0O);
                return;
        }
    }
}
