/*
 * Serves as both the fragment's pull-to-refresh listener, which restarts loading through
 * listHelper, and its activity result callback.
 */
package com.quavoro.community.ui.treeholeletters

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

@Suppress("NOTHING_TO_INLINE", "IMPLICIT_CAST_TO_ANY", "NAME_SHADOWING")
class LettersFragmentListener(private val fragment: LettersFragment) : SwipeRefreshLayout.OnRefreshListener, ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        // Only RESULT_OK with non-null data updates the received ids; cancelled or empty results
        // are ignored.
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let { letterResultIds(it).also {
                fragment.viewModel.updateReceivedIds(it)
            } }
        }
    }

    override fun onRefresh() {
        fragment.listHelper.refresh()
    }

}
