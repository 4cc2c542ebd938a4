/*
 * A function object whose type selects its job. Type 0 closes the activity, type 1 applies a
 * loaded page of likes, and any other type handles a load error. Page results are
 * Pair(isFirstPage, list) and errors are Pair(isFirstPage, throwable). The flag decides whether
 * the list is replaced or appended to, and whether an error shows as a toast or in the trailing
 * load state.
 */
package com.quavoro.community.ui.like

import com.chad.library.adapter4.loadState.LoadState
import com.quavoro.community.model.response.LikeResponse
import com.quavoro.ktutils.core.showToast

internal class LikeActivityCallback(
    private val type: Int,
    private val activity: CommunityLikeActivity
) : (Any?) -> Unit {

    override fun invoke(param: Any?) {
        when (type) {
            0 -> {
                activity.finish()
            }

            1 -> {
                // The cast is unchecked and depends on the caller passing likeListLiveData's pair
                // shape.
                val pair = param as Pair<Boolean, List<LikeResponse>?>
                activity.binding.refreshLayout.isRefreshing = false

                val isRefresh = pair.first
                val result = pair.second
                if (!result.isNullOrEmpty()) {
                    // NotLoading(false) leaves load-more active for the next page.
                    activity.helper.trailingLoadState = LoadState.NotLoading(false)
                    if (isRefresh) {
                        activity.adapter.value.submitList(result)
                    } else {
                        activity.adapter.value.addAll(result)
                    }
                } else {
                    // An empty first page still replaces the list, so the empty state shows.
                    if (isRefresh) activity.adapter.value.submitList(result)
                    // NotLoading(true) marks the end, so no further pages are requested.
                    activity.helper.trailingLoadState = LoadState.NotLoading(true)
                }
            }

            else -> {
                val pair = param as Pair<Boolean, Throwable>
                activity.binding.refreshLayout.isRefreshing = false

                val isRefresh = pair.first
                val throwable = pair.second
                // A first-page failure shows a toast, while a later-page failure shows in the
                // trailing load state.
                if (isRefresh) {
                    activity.showToast(throwable.message)
                } else {
                    activity.helper.trailingLoadState = LoadState.Error(throwable)
                }
            }
        }
    }
}
