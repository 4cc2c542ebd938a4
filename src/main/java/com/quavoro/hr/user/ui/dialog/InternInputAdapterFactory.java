/*
 * Builds a new Adapter on every invoke, wiring its clicks to an InternInputClickHandler of type 1
 * bound to the same popup view.
 */
package com.quavoro.hr.user.ui.dialog;

import kotlin.jvm.functions.Function0;

public final class InternInputAdapterFactory implements Function0 {
    public final InternInputPopupView view;

    public InternInputAdapterFactory(InternInputPopupView internInputPopupView) {
        this.view = internInputPopupView;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new Adapter(new InternInputClickHandler(this.view, 1));
    }
}
