/*
 * Applies results from the comment detail screen to CommentDetailFragment, with kind choosing how
 * the value is read. Kind 0 takes a loaded page: it picks the empty or content state, submits the
 * items, scrolls to and highlights a pending commentId, and then updates the load-more footer.
 * Kind 1 scrolls to the top, and kind 2 forwards a state code. Any other kind inflates a layout
 * into a given ViewGroup.
 */
package com.quavoro.question.ui.answerdetail.comment.thrid

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.paging.LoadState
import com.quavoro.baselibrary.utils.load.ListAdapterLoadMoreController
import com.quavoro.question.databinding.QaFragmentCommentDetailBinding

class CommentDetailResultHandler(private val fragment: CommentDetailFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // A null result changes nothing, not even the load-more controller.
                val info = value as CommentDetailVM.LoadedDataInfo?
                if (info != null) {
                    val list = info.items
                    if (list.isEmpty()) {
                        fragment.showState(5)
                    } else {
                        fragment.showState(0)
                        fragment.binding.sflDetail.showContent()
                        // The callback runs only after the adapter has committed the new list, so
                        // the indexes found below match what the RecyclerView shows.
                        fragment.adapter.submitList(list) {
                            var commentId = fragment.commentId
                            // A commentId of 0 means no comment is waiting to be revealed.
                            if (commentId != 0L) {
                                // Positions come from footerLazy's current list, not from
                                // fragment.adapter, so the scroll index is measured in that
                                // adapter.
                                for ((index, item) in fragment.footerLazy.value.getCurrentList().withIndex()) {
                                    if (item.id == commentId) {
                                        // The id is cleared in both the local and the fragment
                                        // before scrolling, so later pages scroll and highlight
                                        // only once.
                                        commentId = 0L
                                        fragment.commentId = commentId
                                        val binding = fragment.getBinding()
                                        // Posting waits for the RecyclerView to lay out the new
                                        // items before the scroll and the payload update.
                                        binding.rcvDetail.post {
                                            binding.rcvDetail.smoothScrollToPosition(index)
                                            // The string payload lets the item rebind only its
                                            // highlight instead of fully rebinding.
                                            fragment.footerLazy.value.notifyItemChanged(index, "payloads_height_light")
                                        }
                                        break
                        }
                    }
                }
                // This runs only for non-empty lists, inside the commit callback. Clearing
                // isLoading lets the controller ask for the next page, and isEnd decides whether
                // the footer reports the end of pagination.
                val controller = fragment.adapterController.value as ListAdapterLoadMoreController
                val endReached = info.isEnd
                controller.isLoading = false
                controller.loadStateAdapter.loadState = LoadState.NotLoading(endReached)
                        }
                    }
                }
            }
            1 -> {
                val scroll = value as Boolean?
                if (scroll == true) {
                    fragment.binding.rcvDetail.post {
                        fragment.binding.rcvDetail.smoothScrollToPosition(0)
                    }
                }
            }
            2 -> {
                val state = value as Int?
                if (state != null) {
                    fragment.showState(state)
                }
            }
            else -> {
                // Inflates the state view into the given container
                val group = value as ViewGroup
                // The view is inflated with attachToRoot false and then added by hand, so the
                // group's layout params still apply.
                val view = fragment.layoutInflater.inflate(2131559204, group, false)
                group.addView(view)
                if (view == null) {
                    throw NullPointerException("rootView")
                }
                view as ConstraintLayout
            }
        }
    }
}
