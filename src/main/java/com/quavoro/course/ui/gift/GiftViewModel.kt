/*
 * Loads the Intention once when created, caches it in intention and posts it to intentionLiveData.
 * getTagList derives the selected tag strings from that cached object, and saveTag sends them to
 * the server and then sets saveSuccess.
 */
package com.quavoro.course.ui.gift

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.course.api.educationApi
import com.quavoro.course.model.Intention
import com.quavoro.ktutils.core.launchCatchLazy

import kotlin.coroutines.EmptyCoroutineContext

class GiftViewModel: BaseViewModel() {
    /**
     * Set by the initial load; until that finishes, getTagList returns an empty list.
     */
    var intention: Intention? = null
    val intentionLiveData = MutableLiveData<Intention?>()
    val tagsLiveData = MutableLiveData<Boolean>()
    val saveSuccess = MutableLiveData<Boolean>()//是否保存成功

    init {
        viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
            val result = educationApi.getIntention()
            intention = result?.data
            intentionLiveData.postValue(result?.data)
        }.apply {
            // The job is started only after the progress and error handlers are attached.
            onProgress(this)
            onErrorTips(this)
        }.start()
    }

    fun getTagList(): List<String> {
        // Example: tempTags holding selected "a", unselected "b" and selected "" give ["a"].
        return intention?.tag?.flatMap { it.tempTags }?.filter { it.isSelected }?.map { it.tag }?.filter { it.isNotEmpty() } ?: emptyList()
    }

    fun saveTag() {
        viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
            val postMap = mapOf("tag_list" to getTagList())
            educationApi.saveTag(postMap)
            // Only reached when saveTag returns without throwing.
            saveSuccess.value = true
        }.apply {
            onProgress(this)
            onErrorTips(this)
        }.start()
    }
}
