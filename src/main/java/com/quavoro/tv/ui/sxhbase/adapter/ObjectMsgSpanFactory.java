/*
 * Builds a message-cell span for whichever click object and handler it was given, so unlike the
 * company variant the target is supplied by the caller. Both kind branches build the span the same
 * way, so kind does not change the result. Each invoke creates a new span.
 */
package com.quavoro.tv.ui.sxhbase.adapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ObjectMsgSpanFactory implements Function0<Object> {
    public final Function1 function;
    public final int kind;
    public final MeetingMsgAdapter.ClickObject object;

    public ObjectMsgSpanFactory(MeetingMsgAdapter.ClickObject clickObject, Function1 function, int kind) {
        this.kind = kind;
        this.object = clickObject;
        this.function = function;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MeetingMsgAdapter.ClickObject clickObject = this.object;
        Function1 function = this.function;
        switch (this.kind) {
            case 0:
                return new MeetingMsgAdapter.MsgCellSpan(clickObject, function);
            default:
                return new MeetingMsgAdapter.MsgCellSpan(clickObject, function);
        }
    }
}
