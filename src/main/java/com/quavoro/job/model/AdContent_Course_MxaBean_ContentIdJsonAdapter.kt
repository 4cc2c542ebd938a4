/*
 * Converts AdContent.Course.MxaBean.ContentId to and from JSON objects with the keys ext_value,
 * index and uuid, all optional and nullable. A bitmask records which keys appeared. Only when all
 * three appeared is the plain constructor called; any other case goes through the cached
 * default-arguments constructor.
 */
package com.quavoro.job.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AdContent_Course_MxaBean_ContentIdJsonAdapter(moshi: Moshi) :
    JsonAdapter<AdContent.Course.MxaBean.ContentId>() {

    val options: JsonReader.Options =
        JsonReader.Options.of("ext_value", "index", "uuid")

    /**
     * ext_value accepts any JSON value. Moshi's Object adapter yields maps, lists, strings,
     * booleans, null, and a Double for every number, so an integer such as 3 comes back as 3.0.
     */
    val anyAdapter: JsonAdapter<Any?> = moshi.adapter(
        Any::class.java, emptySet(),
        "extValue"
    )

    /**
     * Requested for the boxed Int type, so a JSON null for index is stored as null.
     */
    val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(),
        "index"
    )

    val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "uuid"
    )

    @Volatile
    var constructorRef: Constructor<AdContent.Course.MxaBean.ContentId>? = null

    override fun toString(): String = "GeneratedJsonAdapter(AdContent.Course.MxaBean.ContentId)"

    override fun fromJson(reader: JsonReader): AdContent.Course.MxaBean.ContentId {
        var extValue: Any? = null
        var index: Int? = null
        var uuid: String? = null
        var mask0 = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    extValue = anyAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    index = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    uuid = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 means all three bits were cleared. With only uuid present, mask0 is
        // 0xfffffffb, and extValue and index take their defaults through the reflective
        // constructor.
        return if (mask0 == 0xfffffff8.toInt()) {
            AdContent.Course.MxaBean.ContentId(
                extValue = extValue,
                index = index,
                uuid = uuid
            )
        } else {
            // Parameter types list the three properties, then the Int mask and the marker. The
            // handle is cached in constructorRef after the first lookup.
            val localConstructor: Constructor<AdContent.Course.MxaBean.ContentId> =
                constructorRef ?:
                AdContent.Course.MxaBean.ContentId::class.java.getDeclaredConstructor(
                        Any::class.java, Int::class.javaObjectType, String::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { constructorRef = it }
            localConstructor.newInstance(
                extValue,
                index,
                uuid,
                mask0,
                null
            )
        }
    }

    /**
     * Writes the three keys in options order. A null value throws, so nullable use needs the
     * nullSafe wrapper.
     */
    override fun toJson(writer: JsonWriter, value: AdContent.Course.MxaBean.ContentId?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ext_value")
        anyAdapter.toJson(writer, value.extValue)
        writer.name("index")
        nullableIntAdapter.toJson(writer, value.index)
        writer.name("uuid")
        stringAdapter.toJson(writer, value.uuid)
        writer.endObject()
    }
}
