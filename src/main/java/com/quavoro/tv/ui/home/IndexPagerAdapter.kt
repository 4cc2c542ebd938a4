/*
 * Supplies the home pager's pages from the host fragment's child FragmentManager and lifecycle.
 * Position 0 is TvHomeFragment and position 1 is LiveHomeFragment. Any other position throws, so
 * an itemCount above 2 fails when the pager reaches page 2.
 */
package com.quavoro.tv.ui.home

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.quavoro.tv.ui.home.live.LiveHomeFragment
import com.quavoro.tv.ui.home.tv.TvHomeFragment

class IndexPagerAdapter(fragment: Fragment,
                        private val itemCount: Int
) : FragmentStateAdapter(fragment.childFragmentManager, fragment.lifecycle) {

    override fun getItemCount(): Int = itemCount

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> TvHomeFragment()
            1 -> LiveHomeFragment()
            else -> {
                throw IllegalArgumentException("该页面只有两个Fragment")
            }
        }
    }
}
