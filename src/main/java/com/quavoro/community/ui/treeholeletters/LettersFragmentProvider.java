/*
 * Fragment-side counterpart that serves the letters fragment's header and list adapters, its
 * paging source and two callbacks from one Function0, chosen by type.
 */
package com.quavoro.community.ui.treeholeletters;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LettersFragmentProvider implements Function0 {
    public final int type;
    public final Object target;

    public LettersFragmentProvider(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int which = this.type;
        Object receiver = this.target;
        switch (which) {
            case 0:
                // The header's close callback is a new instance with type 3, which hides the
                // header through the fragment's view model.
                return new HeaderAdapter(false, new LettersFragmentProvider((LettersFragment) receiver, 3));
            case 1:
                // This branch and the default one pass the target to LettersFragmentLambda without
                // casting it; the other branches require a LettersFragment.
                return new LettersAdapter(new LettersFragmentLambda(receiver, 1));
            // Finishes the hosting activity; requireActivity throws IllegalStateException if the
            // fragment is not attached.
            case 2:
                ((LettersFragment) receiver).requireActivity().finish();
                return unit;
            case 3:
                ((LettersFragment) receiver).getViewModel().closeHeader();
                return unit;
            default:
                return new LettersViewModel.LettersPageSource(new LettersFragmentLambda(receiver, 4));
        }
    }
}
