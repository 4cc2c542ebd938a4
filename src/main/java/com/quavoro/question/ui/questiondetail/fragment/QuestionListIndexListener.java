package com.quavoro.question.ui.questiondetail.fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class QuestionListIndexListener implements Function1 {
    public final QuestionListVM vm;

    public QuestionListIndexListener(QuestionListVM questionListVM) {
        this.vm = questionListVM;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        this.vm.setPage(((Integer) obj).intValue());
        return Unit.INSTANCE;
    }
}
