/*
 * Turns results and events from the category screen into UI updates. Each instance is bound to a
 * fragment and a branch number, and invoke casts its untyped argument to the type that branch
 * expects. Branch 0 shows a page of posts and advances viewModel.pageInfo. Branches 1 to 6 find a
 * loaded post by puuid, change its flags in place and refresh that row. Branch 7 handles back, and
 * any other branch shows the argument as a message. An argument of the wrong type for the branch
 * throws ClassCastException.
 */
package com.quavoro.community.ui.category

import com.chad.library.adapter4.loadState.LoadState
import com.quavoro.community.model.request.ReportRequest
import com.quavoro.community.model.response.PostModel

class CategoryFragmentAction(
    private val fragment: CommunityCategoryFragment,
    private val branch: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        with(fragment) {
            when (branch) {
                // 获取社区列表
                0 -> {
                    val itemList = p1 as List<PostModel>?
                    binding.refreshLayout.isRefreshing = false  // 加载数据完成，关闭下拉刷新
                    // On page 1, an empty result shows the empty state, marks loading as finished
                    // and returns before nextPage, so page stays 1. A non-empty first page
                    // replaces the whole list.
                    if (viewModel.pageInfo.isFirstPage()) {
                        if (itemList.isNullOrEmpty()) {
                            adapterHelper.trailingLoadState = LoadState.NotLoading(true)
                            binding.stateLayout.showEmptyState()
                            return@with
                        }
                        binding.stateLayout.showContent()
                        listAdapter.submitList(itemList)
                    } else {
                        listAdapter.addAll(itemList!!)
                    }
                    // Only an empty page ends loading; pageSize is never consulted. For example,
                    // if page 3 returns 20 posts, loading stays open and page becomes 4; if page 4
                    // returns none, the end is marked.
                    adapterHelper.trailingLoadState =
                        LoadState.NotLoading(itemList.isNullOrEmpty())
                    viewModel.pageInfo.nextPage()
                }

                //点赞成功
                1 -> {
                    val puuid = p1 as String
                    listAdapter.items.find {
                        it.puuid == puuid
                    }?.also {
                        // The loaded model is changed in place, and the notify call passes a
                        // payload so only that row is rebound.
                        it.isLike = true
                        it.likesNum++
                        listAdapter.notifyItemChanged(listAdapter.items.indexOf(it), true)
                    }
                }

                //取消点赞
                2 -> {
                    val puuid = p1 as String?
                    listAdapter.items.find {
                        it.puuid == puuid
                    }?.also {
                        it.isLike = false
                        it.likesNum--
                        listAdapter.notifyItemChanged(listAdapter.items.indexOf(it), true)
                    }
                }

                //删除成功
                3 -> {
                    listAdapter.remove(p1 as PostModel)
                    showToast("删除成功")
                }

                //收藏成功
                4 -> {
                    val puuid = p1 as String
                    listAdapter.items.find {
                        it.puuid == puuid
                    }?.also {
                        it.isCollect = true
                        listAdapter.notifyItemChanged(listAdapter.items.indexOf(it), true)
                    }
                    // The toast shows even when no loaded post matches the puuid.
                    showToast("已收藏")
                }
                //取消收藏成功
                5 -> {
                    val puuid = p1 as String
                    listAdapter.items.find {
                        it.puuid == puuid
                    }?.also {
                        it.isCollect = false
                        listAdapter.notifyItemChanged(listAdapter.items.indexOf(it), true)
                    }
                    showToast("取消成功")
                }

                //举报成功
                6 -> {
                    val response = p1 as ReportRequest
                    listAdapter.items.find {
                        // Matches on the report request's targetUuid rather than on a bare puuid.
                        it.puuid == response.targetUuid
                    }?.also {
                        it.isReport = true
                        listAdapter.notifyItemChanged(listAdapter.items.indexOf(it), true)
                    }
                    showToast("举报成功")
                }

                //监听back手势
                7 -> {
                    // If the image viewer does not consume back, the host activity is closed.
                    if (!imageWatcherHelper.handleBackPressed()) {
                        hostActivity.finish()
                    }
                }

                //显示提示信息
                else -> {
                    // A null argument is shown as the text "null".
                    showToast((p1 as CharSequence?).toString())
                }
            }
        }
    }
}
