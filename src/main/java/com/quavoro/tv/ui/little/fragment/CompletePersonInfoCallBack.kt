package com.quavoro.tv.ui.little.fragment

import com.quavoro.ktutils.core.launchCatch
import com.quavoro.tv.model.GetUserInfoType
import com.quavoro.tv.ui.playback.dialog.CompletePersonInfoPopupView

class CompletePersonInfoCallBack(
    private val fragment: LiveFragment,
    private val type: GetUserInfoType,
    private val message: String?
) : CompletePersonInfoPopupView.CallBack {
    override fun onError(errorMessage: String) {
        fragment.showToast(errorMessage)
    }

    override fun onSuccess() {
        // The check runs in a coroutine, so the toast and follow-up below do not wait for it.
        fragment.scopeOwner.launchCatch {
            fragment.viewModel.checkUserInfoCompleted()
        }
        fragment.showToast("保存成功")
        // A rapid barrage sends the held message at once; other types reopen an empty input
        // dialog.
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
