/*
 * Function1 bound to the fragment view model, chosen by kind. Kind 0 takes a Long id and launches
 * a delete coroutine in the view-model scope. Kind 1 pushes an Integer into targetPosition, and
 * any other kind passes an Integer to pageData. Every kind returns Unit, and an argument of the
 * wrong type throws ClassCastException.
 */
package com.quavoro.community.ui.letterdetail.fragment;

import androidx.lifecycle.ViewModelKt;

import com.quavoro.ktutils.core.CoroutineExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LetterDetailFragmentCallback implements Function1 {
    // selects which action invoke() performs
    public final int kind;
    public final LetterDetailFragmentVM viewModel;

    public LetterDetailFragmentCallback(LetterDetailFragmentVM letterDetailFragmentVM, int i) {
        this.kind = i;
        this.viewModel = letterDetailFragmentVM;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        LetterDetailFragmentVM letterDetailFragmentVM = this.viewModel;
        switch (i) {
            case 0:
                long longValue = ((Long) obj).longValue();
                // Of the two coroutine blocks handed to launchCatch, only the second receives the
                // id to delete.
                CoroutineExtKt.launchCatch(ViewModelKt.getViewModelScope(letterDetailFragmentVM), null, new LetterDetailFragmentVM$deleteMyReview$1$1$1(letterDetailFragmentVM, null), new LetterDetailFragmentVM$deleteMyReview$1$1$2(letterDetailFragmentVM, longValue, null), 3);
                return unit;
            case 1:
                Integer integer = (Integer) obj;
                // targetPosition and pageData are updated through different methods, OooOO0O here
                // and OooO below.
                letterDetailFragmentVM.targetPosition.OooOO0O(integer);
                return unit;
            default:
                Integer integer2 = (Integer) obj;
                letterDetailFragmentVM.pageData.OooO(integer2);
                return unit;
        }
    }
}
