/*
 * Adapts TopicDetailModel emissions to the similar-topics grid of TopDetailSimilarFragment, and
 * also serves as the click callback of the SimilarAdapter it creates. A mode-0 instance builds a
 * two-column GridLayoutManager, a decoration and an adapter, then hands the similar list to the
 * adapter. The mode-1 instance it installs receives a clicked Similar and starts TopicActivity
 * with its id.
 */
package com.quavoro.question.ui.topic.detail

import androidx.recyclerview.widget.GridLayoutManager
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.question.model.TopicDetailModel
import com.quavoro.question.ui.topic.TopicActivity
import com.quavoro.question.ui.topic.detail.adapter.SimilarAdapter

// Mode 0 binds the topic detail, any other mode opens the clicked similar topic.
class TopDetailSimilarHandler(private val fragment: TopDetailSimilarFragment, private val mode: Int) : (Any?) -> Unit {

    override fun invoke(it: Any?) {
        when (mode) {
            0 -> {
                val similar = (it as TopicDetailModel?)?.similar
                // A null model, or a null or empty list, returns without touching the
                // RecyclerView, so whatever it showed before stays.
                if (!similar.isNullOrEmpty()) {
                    val similarAdapter = SimilarAdapter().apply {
                        onItemClick = TopDetailSimilarHandler(fragment, 1)
                    }
                    // Two columns.
                    val columnNumber = 2
                    fragment.binding.rcvAiBrush.layoutManager =
                        GridLayoutManager(fragment.requireContext(), columnNumber)
                    fragment.binding.rcvAiBrush.addItemDecoration(
                        SimilarAdapter.RvDecoration(columnNumber, fragment.dpToPx(10))
                    )
                    fragment.binding.rcvAiBrush.adapter = similarAdapter
                    similarAdapter.setItems(similar)
                }
            }

            else -> {
                // Throws ClassCastException if the clicked item is not a Similar.
                val similar = it as TopicDetailModel.Similar
                TopicActivity.start(fragment.requireContext(), similar.id)
            }
        }
    }
}
