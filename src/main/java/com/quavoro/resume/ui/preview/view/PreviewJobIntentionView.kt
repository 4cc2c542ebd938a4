/*
 * A ConstraintLayout for the job-intention section of a resume preview, whose child views come
 * from the inflated binding.
 */
package com.quavoro.resume.ui.preview.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.resume.databinding.ResumeViewPreviewJobIntentionBinding

class PreviewJobIntentionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0) {
	val binding = ResumeViewPreviewJobIntentionBinding.inflate(
		LayoutInflater.from(context),
		this
	)
	init {
		val padding28 = 28.dpToPx(context)
		
		// Pads only the bottom edge, 28 dp converted to pixels, leaving space below the section's
		// content.
		setPadding(0, 0, 0, padding28)
	}
}
