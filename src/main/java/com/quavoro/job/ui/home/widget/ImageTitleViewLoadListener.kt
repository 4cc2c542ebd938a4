/*
 * Once an image request succeeds, passes the loaded image's width and height to the ImageTitleView
 * and requests layout so its width is measured again to the image's shape; start, error and cancel
 * do nothing.
 */
package com.quavoro.job.ui.home.widget

import coil3.request.ErrorResult
import coil3.request.ImageRequest
import coil3.request.SuccessResult

class ImageTitleViewLoadListener(private val itemView: ImageTitleView) : ImageRequest.Listener {
    override fun onStart(request: ImageRequest) {
    }

    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
        itemView.setImageWH(result.image.width, result.image.height)
        itemView.requestLayout()
    }

    override fun onError(request: ImageRequest, result: ErrorResult) {}
    override fun onCancel(request: ImageRequest) {}
}
