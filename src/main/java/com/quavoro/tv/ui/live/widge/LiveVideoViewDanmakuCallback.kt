/*
 * Danmaku drawing callback that ignores every event except drawingFinished, where it seeks the
 * danmaku view, if present, back to time 0.
 */
package com.quavoro.tv.ui.live.widge

import master.flame.danmaku.controller.DrawHandler
import master.flame.danmaku.danmaku.model.BaseDanmaku
import master.flame.danmaku.danmaku.model.DanmakuTimer

class LiveVideoViewDanmakuCallback(private val videoView: LiveVideoView): DrawHandler.Callback {

    override fun prepared() { }

    override fun updateTimer(timer: DanmakuTimer) { }

    override fun danmakuShown(danmaku: BaseDanmaku?) { }

    override fun drawingFinished() { videoView.binding.danmakuView?.seekTo(0) }

}
