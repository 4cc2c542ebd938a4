/*
 * Kind 0 reads the id extra, 0 when absent; any other kind reloads the resume and returns Unit.
 */
package com.quavoro.resume.ui.resolve

import com.xiaojinzi.component.support.ParameterSupport

class ResolveResumeInitAction(
	private val activity: ResolveResumeActivity,
	private val kind: Int
)  : () -> Any? {

	override fun invoke(): Any? {
		when (kind) {
			0-> return ParameterSupport.getInt(
				activity.intent,
				"id",
				0) ?: 0
			else-> {
				activity.loadResume()
				return Unit
			}
		}

	}
}
