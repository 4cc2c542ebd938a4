/*
 * Supplies the pages of a ViewPager2, one per title in titleList, each a QuestionListFragment for
 * the same question id.
 */
package com.quavoro.question.ui.questiondetail

import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.quavoro.question.ui.questiondetail.fragment.QuestionListFragment

class QuestionDetailPagerAdapter(
    fragmentActivity: FragmentActivity,
    private val titleList: List<String>,
    private val questionId: Long
) : FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int = titleList.size

    /**
     * Position 0 uses the "recommend" key; position 1 and any later position use "new".
     */
    override fun createFragment(position: Int): QuestionListFragment {
        return when (position) {
            0 -> QuestionListFragment.newInstance("recommend", questionId)
            1 -> QuestionListFragment.newInstance("new", questionId)
            else -> QuestionListFragment.newInstance("new", questionId)
        }
    }
}
