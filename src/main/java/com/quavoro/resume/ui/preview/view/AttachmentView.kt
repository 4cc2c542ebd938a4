/*
 * Frame layout that inflates the attachment layout as its single child and shows a given title
 * underlined in its action text.
 */
package com.quavoro.resume.ui.preview.view

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.text.buildSpannedString
import androidx.core.text.underline
import androidx.fragment.app.FragmentActivity
import com.quavoro.resume.R
import com.quavoro.resume.databinding.ResumeLayoutAttachmentBinding

@SuppressLint("ViewConstructor")
internal class AttachmentView(activity: FragmentActivity) : FrameLayout(activity, null, 0) {

    private val binding: ResumeLayoutAttachmentBinding

    init {
        // Inflated without attaching, then added, so bind receives the layout's own root view.
        val view = LayoutInflater.from(activity).inflate(R.layout.resume_layout_attachment, this, false)
        addView(view)
        binding = ResumeLayoutAttachmentBinding.bind(view)
    }

    fun setTitle(title: CharSequence?) {
        // A null title leaves the current text unchanged.
        title?.let {
            binding.actionText.text = buildSpannedString {
                underline { append(it) }
            }
        }
    }
}
