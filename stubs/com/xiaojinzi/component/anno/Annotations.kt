// Stand-in for the annotations of the component router library com.xiaojinzi.component (not served
// by any registry), written from the app's callers. The route tables they once fed are generated
// already (impl/*ModuleGenerated.kt); at run time only AttrValueAutowiredAnno and MainThread are read.
package com.xiaojinzi.component.anno

import com.xiaojinzi.component.impl.RouterInterceptor
import kotlin.reflect.KClass

/**
 * Declares a page's route: [scheme] (default scheme when empty) + [host] + [path], or
 * [hostAndPath] in one, with the page [interceptors] that run before it opens.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
annotation class RouterAnno(
    val scheme: String = "",
    val host: String = "",
    val path: String = "",
    val hostAndPath: String = "",
    val desc: String = "",
    val interceptors: Array<KClass<out RouterInterceptor>> = [],
)

/**
 * Marks a service implementation registered under the interfaces in [value].
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class ServiceAnno(
    vararg val value: KClass<*>,
    val singleTon: Boolean = false,
)

/**
 * Marks a field filled by [com.xiaojinzi.component.Component.inject] from the extra named by the
 * first of [value].
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class AttrValueAutowiredAnno(vararg val value: String)

/**
 * Marks an interceptor that runs for every route, in descending [priority].
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class GlobalInterceptorAnno(val priority: Int = 0)

/**
 * Marks an interceptor that must run on the main thread; the others run on an IO thread.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class MainThread

/**
 * Marks a module's application lifecycle class.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class ModuleAppAnno
