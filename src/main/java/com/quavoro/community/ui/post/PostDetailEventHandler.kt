/*
 * Handles post-detail screen events by a fixed index: each instance is bound to one activity and
 * one case number, and invoke casts its argument to whatever that case expects (Boolean, Pair,
 * list, model, id string, View or text). Cases can chain, as the sensitive-word dialog buttons
 * build new handlers with indexes 2 and 3, which then read the activity's commentCache. Many cases
 * mutate the header item or a comment row in place, then reassign the item or notify the adapter
 * so the row is rebound. The activity's commentCache must be set before cases 0, 2 and 3 run.
 */
package com.quavoro.community.ui.post

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.view.View
import android.view.WindowInsets

import com.chad.library.adapter4.loadState.LoadState
import com.quavoro.baselibrary.dialog.TipsCommonDialog
import com.quavoro.community.model.request.ReportRequest
import com.quavoro.community.model.response.CommentModel
import com.quavoro.community.model.response.PostDetailModel
import com.quavoro.community.ui.dialog.PostDetailOptionDialog
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.core.showToast

class PostDetailEventHandler(
    val activity: PostDetailActivity,
    val index: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (index) {
            0 -> {
                // false means the content check flagged sensitive words, so the user picks between
                // sending anyway (case 2) and reopening the reply dialog to edit (case 3); true
                // sends the cached request directly, the same as case 2.
                if ((value as Boolean) == false) {
                    TipsCommonDialog(activity).apply {
                        setTitleText("您输入的内容中存在敏感词汇")
                        val listener: (TipsCommonDialog) -> Unit = {
                            PostDetailEventHandler(activity, 2).invoke(it)
                        }
                        // The cancel-side button is the one that publishes, and the primary button
                        // goes back to editing.
                        setCancelButton("确认发布", listener)
                        val main: (TipsCommonDialog) -> Unit = {
                            PostDetailEventHandler(activity, 3).invoke(it)
                        }
                        setPrimaryButton("返回修改", listener = main)
                    }.show()
                } else {
                    // commentCache and its request are force-unwrapped, so a null in either throws
                    // NullPointerException.
                    val pair = activity.commentCache!!
                    activity.viewModel.reply(pair.request!!)
                }
            }

            1 -> {
                // value is an unchecked cast to Pair<String, String>; the first element is the id
                // passed to getComment and the second chooses the branch.
                val (name, role) = value as Pair<String, String>
                when {
                    // A reply to the post itself restarts paging: the page goes back to 1 and the
                    // trailing load state clears before the comment list is fetched again.
                    role == "post" -> {
                        activity.showToast("评论成功")
                        activity.viewModel.pageInfo.page = 1
                        activity.adapterHelper.trailingLoadState = LoadState.None
                        activity.viewModel.getCommentList(activity.postUuid)
                        // The same object is mutated and assigned back to item; if the header has
                        // no item, it stays null and nothing is counted.
                        activity.headAdapter.item =
                            activity.headAdapter.item?.apply {
                                commentsNum++
                            }
                    }

                    else -> {
                        activity.showToast("回复成功")
                        // A reply to a comment refetches only that comment by its id, not the
                        // whole list.
                        activity.viewModel.getComment(activity.postUuid, name)
                    }
                }
            }

            2 -> {
                val pair = activity.commentCache!!
                activity.viewModel.reply(pair.request!!)
            }

            3 -> {
                val pair = activity.commentCache!!
                // Reopens the reply dialog with the cached comment and request so the user can
                // edit the text.
                activity.showReplyDialog(
                    pair.comment,
                    pair.request,
                )
            }

            4 -> {
                activity.headAdapter.item =
                    activity.headAdapter.item?.apply {
                        isCollect = true
                    }
                activity.showToast("已收藏")
            }

            5 -> {
                activity.headAdapter.item =
                    activity.headAdapter.item?.apply {
                        isCollect = false
                    }
                activity.showToast("取消成功")
            }

            6 -> {
                // Picks cancel or add from the header's current isLike; with no header item
                // nothing is sent, but the analytics event below is still recorded.
                activity.headAdapter.item?.let {
                    if (it.isLike) {
                        activity.viewModel.cancelLike("post", activity.postUuid)
                    } else {
                        activity.viewModel.addLike("post", activity.postUuid)
                    }
                }

                DAHelper.addEvent("dtxq", "bbs", "sxs_1000101")
            }

            7 -> {
                // Passes no comment and no request, unlike case 3 and the comment-row click.
                activity.showReplyDialog(null, null)
                DAHelper.addEvent("dtxq", "bbs", "sxs_1000107")
            }

            8 -> {
                // type "comment" removes the first row whose cuuid equals tag and lowers the
                // header count; any other type closes the screen and returns the post id under
                // key_result_post_id with RESULT_OK.
                val (type, tag) = value as Pair<String, String>
                when {
                    type == "comment" -> {
                        activity.commentAdapter.items.find {
                            it.cuuid == tag
                        }?.let {
                            activity.commentAdapter.remove(it)
                        }
                        activity.headAdapter.item =
                            activity.headAdapter.item?.apply {
                                commentsNum--
                            }
                    }

                    else -> {
                        val intent = Intent()
                        intent.putExtra("key_result_post_id", activity.postUuid)
                        activity.setResult(Activity.RESULT_OK, intent)
                        activity.finish()
                    }
                }

                // The toast shows in both branches, after finish() in the post branch.
                activity.showToast("删除成功")
            }

            9 -> {
                val data = value as List<CommentModel>?
                activity.binding.refreshContainer.refreshLayout.isRefreshing = false
                // On the first page, a null or empty result clears the trailing state and returns
                // early, so nextPage is not called and the current list stays; a non-empty first
                // page replaces the whole list through submitList.
                if (activity.viewModel.pageInfo.isFirstPage()) {
                    if (data.isNullOrEmpty()) {
                        activity.adapterHelper.trailingLoadState = LoadState.None
                        return
                    } else {
                        activity.commentAdapter.submitList(data)
                    }
                } else {
                    // Later pages append, and a null result appends nothing.
                    activity.commentAdapter.addAll(data ?: emptyList<CommentModel>())
                }

                // NotLoading(true) marks the end of data when a page comes back empty, for example
                // page 3 with zero items; nextPage is still called in that case.
                activity.adapterHelper.trailingLoadState = LoadState.NotLoading(data.isNullOrEmpty())
                activity.viewModel.pageInfo.nextPage()
            }

            10 -> {
                // A null detail closes the screen; otherwise the header shows the new model.
                val data = value as PostDetailModel?
                if (data == null) {
                    activity.finish()
                } else {
                    activity.headAdapter.item = data
                }
            }

            11 -> {
                val data = value as CommentModel?
                activity.binding.refreshContainer.statePage.showContent()
                // A null result reloads the whole screen; otherwise only repliesNum and follower
                // are copied into the existing row.
                if (data == null) {
                    activity.reload()
                } else {
                    with(activity.commentAdapter) {
                        val comment = items.find {
                            it.cuuid == data.cuuid
                        } ?: return
                        val position = items.indexOf(comment)
                        comment.repliesNum = data.repliesNum
                        comment.follower = data.follower
                        // A non-null payload lets the adapter rebind this row through its payload
                        // path.
                        notifyItemChanged(position, true)
                    }
                }
            }

            12 -> {
                val report = value as ReportRequest
                val id = report.targetUuid
                // A target equal to postUuid marks the post; any other id is looked up among
                // comment rows, and an unknown id changes nothing, though the toast still shows.
                if (id == activity.postUuid) {
                    activity.headAdapter.item =
                        activity.headAdapter.item?.apply {
                            isReport = true
                        }
                } else {
                    activity.commentAdapter.items.run {
                        find { it.cuuid == id }?.let {
                            it.isReport = true
                            activity.commentAdapter.notifyItemChanged(indexOf(it), true)
                        }
                    }
                }
                activity.showToast("举报成功")
            }

            13 -> {
                val id = value as String
                // A like succeeded for this id: the post swaps the bottom button icon and raises
                // likesNum by one, while a comment id updates its row in place; case 17 mirrors
                // this for unliking.
                if (id == activity.postUuid) {
                    activity.binding.imageButton.setImageResource(2131231359)
                    activity.headAdapter.item = (activity.headAdapter.item?.apply {
                            isLike = true
                            likesNum++
                        }
                    )
                } else {
                    activity.commentAdapter.items.run {
                        find { it.cuuid == id }?.let {
                            it.isLike = true
                            it.likesNum++
                            activity.commentAdapter.notifyItemChanged(indexOf(it), true)
                        }
                    }
                }
            }

            14 -> {
                activity.onBackPressed()
            }

            15 -> {
                activity.headAdapter.item?.let {
                    // The popup sits just below the tapped view: its bottom edge in screen
                    // coordinates, minus the status bar height, plus 10dp. For example, bottom
                    // 300px, status bar 80px and 10dp as 30px give yOffset 250; x is a fixed 25dp.
                    val rect = Rect()
                    (value as View).getGlobalVisibleRect(rect)
                    val y = rect.bottom
                    // API 30 and later read the status bar inset from the current window metrics;
                    // older versions read the system dimen and use 0 when it is missing.
                    val statusBarHeight = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        activity.windowManager.currentWindowMetrics
                            .windowInsets.getInsets(WindowInsets.Type.statusBars()).top
                    } else activity.resources.getIdentifier("status_bar_height", "dimen", "android").let {
                        if (it > 0) {
                            activity.resources.getDimensionPixelSize(it)
                        } else {
                            0
                        }
                    }
                    val yOffset = y - statusBarHeight + 10.dpToPx(activity)
                    val xOffset = 25.dpToPx(activity)
                    val dialog = PostDetailOptionDialog(
                        activity,
                        intArrayOf(xOffset, yOffset)
                    )
                    dialog.setFirstOptionVisible(true)
                    // Option labels follow the header state, so the collect and report options
                    // show their current status.
                    val text = if (it.isCollect) "取消收藏" else "收藏"
                    val binding = dialog.binding
                    binding.optionOne.text = text
                    // Own posts can be deleted but not reported
                    dialog.setThirdOptionVisible(!it.owner)
                    val reportText = if (it.isReport) "已举报" else "举报"
                    binding.optionFour.text = reportText
                    dialog.setFourthOptionVisible(true)
                    dialog.setSecondOptionVisible(it.owner)
                    dialog.callback = PostOptionCallback(it, activity)
                    dialog.show()
                }
                // The event is logged even when there is no header item and no popup opens.
                DAHelper.addEvent("dtxq", "bbs", "sxs_1000103")
            }

            16 -> {
                // If the image viewer consumes back, the screen stays open; otherwise the header
                // item, with any in-place changes, is returned under key_result_post with
                // RESULT_OK.
                if (activity.imageWatcherHelper.handleBackPressed()) {
                    return
                }
                val intent = Intent()
                intent.putExtra("key_result_post", activity.headAdapter.item)
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            }

            17 -> {
                val id = value as String
                if (id == activity.postUuid) {
                    activity.binding.imageButton.setImageResource(2131231360)
                    activity.headAdapter.item = (activity.headAdapter.item?.apply {
                            isLike = false
                            likesNum--
                        }
                    )
                } else {
                    activity.commentAdapter.items.run {
                        find { it.cuuid == id }?.let {
                            it.isLike = false
                            it.likesNum--
                            activity.commentAdapter.notifyItemChanged(indexOf(it), true)
                        }
                    }
                }
            }

            18 -> {
                // Deletes the whole post, using type "post" and the screen's uuid.
                activity.viewModel.delete("post", activity.postUuid)
            }

            else -> {
                (value as CharSequence?)?.let {
                    activity.showToast(it.toString())
                }
            }
        }
    }
}
