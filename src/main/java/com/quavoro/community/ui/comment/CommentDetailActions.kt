/*
 * Routes the comment detail screen's callbacks through a single function type: the `kind` given to
 * the constructor picks a branch, and the argument is cast to whatever that branch expects. The
 * reply branches (0 and 1) read `replyCache`, which `CommentSubmitAction` fills before the
 * sensitive-word check runs. Other branches keep the head adapter's item and the reply adapter's
 * items in step with like, reply-count, report and delete results, editing the models in place.
 * Some branches end the activity, either with or without a result intent.
 */
package com.quavoro.community.ui.comment

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.view.View
import android.view.WindowInsets
import androidx.activity.OnBackPressedCallback
import com.chad.library.adapter4.loadState.LoadState
import com.quavoro.baselibrary.dialog.TipsCommonDialog
import com.quavoro.community.R
import com.quavoro.community.databinding.CommunityActivityCommentDetailBinding
import com.quavoro.community.model.request.ReportRequest
import com.quavoro.community.model.response.CommentDetailModel
import com.quavoro.community.model.response.ReplyModel
import com.quavoro.community.ui.dialog.PostDetailOptionDialog
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.core.showToast

/**
 * A `kind` outside 0 to 13 falls through to the comment-delete branch. An argument of the wrong
 * type throws `ClassCastException` at the cast that opens each branch.
 */
class CommentDetailActions(private val activity: CommentDetailActivity, private val kind: Int) :
    (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> run {
                p1 as View
                // Both `!!` need `replyCache` to have been set by an earlier submit. Without it
                // this throws `NullPointerException` instead of reopening the dialog.
                activity.showReplyDialog(activity.replyCache!!.replyModel, activity.replyCache!!.request)
                Unit
            }

            1 -> run {
                p1 as Boolean
                // If no reply is cached, a Boolean of either value does nothing.
                activity.replyCache?.let { cache ->
                    if (p1) {
                        // Here the request is sent as is. `CommentSubmitAction` always stores a
                        // non-null request, so the `!!` holds after a submit.
                        activity.getCommentViewModel().reply(cache.request!!)
                    } else {
                        val dialog = TipsCommonDialog(activity)
                        dialog.setTitleText("您输入的内容中存在敏感词汇")
                        // "Return to edit" reuses a kind-0 instance to reopen the reply dialog.
                        // The primary button sends the same cached request through
                        // `CommentReplyReportAction`.
                        dialog.setCancelButton("返回修改", CommentDetailActions(activity, 0))
                        dialog.setPrimaryButton(
                            "确认发布",
                            listener = CommentReplyReportAction(activity, cache)
                        )
                        dialog.show()
                    }
                }
                Unit
            }

            2 -> run {//onBackPressedCallBack
                p1 as OnBackPressedCallback
                // The callback is disabled before finishing, so it no longer intercepts back
                // events. The head item goes back to the caller, including any counts or flags
                // changed on this screen.
                p1.isEnabled = false
                val intent = Intent()
                intent.putExtra(
                    "key_result_comment",
                    activity.getHeadAdapter().item
                )

                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            }

            3 -> run {
                p1 as Pair<*, *>
                // The pair's contents are never read; only its type is checked.
                activity.showToast("回复成功")
                activity.getHeadAdapter().OooOo(
                    activity.getHeadAdapter().item?.apply {
                        // `apply` bumps the count on the existing object and passes that same
                        // object back. If there is no item, null is passed.
                        repliesNum++
                    }
                )
                activity.reloadReplies()
                Unit
            }

            4 -> run {
                p1 as View
                // This goes through back dispatch rather than `finish()`, so an enabled
                // `OnBackPressedCallback` gets the event first.
                activity.onBackPressed()
            }

            5 -> run {
                p1 as View
                // This uses the detail held by the view model, not the head adapter's item.
                // Nothing happens until that detail has loaded.
                val model = activity.getCommentViewModel().getCommentDetail().value
                model?.let {
                    val location = Rect()
                    activity.rightDetailOpBtn.getGlobalVisibleRect(location)
                    // The button's bottom edge is in window-global coordinates, which still
                    // include the status bar.
                    val offsetY = location.bottom


                    val statusBarHeight: Int
                    // From API 30 the status-bar inset comes from window metrics. Older versions
                    // read the system dimension and use 0 if it is missing.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        statusBarHeight = activity.windowManager.currentWindowMetrics
                            .windowInsets.getInsets(WindowInsets.Type.statusBars()).top
                    } else {
                        val resourceId: Int =
                            activity.resources.getIdentifier("status_bar_height", "dimen", "android")
                        statusBarHeight = if (resourceId > 0) {
                            activity.resources.getDimensionPixelSize(resourceId)
                        } else {
                            0
                        }
                    }


                    // Y offset = button bottom − status bar + 10dp. For example, bottom 300px,
                    // status bar 80px and density 3 give 300 − 80 + 30 = 250px. X is a fixed 25dp.
                    val dialog = PostDetailOptionDialog(
                        activity,
                        offset = intArrayOf(25.dpToPx(activity), offsetY - statusBarHeight + 10.dpToPx(activity))
                    )
                    val reportStr = if (it.isReport) "已举报" else "举报"
                    dialog.binding.optionFour.text = reportStr
                    val isOwner = it.owner
                    // Owners get the second option and non-owners the third. The first and fourth
                    // are hidden, and `optionThree`'s view is then set visible directly.
                    dialog.setThirdOptionVisible(!isOwner)
                    dialog.setFirstOptionVisible(false)
                    dialog.setFourthOptionVisible(false)
                    dialog.setSecondOptionVisible(isOwner)
                    dialog.binding.optionThree.visibility = View.VISIBLE
                    dialog.callback = ShowOptionDialogCallback(it, activity)
                    dialog.show()
                }
                Unit
            }

            6 -> run {
                p1 as View
                val model = activity.getCommentViewModel().getCommentDetail().value
                model?.let {
                    val isLike = it.isLike
                    val cuuid = it.cuuid
                    // The like state is read from the view model's detail. The visible change
                    // arrives later through kinds 12 and 13.
                    if (isLike) {
                        activity.getCommentViewModel().cancelLike("comment", cuuid)
                    } else {
                        activity.getCommentViewModel().addLike("comment", cuuid)
                    }
                }
                Unit
            }

            7 -> run {
                p1 as View
                activity.showReplyDialog()
                Unit
            }

            8 -> run {//评论数据回调
                p1 as List<ReplyModel>?
                val binding = activity.getBinding<CommunityActivityCommentDetailBinding>()
                // The refresh indicator is stopped for every result, including empty ones.
                binding.refreshContainer.refreshLayout.isRefreshing = false
                if (activity.getCommentViewModel().getPageInfo().isRefresh()) {
                    // An empty or null first page marks loading as finished and shows the empty
                    // state. The early return also skips `nextPage()`.
                    if (p1.isNullOrEmpty()) {
                        activity.adapterHelperLazy.value.OooO0Oo(LoadState.NotLoading(true))
                        binding.refreshContainer.stateLayout.showEmptyState()
                        return Unit
                    }
                    binding.refreshContainer.stateLayout.showContent()
                    // `submitList` replaces the whole list on refresh.
                    activity.getReplyAdapter().submitList(p1)
                } else {
                    // Later pages must be non-null; an empty list appends nothing.
                    activity.getReplyAdapter().addAll(p1!!)
                }
                // An empty page signals the end of data, so load-more stops.
                activity.adapterHelperLazy.value.OooO0Oo(LoadState.NotLoading(p1.isNullOrEmpty()))
                activity.getCommentViewModel().getPageInfo().nextPage()
                Unit
            }

            9 -> run {
                val model = p1 as CommentDetailModel?
                if (model == null) {
                    activity.finish()
                } else {
                    activity.getHeadAdapter().OooOo(model)
                    val binding = activity.getBinding<CommunityActivityCommentDetailBinding>()
                    binding.button.setImageResource(if (model.isLike) R.drawable.community_ic_like_mine else R.drawable.community_ic_like)
                }
            }

            10 -> run {//评论举报成功
                val report = p1 as ReportRequest
                val cuuid = activity.getCommentUuid()
                val targetUuid = report.targetUuid
                // A uuid that differs from the comment's uuid is treated as a reply. A reply not
                // in the loaded list is left alone, but the toast still shows.
                if (targetUuid != cuuid) {
                    val list = activity.getReplyAdapter().items
                    val model = list.find { it.ruuid == targetUuid }
                    model?.let {
                        it.isReport = true
                        activity.getReplyAdapter()
                            .notifyItemChanged(activity.getReplyAdapter().items.indexOf(it), true)
                    }
                } else {
                    // The head item's flag is changed in place without notifying the adapter.
                    activity.getHeadAdapter().item?.isReport = true
                }
                activity.showToast("举报成功")
                Unit
            }

            11 -> run {
                p1 as Pair<*, *>
                // This expects a pair of (type, uuid) strings.
                val type = p1.first as String
                val uuid = p1.second as String
                activity.showToast("删除成功")
                if (type == "reply") { //删除评论
                    activity.getHeadAdapter().OooOo(
                        activity.getHeadAdapter().item?.apply {
                            // One fewer reply shown in the header; for example, `repliesNum` 5
                            // becomes 4.
                            repliesNum -= 1
                        }
                    )
                    val model = activity.getReplyAdapter().items.find {
                        it.ruuid == uuid
                    }
                    model?.let {
                        activity.getReplyAdapter().remove(it)
                    }
                } else if (type == "comment") {
                    // Deleting the comment itself returns its uuid to the caller and closes the
                    // screen.
                    val intent = Intent()
                    intent.putExtra(
                        "key_result_delete_id",
                        activity.getCommentUuid()
                    )

                    activity.setResult(Activity.RESULT_OK, intent)
                    activity.finish()
                }
                Unit
            }

            12 -> run {
                p1 as String
                val cuuid = activity.getCommentUuid()
                val targetUuid = p1
                // A liked reply gets the like flag set and its count raised, for example
                // `likesNum` 3 becomes 4, then only its row is rebound.
                if (targetUuid != cuuid) {//回复
                    val model = activity.getReplyAdapter().items.find { it.ruuid == targetUuid }
                    model?.let {
                        it.isLike = true
                        it.likesNum = it.likesNum + 1
                        activity.getReplyAdapter()
                            .notifyItemChanged(activity.getReplyAdapter().items.indexOf(it), true)
                    }
                } else {
                    // For the comment itself, the bottom like button and the header item are both
                    // updated.
                    activity.getBinding<CommunityActivityCommentDetailBinding>().button.setImageResource(R.drawable.community_ic_like_mine)
                    activity.getHeadAdapter().OooOo0o(
                        activity.getHeadAdapter().item?.apply {
                            isLike = true
                            likesNum = likesNum + 1
                        }
                    )
                }
                Unit
            }

            13 -> run {
                p1 as String
                val cuuid = activity.getCommentUuid()
                val targetUuid = p1
                // Mirrors kind 12: the reply or the comment loses its like flag and its count
                // drops by one.
                if (targetUuid != cuuid) {//回复
                    val model = activity.getReplyAdapter().items.find { it.ruuid == targetUuid }
                    model?.let {
                        it.isLike = false
                        it.likesNum = it.likesNum - 1
                        activity.getReplyAdapter()
                            .notifyItemChanged(activity.getReplyAdapter().items.indexOf(it), true)
                    }
                } else {
                    activity.getBinding<CommunityActivityCommentDetailBinding>().button.setImageResource(R.drawable.community_ic_like)
                    activity.getHeadAdapter().OooOo0o(
                        activity.getHeadAdapter().item?.apply {
                            isLike = false
                            likesNum = likesNum - 1
                        }
                    )
                }
                Unit
            }

            else -> run {
                p1 as View
                // This deletes the whole comment. The result comes back through kind 11 with type
                // "comment".
                activity.getCommentViewModel().delete("comment", activity.getCommentUuid())
                Unit
            }
        }
    }
}
