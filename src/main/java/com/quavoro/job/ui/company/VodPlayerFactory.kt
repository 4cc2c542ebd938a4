/*
 * Implements () -> TXVodPlayer, so callers can pass it wherever a player-producing function is
 * expected; each invoke builds a new, separately configured player.
 */
package com.quavoro.job.ui.company

import com.quavoro.ktutils.ContextProvider
import com.tencent.rtmp.TXVodPlayConfig
import com.tencent.rtmp.TXVodPlayer

// Creates a muted, hardware-decoding player that caches videos under the app cache directory.
object VodPlayerFactory : () -> TXVodPlayer {
    override fun invoke(): TXVodPlayer =
        TXVodPlayer(ContextProvider.getAppContext()).apply {
            setMute(true)
            setAudioPlayoutVolume(0)
            enableHardwareDecode(true)
            val playConfig = TXVodPlayConfig().apply {
                cacheFolderPath = "${ContextProvider.getAppContext().cacheDir.absolutePath}/txcache"
                // The cache folder keeps at most two items, and a failed connection is retried
                // once.
                maxCacheItems = 2
                connectRetryCount = 1
            }
            setConfig(playConfig)
        }
}
