package com.quavoro.resume.ui.attachmentresume

import com.quavoro.resume.ui.attachmentresume.adapter.AttachmentResumeAdapter

/**
 * Item-option callback for the adapter, holding the activity it serves.
 */
class AttachmentItemOptionCallback(
    private val activity: AttachmentResumeActivity,
) : AttachmentResumeAdapter.ItemOptionCallBack
