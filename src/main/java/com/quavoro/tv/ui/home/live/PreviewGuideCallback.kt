/*
 * Function object used as a click or result callback on a preview page. Kind 0 takes a video id:
 * if the id does not match the first value of the fragment's preview pair, or the pair's second
 * value is true, the slide guide is removed; otherwise the guide is inflated onto the page's root.
 * Its goLive button invokes kind 1, which records in the view model that the slide guide has been
 * shown.
 */
package com.quavoro.tv.ui.home.live

import android.view.ViewGroup
import com.quavoro.ktutils.view.onClick
import com.quavoro.tv.databinding.TvViewSlideGuideBinding

class PreviewGuideCallback(
    private val fragment: BasePreviewFragment<*>,
    private val kind: Int
) : (Any) -> Unit {

    override fun invoke(any: Any) {
        when (kind) {
            0 -> {
                // Kind 0 expects a String; any other type throws ClassCastException.
                val vid = any as String
                val (first, second) = fragment.getPreviewPair()
                // Comparing with true also covers a null second value, which counts as not shown.
                if (vid != first || second == true) {
                    (fragment.binding.root as? ViewGroup)
                        ?.removeView(fragment.slideGuideBinding?.rootLayout)
                } else {
                    // Inflation is deferred to a posted runnable on the root view instead of
                    // running inline.
                    fragment.binding.root.post {
                        // attachToRoot is true, so the guide is added straight into the page's
                        // root layout.
                        val binding = TvViewSlideGuideBinding.inflate(
                            fragment.layoutInflater, fragment.binding.root as ViewGroup, true
                        )
                        binding.root.onClick {
                            //do nothing
                        }
                        binding.goLive.onClick { PreviewGuideCallback(fragment, 1).invoke(it) }
                        // Kept on the fragment so a later kind-0 call can remove this view.
                        fragment.slideGuideBinding = binding
                    }
                }
            }

            else -> {
                // Any kind other than 0 ends here.
                fragment.previewViewModel.savePageSlideShowed()
            }
        }
    }

}
