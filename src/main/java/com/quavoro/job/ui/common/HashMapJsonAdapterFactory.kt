/*
 * Supplies Moshi with a map adapter for unannotated HashMap types. It works out the key and value
 * types from the requested type and builds an AdInsertHelper.HashMapJsonAdapter with them. The
 * result is wrapped with nullSafe. Every other type is left to the next factory in Moshi's chain.
 */
package com.quavoro.job.ui.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.Properties

class HashMapJsonAdapterFactory : JsonAdapter.Factory {
    override fun create(
        type: Type,
        annotations: MutableSet<out Annotation>,
        moshi: Moshi
    ): JsonAdapter<*>? {
        val rawType: Class<*> = Types.getRawType(type)
        // Any qualifier annotation makes this factory decline, so annotated maps keep whatever
        // adapter handles that qualifier.
        if (annotations.isEmpty() && rawType == HashMap::class.java) {
            // Properties 的键值按 String 处理，带泛型参数的按其参数处理，其余按 Object 处理
            val typeArgument = if (type === Properties::class.java) {
                arrayOf<Type>(String::class.java, String::class.java)
            } else if (type is ParameterizedType) {
                // For HashMap<String, Int>, the type arguments are [String, Int], which become the
                // key and value types.
                type.actualTypeArguments
            } else {
                // A raw HashMap has no type arguments, so keys and values fall back to Any.
                arrayOf<Type>(Any::class.java, Any::class.java)
            }
            // With nullSafe, a JSON null reads as a null map and a null map writes as JSON null,
            // without reaching the map adapter.
            return AdInsertHelper.HashMapJsonAdapter<Any, Any>(
                moshi,
                typeArgument[0],
                typeArgument[1]
            ).nullSafe()
        }
        // Returning null tells Moshi this factory does not handle the type.
        return null
    }
}
