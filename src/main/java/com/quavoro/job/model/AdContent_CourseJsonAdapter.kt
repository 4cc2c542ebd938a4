/*
 * Converts AdContent.Course to and from JSON; id is a required Int and the four String properties
 * are optional and nullable. fromJson records in a bitmask which optional keys appeared. From that
 * mask it builds the object either through the normal constructor or through the Kotlin
 * default-arguments constructor, which it finds by reflection and caches in constructorRef. toJson
 * writes all five keys in a fixed order.
 */
package com.quavoro.job.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AdContent_CourseJsonAdapter(moshi: Moshi) : JsonAdapter<AdContent.Course>() {
    val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "paperwork",
        "pic_url",
        "connect_app",
        "mxa_data"
    )

    val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!, emptySet(),
        "id"
    )

    val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "paperwork"
    )

    @Volatile
    var constructorRef: Constructor<AdContent.Course>? = null

    override fun toString(): String = "GeneratedJsonAdapter(AdContent.Course)"

    override fun fromJson(reader: JsonReader): AdContent.Course {
        var id: Int? = null
        var paperwork: String? = null
        var picUrl: String? = null
        var connectApp: String? = null
        var mxaData: String? = null
        // Bitmask with one bit per constructor parameter, all set at the start; a set bit tells
        // the default-arguments constructor to use that parameter's default. Bits 0x2, 0x4, 0x8
        // and 0x10 belong to paperwork, pic_url, connect_app and mxa_data. Each is cleared when
        // its key is read, even when the value is a JSON null, so an explicit null overrides any
        // default.
        var mask0 = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    paperwork = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    picUrl = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    connectApp = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    mxaData = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe1 is -1 with exactly those four bits cleared, meaning every optional key
        // appeared and the plain constructor can be used. If only id and pic_url arrive, mask0 is
        // 0xfffffffb and the else path runs. The constructor then fills in defaults for paperwork,
        // connect_app and mxa_data.
        return if (mask0 == 0xffffffe1.toInt()) {
            AdContent.Course(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                paperwork = paperwork,
                picUrl = picUrl,
                connectApp = connectApp,
                mxaData = mxaData
            )
        } else {
            // Parameter types mirror the five properties, followed by the Int mask and the marker
            // argument. Any change to Course's constructor signature makes this lookup fail at
            // runtime.
            val localConstructor: Constructor<AdContent.Course> =
                constructorRef ?:
                AdContent.Course::class.java.getDeclaredConstructor(
                        Int::class.javaPrimitiveType, String::class.java, String::class.java,
                        String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { constructorRef = it }
            localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                paperwork,
                picUrl,
                connectApp,
                mxaData,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: AdContent.Course?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("paperwork")
        stringAdapter.toJson(writer, value.paperwork)
        writer.name("pic_url")
        stringAdapter.toJson(writer, value.picUrl)
        writer.name("connect_app")
        stringAdapter.toJson(writer, value.connectApp)
        writer.name("mxa_data")
        stringAdapter.toJson(writer, value.mxaData)
        writer.endObject()
    }
}
