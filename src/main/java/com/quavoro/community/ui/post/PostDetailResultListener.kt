/*
 * Handles the result of a screen launched from post detail, and pull-to-refresh on it. A returned
 * delete id removes that comment from the list; otherwise a returned comment copies its like and
 * report state into the matching list item. Refresh reloads the activity.
 */
package com.quavoro.community.ui.post

import android.app.Activity.RESULT_OK
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.content.IntentCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.quavoro.community.model.response.CommentDetailModel

class PostDetailResultListener(
    private val activity: PostDetailActivity
) : ActivityResultCallback<Any>, SwipeRefreshLayout.OnRefreshListener {

    override fun onActivityResult(result: Any) {
        result as ActivityResult
        // Any result other than RESULT_OK, or an OK result with no Intent, leaves the list
        // untouched.
        if (result.resultCode == RESULT_OK) {
            result.data?.apply {
                val deleteId = getStringExtra("key_result_delete_id")
                if (deleteId != null) {
                    // 删除
                    activity.commentAdapter.items.find { i -> i.cuuid == deleteId }?.apply {
                        activity.commentAdapter.remove(this)
                    }
                } else {
                    IntentCompat.getParcelableExtra(this, "key_result_comment", CommentDetailModel::class.java)?.let {
                        // 刷新喜欢数
                        activity.commentAdapter.items.find { i -> i.cuuid == it.cuuid }
                            ?.apply {
                                isLike = it.isLike
                                likesNum = it.likesNum
                                isReport = it.isReport
                                // The non-null payload lets a payload-aware bind update just this
                                // row's state.
                                activity.commentAdapter.notifyItemChanged(
                                    activity.commentAdapter.items.indexOf(this),
                                    true
                                )
                            }
                    }
                }
            }
        }
    }

    override fun onRefresh() {
        activity.reload()
    }
}
