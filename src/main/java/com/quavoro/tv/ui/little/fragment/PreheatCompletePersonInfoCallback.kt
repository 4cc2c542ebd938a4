/*
 * Relays CompletePersonInfoPopupView results to PreheatFragment. On success it launches a
 * completion recheck without awaiting it, shows a toast, then toggles the subscription at once; on
 * error it only shows the message.
 */
package com.quavoro.tv.ui.little.fragment

import androidx.lifecycle.lifecycleScope
import com.quavoro.ktutils.core.launchCatch
import com.quavoro.ktutils.core.showToast
import com.quavoro.tv.ui.playback.dialog.CompletePersonInfoPopupView

class PreheatCompletePersonInfoCallback(
    private val fragment: PreheatFragment
) : CompletePersonInfoPopupView.CallBack {

    override fun onSuccess() {
        fragment.lifecycleScope.launchCatch { fragment.viewModel.checkUserInfoCompleted() }
        fragment.hostActivity.showToast("保存成功")
        fragment.toggleSubscription()
    }

    override fun onError(msg: String) {
        fragment.hostActivity.showToast(msg)
    }
}
