/*
 * Creates a new object on each invoke, chosen by the type code: code 0 yields fresh scroll event
 * values, and every other code yields a new PagerSnapHelper for page-by-page snapping.
 */
package com.quavoro.community.ui.letterpaper;

import androidx.recyclerview.widget.PagerSnapHelper;

import kotlin.jvm.functions.Function0;

public final class LetterPaperSnapProvider implements Function0 {
    public final int type;

    public LetterPaperSnapProvider(int i) {
        this.type = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return new ScrollEventAdapter.ScrollEventValues();
            default:
                return new PagerSnapHelper();
        }
    }
}
