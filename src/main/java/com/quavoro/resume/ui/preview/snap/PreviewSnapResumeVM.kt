/*
 * Fetches a resume snapshot by id and language on the view-model scope and publishes it through
 * resumeDetail, while any failure message goes to error.
 */
package com.quavoro.resume.ui.preview.snap

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.ktutils.core.launchCatchLazy
import com.quavoro.resume.api.resumeApi
import com.quavoro.resume.model.ResumeDetailResponse2
import kotlin.coroutines.EmptyCoroutineContext

class PreviewSnapResumeVM : BaseViewModel(){
	private val mResumeDetail = MutableLiveData<ResumeDetailResponse2?>()
	val resumeDetail: LiveData<ResumeDetailResponse2?> = mResumeDetail
	val error = MutableLiveData<String?>()

	fun loadResumeDetail(uuid: String, language: String) {
		viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
			val response = resumeApi.getResumeSnap(uuid, language)
			// A null response stores null in resumeDetail instead of keeping the previous value.
			mResumeDetail.value = response?.msg
		}.apply {
			onProgress(this)
			onError += {
				error.value = it.message
			}
			// Called last, after the progress and error handlers are attached.
			start()
		}
	}
}
