/*
 * Reads one ResolveActivity intent extra, chosen by kind, as a lazy initializer.
 */
package com.quavoro.resume.ui.resolve

import androidx.core.content.IntentCompat
import com.quavoro.resume.model.ResumeDetailResponse2

class ResolveIntentGetter(
	private val activity: ResolveActivity<*>,
	private val kind : Int,
) : () -> Any?{

	override fun invoke(): Any? {
		when (kind) {
			// Kind 0 may return null, which resumeData handles by finishing.
			0-> return IntentCompat.getParcelableExtra(
				activity.intent,
				ResolveActivity.KEY_RESOLVE_DATA,
				ResumeDetailResponse2::class.java)

			// Kind 1 is asserted non-null; other kinds fall back to false when the flag is absent.
			1-> return IntentCompat.getParcelableExtra(
				activity.intent,
				ResolveActivity.KEY_RESOLVE_STEP,
				ResolveStepEntity::class.java)!!
			else -> return activity.intent.getBooleanExtra(
				ResolveActivity.KEY_RESUME_RESOLVE,
				ResolveActivity.DEFAULT_RESUME_RESOLVE)

		}
	}
}
