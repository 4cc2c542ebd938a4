package com.quavoro.tv.ui.sxhbase.msg

/**
 * 消息提示
 */
class EnterRoom(val flag: Boolean, val nickName: String) : ITipsInfo
