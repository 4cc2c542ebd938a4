/*
 * Forwards TXVodPlayer events for a video ad to SplashActivity. When playback starts it reveals
 * frameLayoutSecond and the interactive layer without a countdown, so the screen leaves only on
 * the end event, an error code or a user action. All other events and the network status callback
 * are ignored.
 */
package com.quavoro.activity.start.splash

import android.os.Bundle

import androidx.core.view.isVisible

import com.quavoro.activity.databinding.ActivitySplashBinding
import com.quavoro.baselibrary.model.AdBean
import com.tencent.rtmp.ITXVodPlayListener
import com.tencent.rtmp.TXVodPlayer

class SplashVodListener(
    private val binding: ActivitySplashBinding,
    private val activity: SplashActivity,
    private val bean: AdBean
) : ITXVodPlayListener {
    override fun onPlayEvent(player: TXVodPlayer?, event: Int, param: Bundle?) {
        activity.run {
            when (event) {
                2004 -> {// playback started
                    binding.frameLayoutSecond.isVisible = true
                    showInteractiveView(bean, false)
                }
                2006 -> {// playback finished
                    goToNextPage()
                }
                in -2301 downTo -2307 -> {//错误
                    goToNextPage()
                }
            }
        }
    }
    
    override fun onNetStatus(player: TXVodPlayer?, status: Bundle?) {}
}
