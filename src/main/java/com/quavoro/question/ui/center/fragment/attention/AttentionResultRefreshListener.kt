/*
 * Reacts to two outside triggers: a fragment result sets both tab labels from the bundle's counts
 * and can switch to the question tab, while a swipe refresh resets paging and reloads from the
 * first page.
 */
package com.quavoro.question.ui.center.fragment.attention

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter4.loadState.LoadState

class AttentionResultRefreshListener(private val f: AttentionFragment) :
    FragmentResultListener, SwipeRefreshLayout.OnRefreshListener {

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        val topicCount = bundle.getInt("key_focus_num_result")
        val questionCount = bundle.getInt("key_focus_question_num_result")
        f.binding.moreTextView.text = "话题 $topicCount"
        f.binding.findMoreTextView.text = "问题 $questionCount"
        val skipTopic = bundle.getBoolean("key_skip_topic_page")
        // Switches only when the bundle asks and the question tab is not already selected.
        if (skipTopic && !f.binding.findMoreTextView.isSelected) {
            f.showSkeleton(false)
            f.switchTab()
        }
    }

    override fun onRefresh() {
        with(f.viewModel) {
            loadState.value = LoadState.None
            // A null cursor makes getList load the first page and replace the list.
            cursor = null
            getList()
        }
    }

}
