package com.quavoro.tv.model

/**
 * 用户信息的获取类型
 */
enum class GetUserInfoType  {
    /**关注*/
    SUBSCRIBE,

    /**弹幕*/
    BARRAGE,

    /**高频弹幕*/
    RAPID_BARRAGE,
}
