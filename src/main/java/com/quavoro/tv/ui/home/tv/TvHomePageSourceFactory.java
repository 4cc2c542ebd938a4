/*
 * Creates a new TvHomeChildViewModel.HomePageSource for the fixed index given at construction, a
 * fresh one on every invoke.
 */
package com.quavoro.tv.ui.home.tv;

import kotlin.jvm.functions.Function0;

public final class TvHomePageSourceFactory implements Function0 {
    public final int index;

    public TvHomePageSourceFactory(TvHomeChildViewModel tvHomeChildViewModel, int i) {
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.index;
        return new TvHomeChildViewModel.HomePageSource(i);
    }
}
