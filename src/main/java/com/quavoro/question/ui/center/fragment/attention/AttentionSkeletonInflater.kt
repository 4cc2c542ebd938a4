/*
 * Inflates the page skeleton layout into the given parent and shows either its skeleton view or
 * its recycler view, chosen by the constructor flag.
 */
package com.quavoro.question.ui.center.fragment.attention

import android.view.ViewGroup
import androidx.core.view.isVisible
import com.quavoro.question.R
import com.quavoro.question.databinding.LayoutPageSkeletonBinding

class AttentionSkeletonInflater(
    private val f: AttentionFragment,
    private val b: Boolean
) : (ViewGroup) -> Unit {

    override fun invoke(parent: ViewGroup) {
        // attachToRoot is false, so the addView call below is what attaches the view.
        val root = f.layoutInflater.inflate(R.layout.layout_page_skeleton, parent, false)
        parent.addView(root)
        val binding = LayoutPageSkeletonBinding.bind(root)
        binding.skeletonView.isVisible = b
        binding.recyclerView.isVisible = !b
    }

}
