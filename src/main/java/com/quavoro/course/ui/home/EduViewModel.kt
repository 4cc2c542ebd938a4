/*
 * Loads the guide setting and tab list from educationApi in viewModelScope coroutines and
 * publishes each response's data field to LiveData; HomeUiDispatcher writes a pixel height into
 * extraData.
 */
package com.quavoro.course.ui.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.course.api.educationApi
import com.quavoro.course.model.GuideSetting
import com.quavoro.course.model.EducationTab
import kotlinx.coroutines.launch

class EduViewModel : BaseViewModel() {

  fun getGuideSetting() {
    viewModelScope.launch {
      guideSettingData.value = educationApi.getGuideSetting()?.data
    }
  }

  /**
   * Reads selectedTabId when the coroutine runs, so set it first; a null response stores null.
   */
  fun getTabs() {
    viewModelScope.launch {
      tabsData.value = educationApi.getTabs(selectedTabId)?.data
    }
  }

  var selectedTabId: Int? = null

  val guideSettingData = MutableLiveData<GuideSetting?>()

  val tabsData = MutableLiveData<List<EducationTab>?>()

  val extraData = MutableLiveData<Int>()
}
