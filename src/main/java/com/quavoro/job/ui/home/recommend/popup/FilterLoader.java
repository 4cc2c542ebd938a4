/*
 * Runs one of two filter loads, picked by the type code fixed at construction, and returns Unit
 * either way. Type 0 hands InternFilter$load$1 and InternFilter$load$2 to CoroutineExtKt.launch on
 * CoroutineExtKt.globalScope. Every other value calls AreaFilter.load() directly.
 */
package com.quavoro.job.ui.home.recommend.popup;

import com.quavoro.ktutils.core.CoroutineExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class FilterLoader implements Function0 {
    public final int type;

    public FilterLoader(int i) {
        this.type = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.type) {
            case 0:
                MutableStateFlow filterState = InternFilter.filterState;
                CoroutineExtKt.launch(CoroutineExtKt.globalScope, null, new InternFilter$load$1(),
                        new InternFilter$load$2(), 3);
                return unit;
            default:
                AreaFilter.load();
                return unit;
        }
    }
}
