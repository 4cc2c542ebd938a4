/*
 * Parser whose parse always returns an empty Danmakus collection, so no danmaku are preloaded.
 */
package com.quavoro.tv.ui.live.widge

import master.flame.danmaku.danmaku.model.android.Danmakus
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser

class LiveVideoViewDanmakuParser:BaseDanmakuParser() {
    override fun parse(): Danmakus {
        return Danmakus()
    }
}
