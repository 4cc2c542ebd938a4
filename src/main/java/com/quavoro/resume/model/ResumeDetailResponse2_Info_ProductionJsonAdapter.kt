/*
 * Reads and writes Production values as JSON objects with the strings name, prodLink and desc and
 * a list of Attachment objects. fromJson matches names through options and clears one bit of mask0
 * per field seen. It then builds the result with the primary constructor or, when a field was
 * absent, with a cached reflective constructor that lets Kotlin defaults fill it. Unlike the three
 * strings, attachment is read without a null check.
 */
package com.quavoro.resume.model

import com.quavoro.resume.model.ResumeDetailResponse2.Info.Attachment
import com.quavoro.resume.model.ResumeDetailResponse2.Info.Production
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ResumeDetailResponse2_Info_ProductionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Production>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "prodLink",
        "desc", "attachment")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")

    /**
     * Element conversion is left to whatever adapter moshi supplies for Attachment.
     */
    private val listAdapter: JsonAdapter<List<Attachment>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Attachment::class.java), emptySet(),
        "attachment")

    @Volatile
    private var cachedConstructor: Constructor<Production>? = null

    override fun toString(): String = buildString(59) {
        append("GeneratedJsonAdapter(").append("ResumeDetailResponse2.Info.Production")
        append(')')
    }

    override fun fromJson(reader: JsonReader): Production {
        var name: String? = null
        var prodLink: String? = null
        var desc: String? = null
        var attachment: List<Attachment>? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                        reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    prodLink = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prodLink",
                        "prodLink", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    desc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("desc", "desc",
                        reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    // There is no null check here. An explicit JSON null is stored and still
                    // clears bit 3, so it reaches the constructor as null instead of the default.
                    attachment = listAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
            }
        }
        reader.endObject()
        // Every property was read, so the primary constructor can be used.
        if (mask0 == -16) {
            // Reached when all four bits are cleared, even if attachment was read as null.
            return Production(name!!, prodLink!!, desc!!, attachment)
        } else {
            // Example: JSON without attachment leaves mask0 at -8 with bit 3 set, so the Kotlin
            // default for attachment applies rather than null.
            val localConstructor: Constructor<Production> = this.cachedConstructor ?:
            Production::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                String::class.java, List::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.cachedConstructor = it }
            return localConstructor.newInstance(name, prodLink, desc, attachment, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: Production?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("prodLink")
        stringAdapter.toJson(writer, value.prodLink)
        writer.name("desc")
        stringAdapter.toJson(writer, value.desc)
        writer.name("attachment")
        // The attachment name is written even when the value is null, and the list adapter then
        // receives that null.
        listAdapter.toJson(writer, value.attachment)
        writer.endObject()
    }
}
