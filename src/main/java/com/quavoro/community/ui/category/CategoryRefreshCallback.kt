/*
 * Handles two events for the category list. A swipe-to-refresh resets paging and reloads. A result
 * returned from another activity either removes a post from the list or copies that post's updated
 * like, comment, report and collect state onto the matching list item in place.
 */
package com.quavoro.community.ui.category

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.content.IntentCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter4.loadState.LoadState
import com.quavoro.community.model.response.PostDetailModel

class CategoryRefreshCallback(
    val fragment: CommunityCategoryFragment
) : SwipeRefreshLayout.OnRefreshListener, ActivityResultCallback<ActivityResult> {
    override fun onRefresh() {
        // The footer state is cleared before paging is reset and data reloaded, so the previous
        // load's end or error state does not stay shown while the new load starts.
        fragment.adapterHelper.trailingLoadState = LoadState.None
        fragment.viewModel.pageInfo.reset()
        fragment.loadData()
    }

    override fun onActivityResult(result: ActivityResult) {
        // Any other result code, such as a cancelled screen, leaves the list untouched.
        if (result.resultCode == Activity.RESULT_OK) {
            // A returned post id drops that post; otherwise the returned detail updates its counters
            val puuid = result.data?.getStringExtra("key_result_post_id")
            val postModel = fragment.listAdapter.items.find { it.puuid == puuid }
            if (postModel != null) {
                fragment.listAdapter.remove(postModel)
                // Returning here means a removed post is never also updated from the detail extra
                // in the same result.
                return
            }
            val postDetailModel =
                result.data?.let { IntentCompat.getParcelableExtra(it, "key_result_post", PostDetailModel::class.java) }
            if (postDetailModel != null) {
                val temporary =
                    fragment.listAdapter.items.find { it.puuid == postDetailModel.puuid }
                // A detail whose puuid matches no current item is ignored.
                if (temporary != null) {
                    temporary.isLike = postDetailModel.isLike
                    temporary.likesNum = postDetailModel.likesNum
                    temporary.commentsNum = postDetailModel.commentsNum
                    temporary.isReport = postDetailModel.isReport
                    temporary.isCollect = postDetailModel.isCollect
                    // The item is changed in place, so only its position is looked up to notify.
                    // Passing true as the payload gives onBindViewHolder a non-empty payload list
                    // for that row.
                    val pos = fragment.listAdapter.items.indexOf(temporary)
                    fragment.listAdapter.notifyItemChanged(pos, true)
                }
            }
        }
    }
}
