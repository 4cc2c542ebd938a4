/*
 * Fetches the industry names from the API and publishes them as IndustryBean items through
 * industries(). A name is marked selected when some entry in the caller's selection has an equal
 * name. Any failure in the call only shows a toast.
 */
package com.quavoro.resume.ui.chooseindustry

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavoro.bean.IndustryBean
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.ktutils.core.launchCatch
import com.quavoro.resume.api.newApi
import java.util.ArrayList

class ChooseIndustryViewModel : BaseViewModel() {

    private val industryList = MutableLiveData<ArrayList<IndustryBean>>()

    fun industries(): LiveData<ArrayList<IndustryBean>> = industryList

    fun loadIndustries(selected: ArrayList<IndustryBean>) {
        viewModelScope.launchCatch(onError = {
            showToast("获取行业列表信息失败")
        }) {
            newApi.getIndustries().also { model ->
                model.msg?.let {
                    // If msg is null, nothing is posted, so observers keep the previous list.
                    // postValue can be called from the coroutine without switching threads.
                    industryList.postValue(ArrayList(it.map { item ->
                        IndustryBean(item, selected.indexOfFirst { s -> item == s.name } != -1)
                    }))
                }
            }
        }
    }

}
