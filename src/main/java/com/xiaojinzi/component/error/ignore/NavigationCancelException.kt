package com.xiaojinzi.component.error.ignore

import com.xiaojinzi.component.impl.RouterRequest

/**
 * 路由被取消时的异常
 */
class NavigationCancelException(
    message: String? = null,
    cause: Throwable? = null,
    /**
     * 原始的路由请求
     */
    val originalRequest: RouterRequest? = null
) : NavigationException(message, cause)
