/*
 * Moshi factory that serializes plain HashMap types with a HashMapJsonAdapter that also accepts
 * JSON null.
 */
package question.utils.json

import com.quavoro.question.utils.HashMapJsonAdapter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.Properties

/**
 * アノテーションのないHashMap型に対して、nullセーフなHashMapJsonAdapterを返すファクトリ。
 */
class HashMapAdapterFactory: JsonAdapter.Factory {
    override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? {
        val rawType = Types.getRawType(type)

        // Annotated map types are left to whatever factory handles their qualifier.
        if (annotations.isNotEmpty()) {
            return null
        }

        // Only the exact HashMap raw type matches; LinkedHashMap or other Map types fall through
        // to other factories.
        if (rawType != HashMap::class.java) {
            return null
        }

        // HashMap<String, Int> gives String and Int as key and value types; a raw HashMap uses Any
        // for both.
        val types = when (type) {
            Properties::class.java -> arrayOf<Type>(String::class.java, String::class.java)
            is ParameterizedType -> type.actualTypeArguments
            else -> arrayOf<Type>(Any::class.java, Any::class.java)
        }

        return HashMapJsonAdapter<Any, Any?>(moshi, types[0], types[1]).nullSafe()
    }
}
