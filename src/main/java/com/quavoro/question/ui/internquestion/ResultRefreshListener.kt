/*
 * Handles two triggers for `InternQuestionActivity`: the result returned by another screen and a
 * swipe-to-refresh. An OK result that carries a "title" extra either reloads an empty list or
 * prepends the question and scrolls to the top. A refresh clears the local items before reloading.
 */
package com.quavoro.question.ui.internquestion

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

internal class ResultRefreshListener(
    private val activity: InternQuestionActivity
) : ActivityResultCallback<ActivityResult>,
    SwipeRefreshLayout.OnRefreshListener {

    override fun onActivityResult(
        result: ActivityResult
    ) {
        // Results that are not OK, or that lack data or a "title" extra, are ignored.
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data ?: return
            val question = data.getStringExtra("title")
                ?: return
            // A missing "id" extra gives -1, which `appendNewItem` treats as clearing the local
            // items rather than adding one.
            val questionId = data.getLongExtra("id", -1L)
            with(activity) {
                if (questionAdapter.itemCount == 0) {
                    loadData()
                } else {
                    viewModel.appendNewItem(
                        questionId = questionId ,
                        question = question
                    )
                    binding.rv.scrollToPosition(0)
                }
            }
        }
    }

    override fun onRefresh() {
        // Clears the local items first, so reloaded pages do not get stale questions expanded into
        // their header.
        activity.viewModel.appendNewItem(
            questionId = -1L,
            question = ""
        )
        activity.loadData()
    }
}
