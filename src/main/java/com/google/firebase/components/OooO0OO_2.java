/*
 * Gathers static helpers that look up dependencies in a ComponentContainer. Each helper that takes
 * a Class first wraps it with Qualified.unqualified, then asks the container for an instance, a
 * Deferred, a Provider, a set or a set provider.
 */
package com.google.firebase.components;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import java.util.Set;

public abstract class OooO0OO_2 {
    public static Object OooO00o(ComponentContainer componentContainer, Qualified qualified) {
        Provider provider = componentContainer.getProvider(qualified);
        // A missing provider yields null rather than an exception, so callers must handle null.
        if (provider == null) {
            return null;
        }
        return provider.get();
    }

    public static Object OooO0O0(ComponentContainer componentContainer, Class cls) {
        return componentContainer.get(Qualified.unqualified(cls));
    }

    public static Deferred OooO0OO(ComponentContainer componentContainer, Class cls) {
        return componentContainer.getDeferred(Qualified.unqualified(cls));
    }

    public static Provider OooO0Oo(ComponentContainer componentContainer, Class cls) {
        return componentContainer.getProvider(Qualified.unqualified(cls));
    }

    public static Set OooO0o(ComponentContainer componentContainer, Class cls) {
        return componentContainer.setOf(Qualified.unqualified(cls));
    }

    public static Set OooO0o0(ComponentContainer componentContainer, Qualified qualified) {
        // Resolves the set provider at once and casts its value to Set.
        return (Set) componentContainer.setOfProvider(qualified).get();
    }

    public static Provider OooO0oO(ComponentContainer componentContainer, Class cls) {
        return componentContainer.setOfProvider(Qualified.unqualified(cls));
    }
}
