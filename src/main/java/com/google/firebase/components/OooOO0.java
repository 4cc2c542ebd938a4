/*
 * Supplies a Provider whose get result depends only on the kind fixed at construction, so every
 * get call makes the same choice. The set from Collections.emptySet is immutable, so callers
 * cannot add to it.
 */
package com.google.firebase.components;

import com.google.firebase.inject.Provider;

import java.util.Collections;

public final class OooOO0 implements Provider {
    // 0 yields an empty optional provider, anything else an empty set.
    public final int OooO00o;

    public OooOO0(int kind) {
        this.OooO00o = kind;
    }

    @Override
    public final Object get() {
        switch (this.OooO00o) {
            case 0:
                return OptionalProvider.OooO00o();
            default:
                return Collections.emptySet();
        }
    }
}
