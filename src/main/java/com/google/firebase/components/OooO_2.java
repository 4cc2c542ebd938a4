/*
 * Serves two callbacks and keeps no state. The deferred handler passes the provider to
 * OptionalProvider.OooO0OO, and the registrar processor returns the registrar's own component list
 * unchanged.
 */
package com.google.firebase.components;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import java.util.List;

public final class OooO_2 implements Deferred.DeferredHandler, ComponentRegistrarProcessor {
    @Override
    public void handle(Provider provider) {
        OptionalProvider.OooO0OO(provider);
    }

    @Override
    public List processRegistrar(ComponentRegistrar componentRegistrar) {
        return componentRegistrar.getComponents();
    }
}
