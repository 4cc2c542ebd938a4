package com.quavoro.cacheclean.anno

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * 用该注解标记对应模块的缓存类
 */
@Retention(AnnotationRetention.BINARY)
annotation class CacheMan
