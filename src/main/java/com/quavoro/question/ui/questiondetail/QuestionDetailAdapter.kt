/*
 * Supplies a ViewPager2 with one QuestionDetailFragment per title, all for the same question; page
 * 0 gets the "recommend" key and every later page gets "new".
 */
package com.quavoro.question.ui.questiondetail

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.quavoro.question.ui.questiondetail.fragment.QuestionDetailFragment

class QuestionDetailAdapter(
    activity: QuestionDetailActivity,
    val titleList: List<String>,
    val questionId: Long,
) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = titleList.size

    override fun createFragment(position: Int): Fragment =
        if (position == 0) QuestionDetailFragment.newInstance(questionId, "recommend")
        else QuestionDetailFragment.newInstance(questionId, "new")
}
