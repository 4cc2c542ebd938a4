/*
 * Declares a zero-argument function object typed to return Any, with a protected constructor.
 */
package com.quavoro.tv.ui.little

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class LittleLiveActivityViewModelLambda protected constructor() : Lambda<Any>(0), Function0<Any> {

    override fun invoke(): Any {
        throw NullPointerException()
    }
}
