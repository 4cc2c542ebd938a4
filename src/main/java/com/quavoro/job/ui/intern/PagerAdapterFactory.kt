/*
 * A singleton factory that builds a new GroupPagerAdapter on each call.
 */
package com.quavoro.job.ui.intern

import com.quavoro.job.ui.intern.adapter.GroupPagerAdapter

internal object PagerAdapterFactory : () -> GroupPagerAdapter {

  override fun invoke(): GroupPagerAdapter = GroupPagerAdapter()
}
