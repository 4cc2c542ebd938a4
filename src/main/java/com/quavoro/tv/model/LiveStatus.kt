package com.quavoro.tv.model

/**
 * 直播间的状态
 */
enum class LiveStatus {

    /**
     * 已开始
     */
    STARTED,

    /**
     * 直播间被中断
     */
    INTERRUPT,

    /**
     * 正式结束
     */
    END,

}
