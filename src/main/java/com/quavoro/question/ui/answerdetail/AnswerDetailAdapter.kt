/*
 * Feeds a ViewPager2 with one AnswerDetailFragment per answer id, in insertion order. The ids also
 * serve as stable item ids, so getItemId and containsItem must agree for saved fragments to be
 * matched and restored.
 */
package com.quavoro.question.ui.answerdetail

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.quavoro.question.ui.answerdetail.fragment.AnswerDetailFragment

class AnswerDetailAdapter(
    activity: FragmentActivity,
    private val fromPage:String,
) : FragmentStateAdapter(activity) {
    private val answerIds = ArrayList<Long>()

    fun addAnswerIds(list: ArrayList<Long>){
        // Appends the ids without removing duplicates, then redraws every page.
        answerIds.addAll(list)
        notifyDataSetChanged()
    }
    override fun containsItem(itemId: Long) : Boolean {
        return answerIds.contains(itemId)
    }

    override fun getItemCount(): Int {
        return answerIds.size
    }

    override fun getItemId(position: Int): Long {
        return answerIds[position]
    }
    override fun createFragment(position: Int): Fragment {
        val id =answerIds[position]
        val fragment = AnswerDetailFragment()
        val bundle = Bundle()
        // The source page and the answer id are passed to the fragment under these argument keys.
        bundle.putString("key_answer_from", fromPage)
        bundle.putLong("id", id)
        fragment.arguments = bundle
        return fragment
    }
}
