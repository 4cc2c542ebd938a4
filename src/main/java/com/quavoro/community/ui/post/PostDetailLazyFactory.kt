/*
 * Creates the activity's lazily built members by index: the post id from the intent, the image
 * viewer, the comment and header adapters and, by default, the adapter helper that drives comment
 * paging. Each instance yields one value for its index, and the caller casts the Any result.
 */
package com.quavoro.community.ui.post

import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.github.ielse.imagewatcher.ImageWatcherHelper
import com.quavoro.community.util.ImageLoader
import com.xiaojinzi.component.support.ParameterSupport

class PostDetailLazyFactory(
    val activity: PostDetailActivity,
    val index: Int,
) : () -> Any {
    override fun invoke(): Any {
        return when (index) {
            0 -> {
                // A missing id extra gives an empty string rather than null.
                ParameterSupport.getString(activity.intent, "id") ?: ""
            }

            1 -> {
                ImageWatcherHelper(activity).apply {
                    loader = ImageLoader()
                }
            }

            2 -> {
                // Tapping a comment row opens the reply dialog for that comment with no request.
                CommentAdapter { _, _, item, _ ->
                    activity.showReplyDialog(item, null)
                }
            }

            3 -> {
                // Every header click goes to event case 7, whatever the view type or position.
                HeadAdapter(activity.imageWatcherHelper) { viewType, view, item, pos ->
                    PostDetailEventHandler(activity, 7).invoke(view)
                }
            }

            else -> QuickAdapterHelper.Builder(activity.commentAdapter)
                .setTrailingLoadStateAdapter(
                    object : TrailingLoadStateAdapter.OnTrailingListener {
                        // Reaching the end and retrying after a failure both fetch comments the
                        // same way.
                        override fun onLoad() {
                            activity.viewModel.getCommentList(activity.postUuid)
                        }

                        override fun onFailRetry() {
                            activity.viewModel.getCommentList(activity.postUuid)
                        }
                    }
                )
                .build()
        }
    }
}
