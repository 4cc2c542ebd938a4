/*
 * Turns a fixed case index into one value from PreviewAttachmentFragment: a string argument, the
 * parcelable response, or, for any other index, a view model factory built from its uuid.
 */
package com.quavoro.resume.ui.preview.snap.fragment

import com.quavoro.resume.model.ResumeDetailResponse2

/** Supplies the fragment's arguments and its view model factory, one per [caseIndex]. */
class PreviewAttachmentArgSupplier(
    val fragment: PreviewAttachmentFragment,
    val caseIndex: Int,
) : () -> Any? {
    override fun invoke() = when (caseIndex) {
        // A missing bundle or key falls back to an empty string, so cases 0 and 1 never return
        // null.
        0 -> fragment.arguments?.getString("key_uuid") ?: ""
        1 -> fragment.arguments?.getString("key_language") ?: ""
        2 -> fragment.arguments?.getParcelable<ResumeDetailResponse2>("key_response")
        else -> fragment.uuid.value.let { PreviewSnapResumeFragmentVM.factory(it) }
    }
}
