/*
 * Handles two fragment events: a fragment result carrying an "offset" moves the image vertically
 * by that many pixels, and swipe-to-refresh reloads the fragment's list adapter.
 */
package com.quavoro.question.ui.topic.talk

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

internal class TalkRefreshListener(private val fragment: TalkFragment): FragmentResultListener, SwipeRefreshLayout.OnRefreshListener {
    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        // A missing key reads as 0, which puts the image back at its untranslated position.
        val value = bundle.getInt("offset")
        fragment.binding.img.translationY = value.toFloat()
    }

    override fun onRefresh() {
        fragment.listAdapter.refresh()
    }
}
