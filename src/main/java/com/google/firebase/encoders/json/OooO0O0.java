/*
 * Adapts a ValueEncoder to one of two JsonDataEncoderBuilder methods chosen by kind, casting the
 * value and the context before the call. A non-null value whose type does not match its kind
 * throws ClassCastException.
 */
package com.google.firebase.encoders.json;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

public final class OooO0O0 implements ValueEncoder {
    // 0 encodes a String, anything else a Boolean.
    public final int OooO00o;

    public OooO0O0(int kind) {
        this.OooO00o = kind;
    }

    @Override
    public final void encode(Object value, Object context) {
        switch (this.OooO00o) {
            case 0:
                JsonDataEncoderBuilder.OooO0OO((String) value, (ValueEncoderContext) context);
                return;
            default:
                JsonDataEncoderBuilder.OooO00o((Boolean) value, (ValueEncoderContext) context);
                return;
        }
    }
}
