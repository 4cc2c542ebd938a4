package com.quavoro.tv.model

/**
 * 直播间的状态
 */
enum class LittleLiveStatus {
    /** 预热 */
    PREHEAT,
    /** 直播已开始 */
    STARTED,
    /** 直播还未开始*/
    UPCOMING,
    /** 直播被中断*/
    INTERRUPT,
    /** 直播结束*/
    END,
}
