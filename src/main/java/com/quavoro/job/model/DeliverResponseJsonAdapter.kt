/*
 * Converts DeliverResponse to and from JSON with Moshi's streaming API. All four properties are
 * nullable and have defaults, so fromJson never throws for absent or null values and only tracks
 * in a bit mask which keys appeared. When all four are present it calls the constructor directly;
 * otherwise it calls the synthetic defaults constructor through reflection and caches it in a
 * volatile field.
 */
package com.quavoro.job.model

import com.quavoro.job_export.InternResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DeliverResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DeliverResponse>() {
    @Volatile
    private var constructorRef: Constructor<DeliverResponse>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("res", "cont", "deliver_uuid",
            "rec_intern")

    /**
     * Int::class.javaObjectType asks for the adapter of the boxed Integer type, which matches the
     * nullable res property.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "res")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "cont")

    /**
     * Built for the parameterized type List<InternResponse>, so each element is decoded by the
     * adapter Moshi resolves for InternResponse.
     */
    private val nullableInternResponseListAdapter: JsonAdapter<List<InternResponse>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, InternResponse::class.java),
            emptySet(), "recIntern")

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("DeliverResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): DeliverResponse {
        var res: Int? = null
        var content: String? = null
        var deliverUuid: String? = null
        var recIntern: List<InternResponse>? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    res = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // The JSON key cont goes into the local variable content and is later passed
                    // as the cont parameter.
                    content = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    deliverUuid = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    recIntern = nullableInternResponseListAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Bits 0 to 3 stand for res, cont, deliver_uuid and rec_intern, and clearing all four
        // gives 0xfffffff0. For example, a body with only res and cont leaves 0xfffffffc, so
        // deliverUuid and recIntern take their declared defaults through the reflective branch.
        return if (mask0 == 0xfffffff0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            DeliverResponse(
                    res = res,
                    cont = content,
                    deliverUuid = deliverUuid,
                    recIntern = recIntern
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor (marker class is trailing argument)
            val localConstructor: Constructor<DeliverResponse> = this.constructorRef
                    ?: DeliverResponse::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                    String::class.java, String::class.java, List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
            // List::class.java is the erased parameter type. The mask follows the four values, and
            // the marker argument is passed as null.
            localConstructor.newInstance(
                    res,
                    content,
                    deliverUuid,
                    recIntern,
                    mask0,
                    null)
        }
    }

    /**
     * All four keys are written in a fixed order, and null values are handed to the writer as
     * nulls.
     */
    override fun toJson(writer: JsonWriter, value: DeliverResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("res")
        nullableIntAdapter.toJson(writer, value.res)
        writer.name("cont")
        nullableStringAdapter.toJson(writer, value.cont)
        writer.name("deliver_uuid")
        nullableStringAdapter.toJson(writer, value.deliverUuid)
        writer.name("rec_intern")
        nullableInternResponseListAdapter.toJson(writer, value.recIntern)
        writer.endObject()
    }
}
