/*
 * Same as the attachment supplier but with the cases reordered: index 0 gives the view model
 * factory from the fragment's uuid, 1 and 2 give string arguments, and any other index gives the
 * parcelable response.
 */
package com.quavoro.resume.ui.preview.snap.fragment

import com.quavoro.resume.model.ResumeDetailResponse2

/** Supplies the fragment's view model factory and its arguments, one per [caseIndex]. */
class PreviewOnlineArgSupplier(
    val fragment: PreviewOnlineResumeFragment,
    val caseIndex: Int,
) : () -> Any? {
    override fun invoke() = when (caseIndex) {
        0 -> fragment.uuid.value.let { PreviewSnapResumeFragmentVM.factory(it) }
        // A missing bundle or key falls back to an empty string; only the response case at the end
        // may yield null.
        1 -> fragment.arguments?.getString("key_uuid") ?: ""
        2 -> fragment.arguments?.getString("key_language") ?: ""
        else -> fragment.arguments?.getParcelable<ResumeDetailResponse2>("key_response")
    }
}
