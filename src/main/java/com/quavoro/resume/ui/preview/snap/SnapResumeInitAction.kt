package com.quavoro.resume.ui.preview.snap

import com.xiaojinzi.component.support.ParameterSupport

/*
*  Mode 0 reads the resume id and mode 1 the language from the intent;
*  any other mode shows the loading state and reloads the resume.
*/
class SnapResumeInitAction( private val activity: PreviewSnapResumeActivity , private val mode:Int):()->Any{
	override fun invoke(): Any = when(mode){
			// A missing extra becomes an empty string, never null.
			0->ParameterSupport.getString(activity.intent, "id") ?: ""
			1->ParameterSupport.getString(activity.intent, "language") ?: ""
			else ->{
				with(activity) {
					binding.stateLayout.showLoadingState()
					viewModel.loadResumeDetail(uuid, language)
				}
				// Unit keeps every branch typed as Any; the reloaded resume arrives later through
				// the view model.
				Unit
			}
		}


}
