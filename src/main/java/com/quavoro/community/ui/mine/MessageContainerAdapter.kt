package com.quavoro.community.ui.mine

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.quavoro.community.ui.messagecontainer.MessageContainerFragment

/**
 * One page per profile card of the banner above it: for the owner, the tree hole's letters (received and posted)
 * under the persona card, then the posts and collections under the community card; for other users, their posts
 * and their about page.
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
        listOfNotNull(
            if (isSelf) MessageContainerFragment.newInstance(userUuid, false) else null,
            MessageContainerFragment.newInstance(userUuid, true)
        )
    }
    override fun createFragment(position: Int): Fragment {
        // Positions past the cards throw from the list lookup.
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }
}
