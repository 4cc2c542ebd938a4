// CombinedContext is internal to the Kotlin standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.quavoro.job.ui.home

import com.quavoro.dalibrary.DAHelper
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CopyableThreadContextElement

/**
 * Each instance runs one fixed two-argument operation chosen by kind; both arguments are cast to
 * the types that branch expects, so a wrong kind and argument pair throws a cast exception.
 */
class ContextOperation(val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Kinds 0 and 1 log a recommend event: p1 must be a non-null Int, which is sent as its
        // decimal string (2 becomes "2"), and p2 must be a String, which is sent as the name.
        return when (kind) {
            0 -> {
                val value = p1 as Int
                val key = p2 as String
                DAHelper.addRecommendEvent(
                    "sxssy",
                    "ads",
                    "ads_1000044",
                    position = value.toString(),
                    name = key
                )
                Unit
            }

            1 -> {
                val value = p1 as Int
                val key = p2 as String
                DAHelper.addRecommendEvent(
                    "sxssy",
                    "ads",
                    "ads_1000044",
                    position = value.toString(),
                    name = key
                )
                Unit
            }

            2 -> {
                val result = p1 as CoroutineContext
                val element = p2 as CoroutineContext.Element
                // Merges one element into an accumulated context: any element with the same key is
                // dropped first, so the new one replaces it.
                val removed = result.minusKey(element.key)
                if (removed == EmptyCoroutineContext) element else {
                    val interceptor = removed[ContinuationInterceptor]
                    // If the rest holds a ContinuationInterceptor, it is taken out and re-added
                    // last. For example, [Job, Dispatcher] plus Name gives ((Job, Name),
                    // Dispatcher).
                    if (interceptor == null) CombinedContext(removed, element) else {
                        val left = removed.minusKey(ContinuationInterceptor)
                        if (left == EmptyCoroutineContext) CombinedContext(
                            element,
                            interceptor
                        ) else
                            CombinedContext(CombinedContext(left, element), interceptor)
                    }
                }
            }

            3 -> {
                val acc = p1 as Boolean
                val element = p2 as CoroutineContext.Element
                // Stays true once any element seen is a CopyableThreadContextElement.
                if (acc || element is CopyableThreadContextElement<*>) true else false
            }

            4 -> {
                val acc = p1 as CoroutineContext
                val element = p2 as CoroutineContext.Element
                // Copyable elements are added as their copyForChild result; every other element is
                // added unchanged.
                if (element is CopyableThreadContextElement<*>)
                    acc + element.copyForChild()
                else
                    acc + element
            }

            5 -> {
                p1 == p2
            }

            else -> {
                val index = p1 as Int
                val nextElement = p2 as CoroutineContext.Element
                // The element is ignored and only p1 is advanced, so 3 becomes 4.
                index + 1
            }
        }
    }
}
