/*
 * Serves the company header with a Tencent on-demand video player kept in the activity's view
 * model. The first call builds a muted, hardware-decoding, full-fill player with one connect
 * retry. Later calls return the stored player.
 */
package com.quavoro.job.ui.company.v2

import com.quavoro.job.ui.company.v2.widget.HeaderV2View
import com.quavoro.ktutils.application
import com.tencent.rtmp.TXLiveConstants
import com.tencent.rtmp.TXVodPlayConfig
import com.tencent.rtmp.TXVodPlayer

class VipHeaderListener(private val activity: CompanyDetailV2Activity) : HeaderV2View.OnHeaderV2Listener {

    fun getVodPlayer(): TXVodPlayer {
        val viewModel = activity.viewModel

        val vodPlayer = viewModel.player ?: TXVodPlayer(application).apply {
            //需要静音
            setMute(true)
            //需要硬解
            enableHardwareDecode(true)
            //渲染模式修改
            setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN)

            val playConfig = TXVodPlayConfig()
            playConfig.setConnectRetryCount(1)

            setConfig(playConfig)
        }

        // Storing the player makes later calls reuse it instead of building another one.
        viewModel.player = vodPlayer

        return vodPlayer
    }
}
