/*
 * A ParameterizedType whose type arguments, owner type and raw type all return null.
 */
package com.quavoro.httplibrary.student.converter

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class ParameterizedTypeImpl : ParameterizedType {
    override fun getActualTypeArguments(): Array<Type>? = null

    override fun getOwnerType(): Type? = null

    override fun getRawType(): Type? = null
}
