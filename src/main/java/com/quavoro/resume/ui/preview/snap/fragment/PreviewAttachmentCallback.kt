package com.quavoro.resume.ui.preview.snap.fragment

import com.quavoro.resume.model.ResumeDetailResponse2
import java.io.File

/** Forwards a loaded resume (case 0) or a downloaded file (any other case) to the fragment. */
class PreviewAttachmentCallback(
    val fragment: PreviewAttachmentFragment,
    val caseIndex: Int,
) : (Any?) -> Unit {
    override fun invoke(p: Any?) = when (caseIndex) {
        // Unchecked cast: a value of the wrong type throws ClassCastException.
        0 -> fragment.bindResumeDetail(p as ResumeDetailResponse2)
        else -> fragment.openFile(p as File)
    }
}
