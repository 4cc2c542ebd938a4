/*
 * Function object that forwards its Int and LiveUrl arguments to videoView.switchUrl, so it can be
 * passed wherever such a callback is expected.
 */
package com.quavoro.tv.ui.live.widge

import com.quavoro.tv.model.LiveDetailModel

/**
 * 切换直播地址
 */
internal class LiveVideoViewSwitchUrl(private val videoView: LiveVideoView): (Int, LiveDetailModel.LiveUrl) -> Unit {

    override fun invoke(p1: Int, p2: LiveDetailModel.LiveUrl) {
        videoView.switchUrl(p1, p2)
    }
}
