/*
 * Loads channels and topics once, when the view model is created, and publishes them through
 * topics as one flat list of id and name pairs. A failed request shows its message as a toast, and
 * a response without data leaves topics unset.
 */
package com.quavoro.question.ui.home.dialog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.ktutils.core.launchCatch
import com.quavoro.question.api.questionApi

class TopicSelectorVM: BaseViewModel(){
    val topics = MutableLiveData<List<Pair<Long,String>>>()
    init {
        launchCatch(
            viewModelScope,
            errorAction = { showToast(it.message) }
        ){
            val data = questionApi.getChannel().data
            if(data != null){
                val list = mutableListOf<Pair<Long,String>>()
                // The list is built as a header row with 1L, every channel with the same 2L, a
                // second header with 1L, then each topic with its own id. Only topic rows can be
                // told apart by their first value.
                list.add(1L to "频道")
                data.channels.forEach{
                    list.add(2L to it.name)
                }
                list.add(1L to "话题")
                data.topics.forEach{
                    list.add(it.id to it.name)
                }
                topics.value = list
            }
        }
    }

}
