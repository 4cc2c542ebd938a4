/*
 * Supplies LetterDetailFragment pages to a ViewPager2 from a list of letter ids that starts with
 * initialId. Each id also serves as the stable item id, so FragmentStateAdapter can keep fragments
 * matched to letters as the list changes.
 */
package com.quavoro.community.ui.letterdetail

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.quavoro.community.ui.letterdetail.fragment.LetterDetailFragment

class LetterPageAdapter(
    val initialId: Long,
    var pendingFirstArg: Long,
    var pendingSecondArg: Long,
    activity: FragmentActivity
) : FragmentStateAdapter(activity) {

    /**
     * Starts with only initialId. The item count, item ids and containsItem all read this list.
     */
    val itemIds = ArrayList<Long>().apply { add(initialId) }

    override fun createFragment(position: Int): Fragment {
        val letterId = itemIds[position]
        // The pending values go only to the first fragment built for the initial letter
        return if (letterId == initialId && pendingFirstArg != 0L) {
            val first = pendingFirstArg
            val second = pendingSecondArg
            pendingFirstArg = 0
            pendingSecondArg = 0L
            LetterDetailFragment.newInstance(letterId, first, second)
        } else {
            LetterDetailFragment.newInstance(letterId, 0, 0)
        }
    }

    override fun getItemCount(): Int = itemIds.size

    override fun getItemId(position: Int): Long = itemIds[position]

    /**
     * Linear search over the id list.
     */
    override fun containsItem(itemId: Long): Boolean = itemIds.contains(itemId)

}
