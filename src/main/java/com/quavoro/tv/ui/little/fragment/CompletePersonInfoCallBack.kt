/*
 * Reacts to the outcome of the personal-info completion popup shown from a live fragment. An error
 * is shown as a toast. On success it re-checks completion in a coroutine, shows a toast, then
 * either sends the pending barrage message or reopens an empty input dialog.
 */
package com.quavoro.tv.ui.little.fragment

import androidx.lifecycle.lifecycleScope
import com.quavoro.ktutils.core.launchCatch
import com.quavoro.ktutils.core.showToast
import com.quavoro.tv.model.GetUserInfoType
import com.quavoro.tv.ui.playback.dialog.CompletePersonInfoPopupView

class CompletePersonInfoCallBack(
    private val fragment: LiveFragment,
    private val type: GetUserInfoType,
    private val message: String?
) : CompletePersonInfoPopupView.CallBack {
    override fun onError(errorMessage: String) {
        fragment.hostActivity.showToast(errorMessage)
    }

    override fun onSuccess() {
        // Launched without waiting, so the toast and follow-up below run before the check
        // finishes.
        fragment.lifecycleScope.launchCatch {
            fragment.viewModel.checkUserInfoCompleted()
        }
        fragment.hostActivity.showToast("保存成功")
        when (type) {
            GetUserInfoType.RAPID_BARRAGE -> {
                fragment.viewModel.sendTextMsg(message.toString())
            }
            else -> {
                fragment.showInputDialog("")
            }
        }
    }
}
