package com.quavoro.sharelibrary

/**
 * Share targets; the WeChat and QQ entries each split one platform by destination.
 */
enum class PlatformType {
    WECHAT_SESSION,//微信好友会话
    WECHAT_CIRCLE,//微信朋友圈
    WECHAT_FAVORITE,//微信收藏
    QQ,//QQ好友会话
    QZone,//QQ空间
    WEIBO,//微博
}
