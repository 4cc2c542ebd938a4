/*
 * Forwards the letter detail screen's result to the view model on RESULT_OK, so the ids read there
 * are merged into the list's read state, and reloads the paged adapter on a swipe refresh.
 */
package com.quavoro.community.ui.treeholeletters

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import android.content.Intent

/**
 * The ids of the letters read in the letter detail, from its result ("key_result").
 */
@Suppress("DEPRECATION", "UNCHECKED_CAST")
internal fun letterResultIds(intent: Intent): HashSet<Long> =
    (intent.getSerializableExtra("key_result") as? HashSet<Long>) ?: hashSetOf()

class ActivityLazyInit(
    private val activity: LettersActivity
) : ActivityResultCallback<ActivityResult>, SwipeRefreshLayout.OnRefreshListener {

    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.run {
                // A missing or mistyped extra gives an empty set, so the view model still
                // republishes the ids it already knows.
                val newIds = letterResultIds(this)
                activity.viewModel.updateReceivedIds(newIds)
            }
        }
    }

    override fun onRefresh() {
        activity.adapter.refresh()
    }
}
