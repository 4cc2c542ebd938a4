package com.xiaojinzi.component.error

/**
 * 服务已经被创建了, 不能重复被创建
 */
class ServiceRepeatCreateException(message: String?) : RuntimeException(message)
