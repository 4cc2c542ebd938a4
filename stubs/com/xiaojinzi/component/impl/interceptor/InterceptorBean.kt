// Stand-in for InterceptorBean of the component router library com.xiaojinzi.component (not served
// by any registry), written from the generated module tables.
package com.xiaojinzi.component.impl.interceptor

import com.xiaojinzi.component.impl.RouterInterceptor
import kotlin.reflect.KClass

/**
 * A global interceptor a module registers; higher [priority] runs first.
 */
data class InterceptorBean(
    val interceptorClass: KClass<out RouterInterceptor>,
    val priority: Int = 0,
)
