/*
 * Reports the outcome of each share as a toast on the application context, which stays usable
 * after the dialog that started the share has been dismissed.
 */
package com.quavoro.job.ui.dialog

import com.quavoro.ktutils.KtUtilCode
import com.quavoro.ktutils.core.showToast
import com.quavoro.sharelibrary.PlatformType
import com.quavoro.sharelibrary.protocol.OnShareListener

class CreateImageShareListener : OnShareListener {
    override fun onSuccess(platformType: PlatformType) {
        KtUtilCode.getApplication().showToast("分享成功啦")
    }

    override fun onCancel(platformType: PlatformType) {
        KtUtilCode.getApplication().showToast("分享取消")
    }

    override fun onError(platformType: PlatformType, e: Throwable) {
        KtUtilCode.getApplication().showToast("分享失败")
    }
}
