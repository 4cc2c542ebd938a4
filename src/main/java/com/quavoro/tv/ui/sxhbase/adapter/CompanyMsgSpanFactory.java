/*
 * Builds a message-cell span whose click target is the company click object and hands it the
 * stored function as its handler. Every kind produces the same span, so kind does not change the
 * result.
 */
package com.quavoro.tv.ui.sxhbase.adapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CompanyMsgSpanFactory implements Function0<Object> {
    /**
     * Handler passed unchanged to each span built.
     */
    public final Function1 function;
    public final int kind;

    public CompanyMsgSpanFactory(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MeetingMsgAdapter.ClickObject object = MeetingMsgAdapter.ClickObject.Company.INSTANCE;
        switch (this.kind) {
            case 0:
                int i = DialogMsgVH.viewType;
                return new MeetingMsgAdapter.MsgCellSpan(object, this.function);
            case 1:
                return new MeetingMsgAdapter.MsgCellSpan(object, this.function);
            default:
                return new MeetingMsgAdapter.MsgCellSpan(object, this.function);
        }
    }
}
