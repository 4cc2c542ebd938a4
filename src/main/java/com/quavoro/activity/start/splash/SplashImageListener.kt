/*
 * Passes the result of the Coil request for an image ad back to SplashActivity: a successful load
 * shows the interactive layer with its countdown, and a failed load falls back to the SDK splash
 * ad. Start and cancel events are ignored.
 */
package com.quavoro.activity.start.splash

import coil3.request.ErrorResult
import coil3.request.ImageRequest
import coil3.request.SuccessResult

import com.quavoro.baselibrary.model.AdBean

class SplashImageListener(
    private val activity: SplashActivity,
    private val bean: AdBean
) : ImageRequest.Listener {
    override fun onSuccess(
        request: ImageRequest,
        result: SuccessResult
    ) {
        activity.showInteractiveView(bean, true)
    }
    
    override fun onStart(request: ImageRequest) {}
    
    override fun onCancel(request: ImageRequest) {}
    
    override fun onError(
        request: ImageRequest,
        result: ErrorResult
    ) {
        activity.loadBeiziAd()
    }
}
