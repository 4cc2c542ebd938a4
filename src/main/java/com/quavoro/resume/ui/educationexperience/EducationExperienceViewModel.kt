/*
 * Sends a resume's education entries and its progress step to the resume service from coroutines
 * in viewModelScope, and reports completion through three LiveData streams. Each public method
 * posts to its own stream, so the screen can tell a combined save, a data-only save and a
 * step-only save apart, while failures go to setErrorMsg instead.
 */
package com.quavoro.resume.ui.educationexperience

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.ktutils.core.launch
import com.quavoro.resume.model.ResumeDetailResponse2
import com.quavoro.resume.model.SaveResumeListDataRequest
import api.ApiClient

class EducationExperienceViewModel:BaseViewModel() {

    var resumeDetail : ResumeDetailResponse2? =null
        private set

    private val dataResult = MutableLiveData<String>()
    private val stepResult = MutableLiveData<String>()
    private val tipResult = MutableLiveData<String>()

    val tipLiveData : LiveData<String> get() = tipResult

    val dataLiveData : LiveData<String> get() = dataResult

    val stepLiveData: LiveData<String> get() = stepResult

    /**
     * Shared by saveDataAndSaveStep and saveStep; it sends parse_id and step as a map of strings.
     */
    private suspend fun submitStep(parseId:String, step:String){
        val params = HashMap<String,String>().apply {
            this["parse_id"] = parseId
            this["step"] = step
        }
        ApiClient.resumeService.saveResumeStep(params)
    }
    /**
     *保存数据和保存步骤
     */
    fun saveDataAndSaveStep(parseId:String,step:String,uuid:String,educationBeanList : List<ResumeDetailResponse2.Info.Education>,tip:String){
        val request = SaveResumeListDataRequest(educationBeanList,"education",uuid)
        viewModelScope.launch({error ->
            setErrorMsg(error.message)
        }){
            ApiClient.resumeService.saveResumeListData(request)
            // Runs only after the list save returns, so a save that throws skips both the step
            // update and the tip.
            submitStep(parseId,step)
            tipResult.value = tip
        }
    }

    /**
     *保存数据
     */
    fun saveData(uuid:String,educationBeanList : List<ResumeDetailResponse2.Info.Education>,tip:String){
        val request = SaveResumeListDataRequest(educationBeanList,"education",uuid)
        viewModelScope.launch({error ->
            setErrorMsg(error.message)
        }){
            ApiClient.resumeService.saveResumeListData(request)
            // Echoes the caller's tip back so the observer can show it once the save completes.
            dataResult.value = tip
        }
    }

    /**
     *保存步骤
     */
    fun saveStep(parseId:String,step:String){
        viewModelScope.launch({error ->
            setErrorMsg(error.message)
        }){
            submitStep(parseId,step)
            // Posts the fixed value "1" because this path has no tip to pass back.
            stepResult.value = "1"
        }
    }
}
