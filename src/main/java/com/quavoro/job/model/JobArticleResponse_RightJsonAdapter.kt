/*
 * Reads and writes the Right model as a JSON object with five string keys: description, img,
 * link_type, link_url and title. A null value under any key fails the read, and keys that are not
 * recognised are skipped. fromJson clears one mask bit per key it reads, then calls the public
 * constructor when every bit is cleared and otherwise calls a cached reflective constructor that
 * also receives the mask. toJson emits the keys in the same order as the options list.
 */
package com.quavoro.job.model

import com.quavoro.job.model.JobArticleResponse.Right
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class JobArticleResponse_RightJsonAdapter(moshi: Moshi) : JsonAdapter<Right>() {
    /**
     * Indexes 0 to 4 map to mask bits 0x1, 0x2, 0x4, 0x8 and 0x10 in this order, so adding or
     * reordering a name means changing the matching branch and bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("description", "img",
        "link_type", "link_url", "title")

    /**
     * This one adapter decodes every property, and the description name passed to it is only that
     * first property's.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "description")

    @Volatile
    private var cachedConstructor: Constructor<Right>? = null

    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
    override fun fromJson(reader: JsonReader): Right {
        reader.beginObject()
        var description: String? = null
        var img: String? = null
        var linkType: String? = null
        var linkUrl: String? = null
        var title: String? = null
        // Starting at -1 means nothing has been read yet, and each branch below clears exactly one
        // of the five low bits.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A null value here ends the whole read with a JsonDataException and produces
                    // no partial object.
                    description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
                            "description", reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    img = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("img", "img", reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    linkType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("linkType",
                            "link_type", reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    linkUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("linkUrl",
                            "link_url", reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
                            reader)
                    mask = mask and 0x10.inv()
                }
            }
        }
        reader.endObject()
        // This is the full-read case, since ~0x1f is -1 with the five low bits cleared. Any
        // missing key takes the reflective path instead.
        if (mask == 0x1f.inv()) {
            return Right(
                description = description as String,
                img = img as String,
                linkType = linkType as String,
                linkUrl = linkUrl as String,
                title = title as String
            )
        } else {
            // Not every field was present: use the synthetic constructor that fills in defaults by mask.
            val localConstructor: Constructor<Right> = cachedConstructor ?:
                    Right::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { cachedConstructor = it }
            // If only img and title arrive, the mask is ~0x12, so bits 0x1, 0x4 and 0x8 ask for
            // defaults for description, linkType and linkUrl.
            return localConstructor.newInstance(description, img, linkType, linkUrl, title, mask,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value: Right?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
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

    override fun toString(): String = "GeneratedJsonAdapter(JobArticleResponse.Right)"
}
