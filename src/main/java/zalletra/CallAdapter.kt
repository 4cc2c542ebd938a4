/*
 * Turns a call into another return type; Factory returns an adapter for a type and annotations, or
 * null.
 */
package zalletra

import java.lang.annotation.Annotation
import java.lang.reflect.Type

interface CallAdapter<R, T> {
    fun responseType(): Type
    fun adapt(call: MsCall): Any?

    abstract class Factory() {
        abstract fun get(type: Type, annotations: Array<Annotation>): CallAdapter<*, *>?
        companion object

    }
}
