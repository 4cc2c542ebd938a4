package com.quavoro.community.ui.mine

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.quavoro.community.ui.category.CommunityCategoryFragment
import com.quavoro.community.ui.treeholeletters.LettersFragment
import com.quavoro.community.ui.treeholeposted.PostedFragment

/**
 * Three pages: letters, then posts, then collections for the owner or posted items for other
 * users.
 */
class MessageContainerAdapter(
    val userUuid: String,
    isSelf: Boolean,
    activity: FragmentActivity,
) : FragmentStateAdapter(activity) {

    /**
     * Built once and reused, so createFragment returns the same instance for a position every
     * time.
     */
    val fragments: List<Fragment> by lazy {
        listOf(
            LettersFragment(),
            if (isSelf) {
                CommunityCategoryFragment().apply {
                    arguments = Bundle().apply { putString("mine_type", "mine_type_post") }
                }
            } else {
                CommunityCategoryFragment().apply {
                    arguments = Bundle().apply { putString("user_uuid", this@MessageContainerAdapter.userUuid) }
                }
            },
            if (isSelf) {
                CommunityCategoryFragment().apply {
                    arguments = Bundle().apply { putString("mine_type", "mine_type_collect") }
                }
            } else {
                PostedFragment().apply {
                    arguments = Bundle().apply { putString("user_uuid", this@MessageContainerAdapter.userUuid) }
                }
            }
        )
    }
    override fun createFragment(position: Int): Fragment {
        // Positions beyond 2 throw from the list lookup.
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }
}
