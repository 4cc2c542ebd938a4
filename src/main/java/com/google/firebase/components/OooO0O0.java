/*
 * Supplies a component factory whose create call hands the stored target and the container to a
 * method chosen by kind. Kinds 0 and 1 go to Component.OooO0Oo and Component.OooO00o; other kinds
 * go to DefaultHeartBeatController.OooO0OO.
 */
package com.google.firebase.components;

import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;

public final class OooO0O0 implements ComponentFactory {
    // Selects which factory body runs.
    public final int OooO00o;
    public final Object OooO0O0;

    public OooO0O0(Object target, int kind) {
        this.OooO00o = kind;
        this.OooO0O0 = target;
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        switch (this.OooO00o) {
            case 0:
                return Component.OooO0Oo(this.OooO0O0, componentContainer);
            case 1:
                return Component.OooO00o(this.OooO0O0, componentContainer);
            default:
                // For this kind the target must be a Qualified, or the cast throws.
                return DefaultHeartBeatController.OooO0OO((Qualified) this.OooO0O0, componentContainer);
        }
    }
}
