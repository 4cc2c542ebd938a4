/*
 * Supplies a component factory whose create call passes the stored target and the container to one
 * of three Component static methods picked by kind: 0 to OooO0OO, 1 to OooO0o0, and any other
 * value to OooO0O0. It returns that method's result unchanged.
 */
package com.google.firebase.components;

public final class OooO00o_2 implements ComponentFactory {
    public final Object OooO0O0;
    // Selects which factory body runs.
    public final int OooO00o;

    public OooO00o_2(Object target, int kind) {
        this.OooO00o = kind;
        this.OooO0O0 = target;
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        switch (this.OooO00o) {
            case 0:
                return Component.OooO0OO(this.OooO0O0, componentContainer);
            case 1:
                return Component.OooO0o0(this.OooO0O0, componentContainer);
            default:
                return Component.OooO0O0(this.OooO0O0, componentContainer);
        }
    }
}
