package com.xiaojinzi.component.error.ignore

/**
 * 路由错误的异常
 */
open class NavigationException(message: String? = null, cause: Throwable? = null) : RuntimeException(
    message,
    cause
)
