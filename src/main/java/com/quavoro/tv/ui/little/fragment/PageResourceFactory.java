/*
 * Kotlin factory lambda that returns a new, separate PageResource on each invoke call.
 */
package com.quavoro.tv.ui.little.fragment;

import kotlin.jvm.functions.Function0;

public final class PageResourceFactory implements Function0 {
    @Override
    public final Object invoke() {
        return new LittleListVM.PageResource();
    }
}
