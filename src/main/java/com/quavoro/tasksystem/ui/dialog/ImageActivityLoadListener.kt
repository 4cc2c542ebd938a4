/*
 * Ties a Coil load to the progress bar. The bar shows on start and hides on success or error. An
 * error also shows a toast.
 */
package com.quavoro.tasksystem.ui.dialog

import android.view.View
import coil3.request.ErrorResult
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import com.quavoro.ktutils.core.showToast

class ImageActivityLoadListener(
    private val activity: ImageActivity
) : ImageRequest.Listener {
    override fun onStart(request: ImageRequest) {
        activity.binding.progressBar.visibility = View.VISIBLE
    }

    /**
     * A cancelled request leaves the progress bar in whatever state onStart set.
     */
    override fun onCancel(request: ImageRequest) {

    }

    override fun onError(request: ImageRequest, result: ErrorResult) {
        activity.binding.progressBar.visibility = View.GONE
        activity.showToast("加载失败～")
    }

    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
        activity.binding.progressBar.visibility = View.GONE
    }
}
