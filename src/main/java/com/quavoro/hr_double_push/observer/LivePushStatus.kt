package com.quavoro.hr_double_push.observer

/** 直播推流状态 */
sealed class LivePushStatus {
    /** 连接成功 */
    data object OK : LivePushStatus()

    /** 断开连接*/
    data object Disconnect : LivePushStatus()

    /** 连接中*/
    data object Connecting : LivePushStatus()

    /** 重连中*/
    data object Reconnecting : LivePushStatus()
}
