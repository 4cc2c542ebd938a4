/*
 * Produces one of two values for the letter paper activity, picked by the type code fixed at
 * construction. Code 0 builds an adapter over the activity's paper list, and any other code reads
 * the current index extra from its intent.
 */
package com.quavoro.community.ui.letterpaper;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class LetterPaperLazyInit implements Function0 {
    public final LetterPaperActivity activity;
    public final int type;

    public LetterPaperLazyInit(LetterPaperActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        LetterPaperActivity activity = this.activity;
        switch (this.type) {
            case 0: {
                LetterPaperItemListener listener = new LetterPaperItemListener(activity, 2);
                ArrayList list = activity.paperList;
                return new LetterPaperAdapter(list, listener);
            }
            default:
                // Yields null when the intent has no such extra.
                return activity.getIntent().getStringExtra("key_current_index");
        }
    }
}
