/*
 * Bundles one TXVodPlayer, built on the application context with render mode 1, with its position,
 * pause, danmaku and ready state.
 */
package com.quavoro.tv.ui.playback

import com.quavoro.ktutils.KtUtilCode
import com.tencent.rtmp.TXVodPlayer
import master.flame.danmaku.danmaku.model.IDanmakus

class PlayerSaver {

    val player = TXVodPlayer(KtUtilCode.application).also {
        it.setRenderMode(1)
    }

    var position: Long = 0

    var paused = false

    var danmakus: IDanmakus? = null

    var ready = false

}
