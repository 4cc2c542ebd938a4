/*
 * Forwards a tap on a guide page to the adapter's finish callback with this page's position,
 * marked as not a forward slide.
 */
package com.quavoro.activity.start.guide

import android.view.View

class GuidePageClickListener(
    val adapter: GuideActivity.ViewPagerAdapter,
    val position: Int
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        adapter.callback?.invoke(position, false);
    }
}
