package com.quavoro.question.ui.questiondetail.fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Passes a page index to the list view model and returns Unit; the argument is unboxed as an
 * Integer, so a null throws NullPointerException.
 */
public final class QuestionListIndexListener implements Function1 {
    public final QuestionListVM vm;

    public QuestionListIndexListener(QuestionListVM vm) {
        this.vm = vm;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object page) {
        this.vm.setPage(((Integer) page).intValue());
        return Unit.INSTANCE;
    }
}
