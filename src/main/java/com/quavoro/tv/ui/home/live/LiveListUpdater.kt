/*
 * Fetches rooms, drops those with pager type NONE, and posts the list only when it differs.
 */
package com.quavoro.tv.ui.home.live

import com.quavoro.tv.api.liveServers
import com.quavoro.tv.model.LiveRoomInfo

// 过滤掉PagerType为NONE的直播间；新旧列表内容完全相同时不更新
class LiveListUpdater(private val vm: HomeFragmentVM) {

  suspend operator fun invoke() {
    val data = vm.liveRooms
    val oldList = data.value
    val newList = liveServers.getAppLiveList()?.data?.filter { it.pagerType != LiveRoomInfo.Companion.PagerType.NONE } ?: listOf()
    // A null old list always posts. Equal sizes post only if some pair differs, so two empty lists
    // post nothing.
    if (oldList != null && oldList.size == newList.size) {
      if (oldList.zip(newList).any { it.first != it.second }) {
        data.value = newList
      }
    } else {
      data.value = newList
    }

  }


}
