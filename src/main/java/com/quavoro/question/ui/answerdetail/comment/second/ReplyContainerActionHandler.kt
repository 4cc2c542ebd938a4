/*
 * Dispatches observer values and callbacks for ReplyContainerFragment, with caseIndex choosing one
 * of eleven behaviours at construction. Most cases cast p1 to the type they expect and ignore
 * null, then update the fragment's state layout, header adapter, reply list adapter or load-more
 * controller. Header updates assign adapter.commentModel and then notify row 0, some with a
 * payload string. Cases 3 and 4, and a true value in the else branch, post fragment results to the
 * parent fragment manager instead of changing views.
 */
package com.quavoro.question.ui.answerdetail.comment.second

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.viewbinding.ViewBindings
import com.quavoro.question.model.CommentModel
import com.quavoro.question.model.ReplyInfo
import com.quavoro.question.ui.answerdetail.fragment.adapter.truncate
import com.quavoro.question.utils.adjustNumberText
import com.quavoro.skeleton.view.SkeletonContainerLayout

class ReplyContainerActionHandler(
    private val fragment: ReplyContainerFragment,
    private val caseIndex: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> {
                // Only state codes 1 and 8 change the layout, showing the error or the loading
                // state; null and every other code leave it as it is.
                val state = p1 as Int?
                if (state != null) {
                    when (state) {
                        1 -> {
                            fragment.binding.sfl.showErrorState()
                        }
                        8 -> {
                            fragment.binding.sfl.showLoadingState()
                        }
                        else -> {}
                    }
                }
            }
            1 -> {
                val success = p1 as Boolean?
                if (success != null) {
                    val adapter = fragment.headerAdapter
                    val model = adapter.commentModel
                    if (model != null) {
                        var praiseNum = model.praiseNum
                        val isPraise = model.isPraise
                        // Example: with isPraise false and success true, praiseNum goes through
                        // adjustNumberText(false, true) and the copy gets isPraise true. On
                        // failure the copy keeps both values, but the header row is still rebound
                        // with the like payload.
                        if (success) {
                            praiseNum = praiseNum.adjustNumberText(isPraise, !isPraise)
                        }
                        val newPraise = if (success) !isPraise else isPraise
                        adapter.commentModel = model.copy(isPraise = newPraise, praiseNum = praiseNum)
                        adapter.notifyItemChanged(0, "payload_like_chang")
                    }
                }
            }
            2 -> {
                val position = p1 as Int?
                if (position != null) {
                    // Negative positions are dropped. A valid position goes to
                    // DispatchRunnable.Action with code 24, which is posted to rcv so it runs
                    // after the work already queued on the UI thread.
                    if (position >= 0) {
                        fragment.binding.rcv.post(DispatchRunnable.Action(24, fragment, position))
                    }
                }
            }
            3 -> {
                // Asks the parent to show item 0 through the key_request_set_page result.
                fragment.parentFragmentManager.setFragmentResult(
                    "key_request_set_page",
                    bundleOf("currentItem" to 0)
                )
            }
            4 -> {
                // Asks the parent to close its dialog through the key_close_dialog result.
                fragment.parentFragmentManager.setFragmentResult(
                    "key_close_dialog",
                    bundleOf("key_close_dialog_value" to true)
                )
            }
            5 -> {
                // This case ignores p1 and reads viewModel.error instead, casting it to
                // CommentModel. The nickName passes through truncate(9, …) before it reaches the
                // dialog.
                val data = fragment.viewModel.error.value as CommentModel?
                if (data != null) {
                    fragment.showCompleteUserNameDialog(
                        data.id,
                        truncate(9, data.nickName)
                    )
                }
            }
            6 -> {
                // Inflates the skeleton layout into contentView and adds it before checking for
                // its two required children.
                val contentView = p1 as ViewGroup
                val view = fragment.layoutInflater.inflate(2131559215, contentView, false)
                contentView.addView(view)
                // The skeleton header must contain both of its required views
                var missingId = 2131363993
                // missingId is reassigned before the second lookup, so the exception names
                // whichever view was absent. If the first view is missing, the second is never
                // looked up.
                if (ViewBindings.findChildViewById<SkeletonContainerLayout>(view, missingId) != null) {
                    missingId = 2131365119
                    if (ViewBindings.findChildViewById<View>(view, missingId) != null) {
                        view as ConstraintLayout
                        return
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
            7 -> {
                val total = p1 as Int?
                val adapter = fragment.headerAdapter
                // Unlike the other cases, a null total is not skipped here, and the !! throws
                // NullPointerException.
                val tt = total!!
                val model = adapter.commentModel
                if (model != null) {
                    val replyInfo = model.replyInfo
                    // The model's replyInfo is replaced in place. When it is missing, a new
                    // ReplyInfo with an empty list is created so the total has somewhere to live.
                    if (replyInfo == null) {
                        model.replyInfo = ReplyInfo(ArrayList(), null, tt)
                    } else {
                        model.replyInfo = replyInfo.copy(total = tt)
                    }
                    adapter.notifyItemChanged(0, "payload_reply_total")
                }
                // A total of 0 hides the comment bar and removes the load-more footer from
                // concatAdapter. Any other total shows the bar and adds the footer. The contains
                // checks stop the footer from being added twice or removed when it is absent.
                fragment.binding.comment.root.isVisible = tt != 0
                // Reading the lazy value creates the load-more controller on first use.
                val controller = fragment.loadMoreControllerLazy.value
                val isAdded = tt != 0
                // 更新加载更多状态
                val loadMoreAdapter = controller.loadMoreAdapter
                val currentAdapters = controller.concatAdapter
                if (!isAdded) {
                    if (currentAdapters.adapters.contains(loadMoreAdapter)) {
                        currentAdapters.removeAdapter(loadMoreAdapter)
                    }
                } else {
                    if (!currentAdapters.adapters.contains(loadMoreAdapter)) {
                        currentAdapters.addAdapter(loadMoreAdapter)
                    }
                }
            }
            8 -> {
                val data = p1 as CommentModel?
                if (data != null) {
                    fragment.binding.sfl.showContent()
                    fragment.binding.comment.root.isVisible = true
                    val adapter = fragment.headerAdapter
                    // When the header adapter has no items, the model is announced as an insert at
                    // 0. Otherwise it replaces the current one as a full change at 0, with no
                    // payload.
                    if (adapter.itemCount == 0) {
                        adapter.commentModel = data
                        adapter.notifyItemInserted(0)
                    } else {
                        adapter.commentModel = data
                        adapter.notifyItemChanged(0)
                    }
                    // 更新输入框hint
                    fragment.binding.comment.textView.hint = "\u56de\u590d " + truncate(9, data.nickName)
                }
            }
            9 -> {
                val replyInfo = p1 as ReplyViewModel.LoadedReplyInfo?
                if (replyInfo != null) {
                    // ReplyScrollRunnable is the commit callback of submitList, so it runs once
                    // the new list is applied. After that the loading flag is cleared, and hasMore
                    // is passed to LoadState.NotLoading for the footer.
                    fragment.replyListAdapter.submitList(replyInfo.replyList, ReplyScrollRunnable(fragment))
                    val loadMoreController = fragment.loadMoreControllerLazy.value
                    loadMoreController.isLoading = false
                    loadMoreController.loadMoreAdapter.notifyLoadStateChange(LoadState.NotLoading(replyInfo.hasMore))
                }
            }
            else -> {
                // Any index above 9 ends up here. A true value requests item 0 just as case 3
                // does, while false or null does nothing.
                val needRefresh = p1 as Boolean?
                if (needRefresh != null) {
                    if (needRefresh) {
                        fragment.parentFragmentManager.setFragmentResult(
                            "key_request_set_page",
                            bundleOf("currentItem" to 0)
                        )
                    }
                }
            }
        }
    }
}
