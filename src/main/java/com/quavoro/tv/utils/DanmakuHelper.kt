/*
 * Builds a DanmakuContext for scrolling comments. It caps right-to-left items at six lines and
 * sets overlap flags for scrolling and top-fixed items. It applies stroke, speed, text-scale and
 * spanned-cache settings, a density-scaled margin, and a refresh interval derived from the given
 * frame rate.
 */
package com.quavoro.tv.utils

import app.common.log.MiscHelpers

import master.flame.danmaku.danmaku.model.BaseDanmaku
import master.flame.danmaku.danmaku.model.android.DanmakuContext
import master.flame.danmaku.danmaku.model.android.SpannedCacheStuffer

object DanmakuHelper {

    fun createDanmakuContext(fps: Float?): DanmakuContext {
        // 设置最大显示行数
        val maxLinesPair = HashMap<Int, Int?>()
        // Only right-to-left scrolling items get a line cap; other types have no entry in the map.
        maxLinesPair[BaseDanmaku.TYPE_SCROLL_RL] = 6

        //设置是否禁止重叠
        val overlappingEnablePair = HashMap<Int, Boolean?>()
        overlappingEnablePair[BaseDanmaku.TYPE_SCROLL_RL] = true
        overlappingEnablePair[BaseDanmaku.TYPE_FIX_TOP] = true

        val context = DanmakuContext()

        //描边样式，描边宽度 3
        context.setDanmakuStyle(2, 3f)
        //弹幕滚动速度系数
        context.setScrollSpeedFactor(1.4f)
        //弹幕文字缩放系数
        context.setScaleTextSize(1.0f)
        //使用SpannedCacheStuffer弹幕缓存填充器,用于图文混排
        context.setCacheStuffer(SpannedCacheStuffer(), null)
        context.setMaximumLines(maxLinesPair)
        context.preventOverlapping(overlappingEnablePair)

        //弹幕间距 2dp
        val margin = (2 * MiscHelpers.getDisplayMetrics2().density + 0.5f).toInt()
        // The 2dp margin is converted to pixels and rounded. At density 2.75, (5.5 + 0.5).toInt()
        // gives 6 px.
        context.setDanmakuMargin(margin)

        // 帧率，低于 60 时按 60 帧计算
        if (fps != null) {
            // A null fps leaves the context's own refresh interval unchanged. Below 60, the
            // interval is 1000/60 truncated to 16 ms.
            if (fps < 60) {
                context.refreshRateMS = (1000 / 60f).toInt()
            } else {
                // At 90 fps, 1000/90 = 11.1 truncates to 11 ms; at 120 fps the interval is 8 ms.
                context.refreshRateMS = (1000 / fps).toInt()
            }
        }

        return context
    }
}
