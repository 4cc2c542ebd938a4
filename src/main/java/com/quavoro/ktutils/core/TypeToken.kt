/*
 * Captures a generic type argument at runtime. It reads the argument from an anonymous subclass's
 * generic superclass and canonicalizes it with Moshi's Util. getType creates that subclass with a
 * reified T, so callers can get types such as List<String> without writing the subclass
 * themselves.
 */
package com.quavoro.ktutils.core

import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

abstract class TypeToken<T : Any?> {
    @Suppress("MemberVisibilityCanBePrivate")
    val resolvedType: Type = run {
        // 获取 TypeToken 的父类 this.javaClass.getGenericSuperclass() 为 Type
        val superClass = this.javaClass.genericSuperclass
        // A subclass that gives no type argument has a plain Class as its superclass, so there is
        // no argument to read.
        if (superClass is Class<*>) {
            throw RuntimeException("Missing type parameter.")
        }
        // 强转，并获取真实的类型参数，process the top
        Util.canonicalize((superClass as ParameterizedType).actualTypeArguments[0])
    }

    /**
     * Runs Types.getRawType on the resolved type during construction. The unchecked cast does no
     * runtime check, and the result is unused.
     */
    init {
        // 原始类型需能作为 Class<in T>
        @Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
        val rawType = Types.getRawType(resolvedType) as Class<in T>
        resolvedType.hashCode()
    }

    companion object {
        /** 获取泛型 T 的 Type */
        inline fun <reified T> getType(): Type = object : TypeToken<T>() {}.resolvedType
    }
}
