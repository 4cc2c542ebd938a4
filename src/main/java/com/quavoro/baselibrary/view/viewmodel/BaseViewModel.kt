/*
 * Collects screen events (progress on or off, toasts, error messages) as UIState values on one
 * shared flow. onProgress and onErrorTips hook these emitters into a LaunchCatchLazy's start,
 * completion and error lists. Progress then shows for the length of the launch, and failures
 * become toasts.
 */
package com.quavoro.baselibrary.view.viewmodel

import androidx.lifecycle.ViewModel
import com.quavoro.baselibrary.status.UIState
import com.quavoro.baselibrary.utils.Utils
import com.quavoro.ktutils.core.LaunchCatchLazy
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

abstract class BaseViewModel : ViewModel() {

    /**
     * There is no replay, so values emitted with no collector are lost. Past five buffered values
     * the oldest is dropped, so emit never suspends and tryEmit in postToast succeeds.
     */
    val uiStateFlow = MutableSharedFlow<UIState>(
        extraBufferCapacity = 5,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    suspend fun hideProgress() {
        uiStateFlow.emit(UIState.Progress(false, null))
    }

    suspend fun showProgress(s: String?) {
        uiStateFlow.emit(
            UIState.Progress(true, s)
        )
    }


    suspend fun showErrorToast(throwable: Throwable) {
        uiStateFlow.emit(UIState.Toast(Utils.toErrorMessage(throwable)))
    }

    suspend fun showToast(msg: String?) {
        msg?.takeIf { it.isNotBlank() }?.let {
            uiStateFlow.emit(UIState.Toast(it))
        }
    }

    fun onProgress(launch: LaunchCatchLazy) {
        launch.onStart.add {
            showProgress(null)
        }
        launch.onCompletion.add {
            hideProgress()
        }
    }

    fun postToast(msg: String) {
        if (msg.isBlank()) return
        uiStateFlow.tryEmit(UIState.Toast(msg))
    }
    fun onErrorTips(launch: LaunchCatchLazy) {
        launch.onError.add {
            showErrorToast(it)
        }
    }

}
