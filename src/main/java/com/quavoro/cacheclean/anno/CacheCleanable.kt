/*
 * A marker annotation kept only in source; it is absent from compiled classes.
 */
package com.quavoro.cacheclean.anno

@Retention(AnnotationRetention.SOURCE)
annotation class CacheCleanable
