/*
 * Supplies a new CalendarPagerAdapter on every invocation, so no instance is shared.
 */
package com.quavoro.job.ui.campus

import com.quavoro.job.ui.campus.adapter.CalendarPagerAdapter

object CalendarPagerAdapterProvider : () -> CalendarPagerAdapter {
    override fun invoke(): CalendarPagerAdapter = CalendarPagerAdapter()
}
