package com.quavoro.tv.ui.playback.view

// Cases of the merged callback AlumniFragmentCallback that serve this package, split out of it in place.

import com.quavoro.tv.ui.playback.view.DanmakuAndVideoView

/**
 * One callback class serves many call sites by caseId. Each branch casts target, p1 and p2 to
 * fixed types, so a mismatched pairing throws ClassCastException when invoked.
 */
class DanmakuTrackingCallback(
    val target: Any,
    val caseId: Int
) : (Any?, Any?) -> Unit {

    override fun invoke(p1: Any?, p2: Any?) {
        when (caseId) {
            12 -> {
                val currentTime = p1 as Int
                val totalTime = p2 as Int
                (target as DanmakuAndVideoView).run {
                    val player = txVodPlayer
                    if (player != null) {
                        if (currentTime >= totalTime) {
                            // At or past the end, the player seeks to the end and resumes instead
                            // of seeking to currentTime. The player takes seconds while
                            // danmaku takes milliseconds, e.g. 90500 ms → 90.5 s.
                            player.seek(totalTime / 1000f)
                            binding.danmakuFacade?.seekTo(totalTime.toLong())
                            player.resume()
                        } else {
                            player.seek(currentTime / 1000f)
                            // 移动弹幕播放器进度条
                            binding.danmakuFacade?.seekTo(currentTime.toLong())
                        }
                        // The flag is cleared before resume(), so this resume runs once per
                        // playback end.
                        if (isPlayEnd) {
                            isPlayEnd = false
                            player.resume()
                        }
                        // 隐藏提示信息
                        hideTips()
                    }
                }
            }
        }
    }
}
