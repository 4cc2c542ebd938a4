package com.quavoro.tv.ui.home.live

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.ktutils.core.launchCatch
import com.quavoro.tv.model.LiveRoomInfo

class HomeFragmentVM: BaseViewModel() {

  /**
   * Null means the last load failed; LiveListErrorHandler sets it.
   */
  val liveRooms = MutableLiveData<List<LiveRoomInfo>?>()
  val loadFinished = MutableLiveData<Boolean>()

  /**
   * Loads the live tab's rooms: LiveListUpdater posts them when they changed, LiveListErrorHandler
   * clears them on a failure.
   */
  fun getLiveList() {
    viewModelScope.launchCatch(onError = { LiveListErrorHandler(this@HomeFragmentVM)(it) }) {
      LiveListUpdater(this@HomeFragmentVM)()
    }
  }

}
