package com.quavoro.tv.ui.little.fragment

import com.quavoro.ktutils.core.launchCatch
import com.quavoro.tv.ui.playback.dialog.CompletePersonInfoPopupView

class PreheatCompletePersonInfoCallback(
    private val fragment: PreheatFragment
) : CompletePersonInfoPopupView.CallBack {

    override fun onSuccess() {
        // The recheck runs in its own coroutine; toggleSubscription is called right away without
        // waiting for it.
        fragment.fragmentScope.launchCatch { fragment.viewModel.checkUserInfoCompleted() }
        fragment.showToast("保存成功")
        fragment.toggleSubscription()
    }

    override fun onError(msg: String) {
        fragment.showToast(msg)
    }
}
