/*
 * Loads one build page from the education API by its page id and turns each raw module into a
 * typed Banner, Image or Community model, chosen by the module's "stype" field. The result is
 * published through buildLiveData as a RequestState. Callers must set pageId before calling
 * getBuildData, because the request reads it at launch. On a failure, the onError handler
 * publishes an Error state and shows a toast.
 */
package com.quavoro.course.ui.home.buildpage

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.status.RequestState
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.course.api.educationApi
import com.quavoro.course.model.HomeResponse
import com.quavoro.ktutils.core.fromJson
import com.quavoro.ktutils.core.launchCatch
import com.quavoro.ktutils.core.toJson
import org.json.JSONObject

class EduBuildViewModel : BaseViewModel() {

    /**
     * Stays -1 until the caller assigns it, and it is sent to the API as it stands.
     */
    var pageId = -1

    val buildLiveData = MutableLiveData<RequestState<HomeResponse?>>()

    fun getBuildData() {
        viewModelScope.launchCatch(
            onError = {
                buildLiveData.value = RequestState.Error(it)
                showErrorToast(it)
            }
        ) {
                val result = educationApi.getBuildData(pageId)
                result?.data?.let { data ->
                    // Each module is re-serialized and decoded by its "stype"
                    val modules = data._moduleList.mapNotNull { module ->
                        try {
                            module.toJson().let { json ->
                                val jsonObj = JSONObject(json ?: "")
                                // getString throws when the "data" key is absent, so such a module
                                // is skipped rather than failing the whole page.
                                val dataStr = jsonObj.getString("data")
                                when (jsonObj.getInt("stype")) {
                                    1 -> {
                                        dataStr.fromJson<HomeResponse.Module.Banner>()?.let { module ->
                                            module
                                        }
                                    }

                                    2 -> {
                                        dataStr.fromJson<HomeResponse.Module.Image>()?.let { module ->
                                            module
                                        }
                                    }

                                    3 -> {
                                        dataStr.fromJson<HomeResponse.Module.Community>()?.let { module ->
                                            module
                                        }
                                    }

                                    else -> null
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    }
                    // Replaces the list with only the decoded modules. For example, five raw
                    // modules where one has stype 4 leave four entries.
                    data.moduleList = modules
                }
                // Success is posted even when the result or its data is null, in which case it
                // carries null data.
                buildLiveData.value = RequestState.Success(data = result?.data)
        }
    }

}
