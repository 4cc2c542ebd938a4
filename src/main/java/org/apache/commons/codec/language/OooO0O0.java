/*
 * Function that ignores its argument and returns a fresh empty ArrayList on every call.
 */
package org.apache.commons.codec.language;

import java.util.ArrayList;
import java.util.function.Function;

public final class OooO0O0 implements Function {
    @Override
    public final Object apply(Object o) {
        int i = DaitchMokotoffSoundex.OooO00o;
        return new ArrayList<>();
    }
}
