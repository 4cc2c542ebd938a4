/*
 * Builds one PositionRankFragment page for each rank entry and hands that entry to the fragment as
 * a Parcelable argument under "key_data".
 */
package com.quavoro.job.ui.wiki

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.quavoro.job.model.PageRankPositionResponse

/**岗位排行页的适配器 */
internal class Viewpager2Adapter (activity: FragmentActivity, val rankList: List<PageRankPositionResponse>) :
    FragmentStateAdapter(activity) {
    override fun getItemCount(): Int = rankList.size
    override fun createFragment(position: Int): Fragment {
        return PositionRankFragment().apply {
            arguments = Bundle().apply {
                // The data goes into the arguments so a FragmentStateAdapter can restore the page
                // with its data; an out-of-range position stores null, which the fragment has to
                // accept.
                putParcelable("key_data", rankList.getOrNull(position))
            }
        }
    }
}
