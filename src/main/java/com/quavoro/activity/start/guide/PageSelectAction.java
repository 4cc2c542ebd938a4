/*
 * Wraps an adapter and a page position as a Kotlin no-argument function. Each invoke reads the
 * adapter's callback at that moment and, only when one is set, passes it the position with TRUE;
 * it returns Unit either way.
 */
package com.quavoro.activity.start.guide;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PageSelectAction implements Function0 {

    public final GuideActivity.ViewPagerAdapter adapter;

    public final int position;

    public PageSelectAction(GuideActivity.ViewPagerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final Object invoke() {
        GuideFinishCallback callback = this.adapter.getCallback();
        if (callback != null) {
            callback.invoke(this.position, Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
