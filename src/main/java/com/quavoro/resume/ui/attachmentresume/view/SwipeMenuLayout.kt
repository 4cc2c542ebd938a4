package com.quavoro.resume.ui.attachmentresume.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The row container of an attachment resume (ResumeItemAttachmentBinding's root): it holds the row's content
 * and its action text.
 */
class SwipeMenuLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs)
