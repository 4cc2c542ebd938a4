/*
 * On click, asks the view model to delete this resume. It sends the resume's type under "lan" and
 * its uuid in the request map, then passes the uuid again as its own argument. The click parameter
 * is ignored.
 */
package com.quavoro.resume.ui.attachmentresume

import com.quavoro.resume.ui.attachmentresume.choose.AttachmentResume

class DeleteAttachmentClickListener(
    val activity: AttachmentResumeActivity,
    val resume: AttachmentResume
) : Function1<Any?, Unit> {
    override fun invoke(param: Any?) {
        val uuid = resume.uuid
        activity.viewModel.deleteAttachmentResume(hashMapOf("lan" to resume.type, "uuid" to uuid), uuid)
    }
}
