/*
 * Routes ResolveResumeActivity's load results by kind into the error state, response handling, or
 * closing the screen.
 */
package com.quavoro.resume.ui.resolve

import com.quavoro.ktutils.core.showToast
import com.quavoro.resume.model.ResumeDetailResponse2

class ResolveResumeCallback(
	private val activity: ResolveResumeActivity,
	private val kind: Int
) : (Any?)->Unit{

	override fun invoke(it: Any?) {
		when (kind) {
			0 -> {
				val message = it as String
				// The retry action calls loadResume again through ResolveResumeInitAction kind 1.
				activity.viewBinding.stateLayout.showErrorState(message) {
					ResolveResumeInitAction(activity, 1).invoke()
				}
			}
			1 -> {
				val pair = it as Pair<ResumeDetailResponse2, ResumeDetailResponse2>?
				if (pair != null) {
					// Second becomes onlineResume before first is handled; null pairs do nothing.
					activity.onlineResume = pair.second
					activity.handleResponse(pair.first)
				}
			}
			2 -> {
				val response = it as ResumeDetailResponse2?
				if (response != null) {
					activity.handleResponse(response)

				}
			}
			3-> {
				// Kind 3 toasts the message before finishing.
				val message = it as String?
				activity.showToast(message)
				activity.finish()
			}
			else -> {
				activity.finish()
			}
		}

	}

}
