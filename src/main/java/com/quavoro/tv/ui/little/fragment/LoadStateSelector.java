/*
 * Maps a CombinedLoadStates value to its refresh load state, for use as a Kotlin lambda; any other
 * input type throws ClassCastException.
 */
package com.quavoro.tv.ui.little.fragment;

import androidx.paging.CombinedLoadStates;

import kotlin.jvm.functions.Function1;

public final class LoadStateSelector implements Function1 {
    @Override
    public final Object invoke(Object it) {
        return ((CombinedLoadStates) it).getRefresh();
    }
}
