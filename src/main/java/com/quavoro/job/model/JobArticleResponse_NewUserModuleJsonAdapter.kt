/*
 * Reads and writes NewUserModule as a JSON object whose six keys all map to non-null string
 * properties. fromJson accepts keys in any order and skips unknown keys. It rejects explicit nulls
 * and tracks the keys it saw in a bitmask, and that mask decides whether the public constructor or
 * a cached reflective one builds the result. toJson writes all six keys in a fixed order using the
 * one String adapter taken from Moshi.
 */
package com.quavoro.job.model

import com.quavoro.job.model.JobArticleResponse.NewUserModule
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class JobArticleResponse_NewUserModuleJsonAdapter(moshi: Moshi) : JsonAdapter<NewUserModule>() {
    /**
     * The position of each name here is what selectName returns, so it must match the when
     * branches and bit values below: num is index 0 with bit 0x1, and link is index 5 with bit
     * 0x20.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("num", "title", "sub_title",
        "description", "logo", "link")

    /**
     * One String adapter serves all six properties, and the name passed to it is only the first
     * property's.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "num")

    @Volatile
    private var cachedConstructor: Constructor<NewUserModule>? = null

    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
    override fun fromJson(reader: JsonReader): NewUserModule {
        reader.beginObject()
        var num: String? = null
        var title: String? = null
        var subTitle: String? = null
        var description: String? = null
        var logo: String? = null
        var link: String? = null
        // All bits start set and each key read clears its own bit, so any bit still set marks a
        // property missing from the JSON.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is consumed together with its value, which leaves the reader
                    // positioned at the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws a JsonDataException that names both the
                    // property and the JSON key, instead of storing null.
                    num = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("num", "num", reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
                            reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    subTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subTitle",
                            "sub_title", reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    description = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("description", "description", reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    logo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("logo", "logo",
                            reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    link = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("link", "link",
                            reader)
                    mask = mask and 0x20.inv()
                }
            }
        }
        reader.endObject()
        // With all six keys read, the mask equals -1 with bits 0x1 through 0x20 cleared, which is
        // ~0x3f. A single missing key leaves its bit set and sends control to the else branch.
        if (mask == 0x3f.inv()) {
            return NewUserModule(
                num = num as String,
                title = title as String,
                subTitle = subTitle as String,
                description = description as String,
                logo = logo as String,
                link = link as String
            )
        } else {
            // Not every field was present: use the synthetic constructor that fills in defaults by mask.
            val localConstructor: Constructor<NewUserModule> = cachedConstructor ?:
                    NewUserModule::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { cachedConstructor = it }
            // For JSON with only num and title, the mask is ~0x3, so bits 0x4 through 0x20 tell
            // the constructor to take defaults for the other four properties. The trailing null
            // fills the marker parameter.
            return localConstructor.newInstance(num, title, subTitle, description, logo, link, mask,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value: NewUserModule?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("num")
        stringAdapter.toJson(writer, value.num)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("sub_title")
        stringAdapter.toJson(writer, value.subTitle)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("logo")
        stringAdapter.toJson(writer, value.logo)
        writer.name("link")
        stringAdapter.toJson(writer, value.link)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(JobArticleResponse.NewUserModule)"
}
