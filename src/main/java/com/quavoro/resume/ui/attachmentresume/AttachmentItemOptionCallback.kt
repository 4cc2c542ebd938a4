/*
 * Routes the attachment adapter's item callbacks to AttachmentResumeActivity: an item click starts
 * a download, and an option click goes to DeleteAttachmentClickListener.
 */
package com.quavoro.resume.ui.attachmentresume

import com.quavoro.resume.ui.attachmentresume.adapter.AttachmentResumeAdapter
import com.quavoro.resume.ui.attachmentresume.choose.AttachmentResume

class AttachmentItemOptionCallback(
    val activity: AttachmentResumeActivity,
) : AttachmentResumeAdapter.ItemOptionCallBack {
    override fun onItemClicked(resume: AttachmentResume) {
        activity.saveAttachment(resume)
    }

    override fun onItemOptionClicked(resume: AttachmentResume) {
        DeleteAttachmentClickListener(activity, resume).invoke(null)
    }
}
