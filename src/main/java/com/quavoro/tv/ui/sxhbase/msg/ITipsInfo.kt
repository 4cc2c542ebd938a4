package com.quavoro.tv.ui.sxhbase.msg

/** 当系统发出提示的时候必须实现 */
interface ITipsInfo
