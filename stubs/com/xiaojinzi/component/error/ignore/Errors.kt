// Stand-in for navigation errors of the component router library com.xiaojinzi.component (not
// served by any registry). NavigationException, NavigationCancelException and ErrorIgnore of this
// package are the tree's own; these are the ones ErrorIgnore names and the tree lacks.
package com.xiaojinzi.component.error.ignore

/** The page opened for a result returned none, or not the one expected. */
class ActivityResultException(message: String? = null, cause: Throwable? = null) :
    NavigationException(message, cause)

/** A page interceptor names an interceptor no module registered. */
class InterceptorNotFoundException(message: String? = null, cause: Throwable? = null) :
    NavigationException(message, cause)

/** No route, regex route or degrade matches the request. */
class TargetActivityNotFoundException(message: String? = null, cause: Throwable? = null) :
    NavigationException(message, cause)
