/*
 * Declares an internal TypeToken subclass fixed to the type argument Any.
 */
package com.quavoro.course.model

import com.quavoro.ktutils.core.TypeToken

internal class HomeResponseAnyToken : TypeToken<Any>()
