package com.quavoro.tv.ui.home.live

import androidx.lifecycle.MutableLiveData
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.tv.model.LiveRoomInfo

class HomeFragmentVM: BaseViewModel() {

  /**
   * Null means the last load failed; LiveListErrorHandler sets it.
   */
  val liveRooms = MutableLiveData<List<LiveRoomInfo>?>()
  val loadFinished = MutableLiveData<Boolean>()

}
