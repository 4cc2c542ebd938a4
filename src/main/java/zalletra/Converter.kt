/*
 * Converts a value from one type to another, possibly to null. Factory subclasses override
 * requestBodyConverter or responseBodyConverter to offer a converter for a type and its
 * annotations; the defaults return null, meaning no converter.
 */
package zalletra

import java.lang.annotation.Annotation
import java.lang.reflect.Type

interface Converter<F, T> {
    fun convert(value: F): T?

    abstract class Factory() {
        open fun responseBodyConverter(
            type: Type,
            annotations: Array<Annotation>,
            zalleTra: ZalleTra,
        ): Converter<Any?, Any?>? {
            return null
        }

        open fun requestBodyConverter(
            type: Type,
            annotations: Array<Annotation>,
            methodAnnotations: Array<Annotation>,
            zalleTra: ZalleTra,
        ): Converter<Any?, Any?>? {
            return null
        }

        companion object
    }
}
