/*
 * Reacts to a result for the preview screen by mode: 0 closes the activity, 1 shows the loaded
 * resume in frame_layout, and any other mode shows the error state. The value arrives as Any?, so
 * mode 1 needs a ResumeDetailResponse2 or null and other modes a String or null, or the cast
 * throws.
 */
package com.quavoro.resume.ui.preview.snap

import com.quavoro.resume.R
import com.quavoro.resume.model.ResumeDetailResponse2
import com.quavoro.resume.ui.preview.snap.fragment.PreviewAttachmentFragment
import com.quavoro.resume.ui.preview.snap.fragment.PreviewOnlineResumeFragment

class SnapResumeUiCallback (private val activity: PreviewSnapResumeActivity, val mode:Int) :( Any?)->Unit{
	override fun invoke(p1: Any?) {
		when(mode){
			0-> activity.finish()
			1->{
				// A null value leaves the screen unchanged.
				val data = p1 as ResumeDetailResponse2?
				data?.let { data ->
					activity.binding.apply {
						stateLayout.showContent()
						activity.supportFragmentManager.beginTransaction().apply {
							// Only stype "online" picks the online fragment; anything else, null
							// included, picks the attachment one.
							val fragment = if (data.stype == "online")
									PreviewOnlineResumeFragment.newInstance(activity.uuid, activity.language, data)
								else
									PreviewAttachmentFragment.newInstance(activity.uuid, activity.language, data)
							replace(R.id.frame_layout, fragment, null)
							commit()
						}
					}
				}

			}
			else -> {
				// Error message: show the error state, retry reloads the resume
				activity.binding.stateLayout.showErrorState(p1 as String?) { SnapResumeInitAction(activity, 2)() }
			}
		}
	}


}
