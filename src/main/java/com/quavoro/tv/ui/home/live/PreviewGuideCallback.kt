package com.quavoro.tv.ui.home.live

import android.view.ViewGroup
import com.quavoro.question.ui.dialog.DispatchRunnable

/**
 * Kind 0 expects a String video id. Any other kind ignores its argument and records that the slide
 * guide was shown.
 */
class PreviewGuideCallback(
    private val fragment: BasePreviewFragment,
    private val kind: Int
) : (Any) -> Unit {

    override fun invoke(any: Any) {
        when (kind) {
            0 -> {
                // Throws ClassCastException if the argument is not a String.
                val vid = any as String
                val (first, second) = fragment.previewPair
                // The guide is removed when the id differs from previewPair's first value or its
                // flag is set. Otherwise a countdown from 7 is posted.
                if (vid != first || second) {
                    (fragment.binding.root as? ViewGroup)
                        ?.removeView(fragment.slideGuideBinding?.rootLayout)
                } else {
                    fragment.binding.root
                .post(
                    DispatchRunnable(
                        fragment,
                        COUNTDOWN_START
                    )
                )
                }
            }

            else -> {
                fragment.viewModel.savePageSlideShowed()
            }
        }
    }

    private companion object {
        const val COUNTDOWN_START = 7
    }
}
