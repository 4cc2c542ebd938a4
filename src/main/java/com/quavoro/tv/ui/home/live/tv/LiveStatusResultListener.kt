/*
 * Reacts to any fragment result by querying the live status again for the fragment's live id,
 * parsed from its string form.
 */
package com.quavoro.tv.ui.home.live.tv

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener

class LiveStatusResultListener(private val fragment: LiveTVFragment) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        with(fragment) {
            val liveId = liveTvId.toLong()
            viewModel.queryLiveStatus(liveId)
        }
    }
}
