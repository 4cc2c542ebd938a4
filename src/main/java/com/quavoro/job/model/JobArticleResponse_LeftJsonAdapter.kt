/*
 * Moshi adapter for JobArticleResponse.Left, whose five properties are all non-null Strings
 * handled by one String adapter. fromJson clears one mask bit for each key it reads and throws if
 * any key holds JSON null. If every key arrived it calls the primary constructor; otherwise it
 * passes the mask to a cached reflective constructor that fills in defaults for the missing keys.
 * toJson writes the keys back in the same order.
 */
package com.quavoro.job.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class JobArticleResponse_LeftJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JobArticleResponse.Left>() {
    /**
     * The order here sets the selectName index and the mask bit: description 0x1, img 0x2,
     * link_type 0x4, link_url 0x8, title 0x10.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("description", "img",
            "link_type", "link_url", "title")

    /**
     * One adapter is enough because every property of Left is a String.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "description")

    @Volatile
    private var constructorRef: Constructor<JobArticleResponse.Left>? = null

    override fun toString(): String = buildString(45) {
            append("GeneratedJsonAdapter(").append("JobArticleResponse.Left").append(')') }

    override fun fromJson(reader: JsonReader): JobArticleResponse.Left {
        var data0: String? = null
        var data1: String? = null
        var data2: String? = null
        var data3: String? = null
        var data4: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    data0 = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("description", "description", reader)
                    mask0 = mask0 and (0x1.inv())
                }
                1 -> {
                    data1 = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("img", "img", reader)
                    mask0 = mask0 and (0x2.inv())
                }
                2 -> {
                    // The error names both linkType and link_type, so the faulty key can be found
                    // in the payload.
                    data2 = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("linkType", "link_type", reader)
                    mask0 = mask0 and (0x4.inv())
                }
                3 -> {
                    data3 = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("linkUrl", "link_url", reader)
                    mask0 = mask0 and (0x8.inv())
                }
                4 -> {
                    data4 = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("title", "title", reader)
                    mask0 = mask0 and (0x10.inv())
                }
            }
        }
        reader.endObject()
        // If only title is missing, mask0 is -1 & ~0x0F = -16 rather than -32, so bit 0x10 stays
        // set and the reflective branch supplies its default.
        return if (mask0 == -32) {
            JobArticleResponse.Left(
                description = data0 as String,
                img = data1 as String,
                linkType = data2 as String,
                linkUrl = data3 as String,
                title = data4 as String
            )
        } else {
            // Five String parameters, then the Int mask and the marker type; if the order of
            // Left's properties changes, this list must change too, or the lookup throws.
            val localConstructor = constructorRef ?:
            @Suppress("UNCHECKED_CAST")
            (JobArticleResponse.Left::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it })
            // The mask tells the constructor which of the values passed as null are to be replaced
            // by defaults.
            localConstructor.newInstance(
                data0,
                data1,
                data2,
                data3,
                data4,
                mask0,
                null)
        }
    }

    /**
     * A null value throws; wrap the adapter with nullSafe if null must be written.
     */
    override fun toJson(writer: JsonWriter, value: JobArticleResponse.Left?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("img")
        stringAdapter.toJson(writer, value.img)
        writer.name("link_type")
        stringAdapter.toJson(writer, value.linkType)
        writer.name("link_url")
        stringAdapter.toJson(writer, value.linkUrl)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.endObject()
    }
}
