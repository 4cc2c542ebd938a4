/*
 * A Function whose action is fixed by a type code given at construction, run against a shared
 * MaterialDynamicColors instance. Some codes return one of that instance's results directly;
 * others call two of its methods in a set order and return a new ToneDeltaPair built with no
 * arguments, so those two results are not carried into the pair. Several codes share one
 * behaviour: 0 and 4, 1 and 8, 3 and 10, and 14 with every code not listed.
 */
package com.google.android.material.color.utilities;

import java.util.function.Function;

public final class OooO0O0 implements Function {
    /**
     * Type code read on each apply call; it is final, so one instance always takes the same
     * branch.
     */
    public final int OooO00o;
    public final MaterialDynamicColors OooO0O0;

    public OooO0O0(MaterialDynamicColors colors, int type) {
        this.OooO00o = type;
        this.OooO0O0 = colors;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.OooO00o) {
            case 0:
                this.OooO0O0.OooO0o0();
                this.OooO0O0.OooO0Oo();
                // The two calls above run for their effects only, since the returned pair is built
                // empty.
                return new ToneDeltaPair();
            case 1:
                this.OooO0O0.OooO();
                this.OooO0O0.OooO0oo();
                return new ToneDeltaPair();
            case 2:
                // Always fails with a NullPointerException.
                throw null;
            case 3:
                this.OooO0O0.OooO0oO();
                this.OooO0O0.OooO0o();
                return new ToneDeltaPair();
            case 4:
                this.OooO0O0.OooO0o0();
                this.OooO0O0.OooO0Oo();
                return new ToneDeltaPair();
            case 5:
                // Codes 5 to 15, apart from 8, 10 and 14, hand back the colors object's result
                // unchanged.
                return this.OooO0O0.OooO0Oo();
            case 6:
                return this.OooO0O0.OooO00o();
            case 7:
                return this.OooO0O0.OooO0o0();
            case 8:
                this.OooO0O0.OooO();
                this.OooO0O0.OooO0oo();
                return new ToneDeltaPair();
            case 9:
                return this.OooO0O0.OooO0o();
            case 10:
                this.OooO0O0.OooO0oO();
                this.OooO0O0.OooO0o();
                return new ToneDeltaPair();
            case 11:
                return this.OooO0O0.OooO0oo();
            case 12:
                return this.OooO0O0.OooO();
            case 13:
                return this.OooO0O0.OooO0oO();
            case 14:
                this.OooO0O0.OooO0O0();
                this.OooO0O0.OooO00o();
                return new ToneDeltaPair();
            case 15:
                return this.OooO0O0.OooO0O0();
            // Any code outside 0 to 15, including negatives, behaves exactly like code 14.
            default:
                this.OooO0O0.OooO0O0();
                this.OooO0O0.OooO00o();
                return new ToneDeltaPair();
        }
    }
}
