package com.quavoro.community.ui.treeholeletters;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LettersFragmentProvider implements Function0 {
    public final int type;
    public final Object target;

    /**
     * target is a LettersFragment for types 0 to 3 and a LettersViewModel for any other type. A
     * mismatch throws ClassCastException.
     */
    public LettersFragmentProvider(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                // The header close action reuses this class with type 3, which calls closeHeader()
                // on the fragment's view model.
                return new HeaderAdapter(false, new LettersFragmentProvider((LettersFragment) obj, 3));
            case 1:
                return new LettersAdapter(new LettersFragmentLambda(obj, 1));
            case 2:
                ((LettersFragment) obj).requireActivity().finish();
                return unit;
            case 3:
                ((LettersFragment) obj).getViewModel().closeHeader();
                return unit;
            default:
                return new LettersViewModel.LettersPageSource(new LettersFragmentLambda(obj, 4));
        }
    }
}
