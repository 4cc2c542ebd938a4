/*
 * Builds one PositionsInTOFragment per tab for the activity's ViewPager2. It reads the activity's
 * tab titles and view model lists when each fragment is created, so showPositions must set the
 * titles first. itemCount is the number of titles that showPositions passes in.
 */
package com.quavoro.message.ui.todayopportunity

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.quavoro.message.ui.todayopportunity.fragment.PositionsInTOFragment

class TopicFragmentPagerAdapter(
    private val activity: TodayOpportunityActivity,
    private val itemCount: Int,
) : FragmentStateAdapter(activity) {

    override fun createFragment(position: Int): Fragment {
        // The page order follows the tab order: internship first or campus first
        val isHomework = activity.tabAdapter.titles.firstOrNull() == "实习"
        return when (position) {
            0 -> {
                if (isHomework) {
                    PositionsInTOFragment.newInstance(
                        activity.viewModel.internItems
                    )
                } else {
                    PositionsInTOFragment.newInstance(
                        activity.viewModel.opportunityItems
                    )
                }
            }

            1 -> {
                if (isHomework) {
                    PositionsInTOFragment.newInstance(
                        activity.viewModel.opportunityItems
                    )
                } else {
                    PositionsInTOFragment.newInstance(
                        activity.viewModel.internItems
                    )
                }
            }

            else -> {
                // Reached only if itemCount is larger than 2, because there are only two lists.
                throw IllegalStateException("position out of bounds")
            }
        }
    }

    override fun getItemCount(): Int {
        return itemCount
    }
}
