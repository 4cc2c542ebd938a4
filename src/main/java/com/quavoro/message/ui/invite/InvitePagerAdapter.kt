/*
 * Builds the invite screen's pages: position 0 is an InviteAnswerFragment and every other position
 * a HotTalkingFragment. Each fragment gets the matching tab's name under "key_tab_name", and the
 * page count follows the size of the tab list.
 */
package com.quavoro.message.ui.invite

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.quavoro.message.ui.invite.fragment.HotTalkingFragment
import com.quavoro.message.ui.invite.fragment.InviteAnswerFragment
import com.quavoro.question_export.InviteTabModel

class InvitePagerAdapter(
    activity: FragmentActivity,
    private val tabs: List<InviteTabModel>
) : FragmentStateAdapter(
    activity
) {
    override fun createFragment(position: Int): Fragment {
        return if (position == 0) {
            InviteAnswerFragment().apply {
                arguments = bundleOf(
                    "key_tab_name" to tabs[0].name
                )
            }
        } else {
            HotTalkingFragment().apply {
                arguments = bundleOf(
                    "key_tab_name" to tabs[1].name
                )
            }
        }
    }

    override fun getItemCount(): Int {
        return tabs.size
    }
}
