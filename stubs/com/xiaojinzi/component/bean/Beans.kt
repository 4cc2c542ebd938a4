// Stand-in for beans of the component router library com.xiaojinzi.component (not served by any
// registry), written from the generated route tables and the app's callbacks. RouterBean and
// InterceptorThreadType of this package are the tree's own.
package com.xiaojinzi.component.bean

import android.content.Intent
import com.xiaojinzi.component.impl.RouterDegrade
import com.xiaojinzi.component.impl.RouterInterceptor
import kotlin.reflect.KClass

/**
 * A page interceptor of one route: a class ([clazz]) or the name of an interceptor a module
 * registered ([stringInterceptor]). Higher [priority] runs first.
 */
data class PageInterceptorBean(
    val priority: Int,
    val stringInterceptor: String? = null,
    val clazz: KClass<out RouterInterceptor>? = null,
) {
    /** For the older generated tables, written in Java. */
    constructor(priority: Int, clazz: Class<out RouterInterceptor>) : this(priority, null, clazz.kotlin)
}

/**
 * A degrade a module registers: tried in descending [priority] when no route matches.
 */
data class RouterDegradeBean(
    val priority: Int,
    val degradeClass: KClass<out RouterDegrade>,
)

/**
 * What a page opened for a result returned.
 */
data class ActivityResult(
    val resultCode: Int,
    val data: Intent?,
)
