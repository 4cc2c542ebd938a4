/*
 * Reports the failure, clears the room list and marks loading as finished.
 */
package com.quavoro.tv.ui.home.live

class LiveListErrorHandler(private val vm: HomeFragmentVM) {

  suspend operator fun invoke(exception: Throwable) {
    vm.showErrorToast(exception)
    vm.liveRooms.value = null
    vm.loadFinished.value = true
  }

}
