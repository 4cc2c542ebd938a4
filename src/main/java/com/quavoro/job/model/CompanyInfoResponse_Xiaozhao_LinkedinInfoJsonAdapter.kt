/*
 * Converts a LinkedinInfo object to and from a JSON object with the string keys content, icon,
 * link and title, all handled by one String adapter. In fromJson a key may be absent but may not
 * be JSON null. A null value throws through Util.unexpectedNull, while an absent key only leaves a
 * bit set in mask0. A full set of keys goes to the plain constructor. Any gap sends the values,
 * the mask and a null marker to a defaults constructor found once by reflection and cached in
 * constructorRef. toJson writes every key, always in the same order.
 */
package com.quavoro.job.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CompanyInfoResponse_Xiaozhao_LinkedinInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CompanyInfoResponse.Xiaozhao.LinkedinInfo>() {
    /**
     * Index 0 to 3 in fromJson follows this order, so the two must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("content",
        "icon", "link", "title")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "content")

    /**
     * Volatile so a constructor stored by one thread is visible to others; concurrent first calls
     * may each look it up.
     */
    @Volatile
    private var constructorRef: Constructor<CompanyInfoResponse.Xiaozhao.LinkedinInfo>? =
            null

    override fun fromJson(reader: JsonReader): CompanyInfoResponse.Xiaozhao.LinkedinInfo {
        var content: String? = null
        var icon: String? = null
        var link: String? = null
        var title: String? = null
        // Bits 0 to 3 track content, icon, link and title; every bit starts set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Here the property and the JSON key share a name, so the error names it
                    // twice.
                    content = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("content", "content", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    icon = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("icon", "icon", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    link = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("link", "link", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    title = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("title", "title", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                -1 -> {
                    // Unknown keys are discarded together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -0x10 is ~0xF. For example, a body with only content and title gives -1 and ~1 and ~8 =
        // -10, which leaves bits 1 and 2 set, so icon and link fall to their defaults.
        return if (mask0 == (-0x10)) {
            CompanyInfoResponse.Xiaozhao.LinkedinInfo(
                content as String,
                icon as String,
                link as String,
                title as String
            )
        } else {
            // Some fields were absent: use the synthetic defaults constructor with the presence mask
            val constructorRef = this.constructorRef ?: CompanyInfoResponse.Xiaozhao.LinkedinInfo::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // Missing strings reach this call as null, and the set mask bits tell the constructor
            // to substitute defaults for them.
            constructorRef.newInstance(
                content,
                icon,
                link,
                title,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter,
            value: CompanyInfoResponse.Xiaozhao.LinkedinInfo?) {
        // A null argument throws here instead of writing JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("content")
        stringAdapter.toJson(writer, value.content)

        writer.name("icon")
        stringAdapter.toJson(writer, value.icon)

        writer.name("link")
        stringAdapter.toJson(writer, value.link)

        writer.name("title")
        stringAdapter.toJson(writer, value.title)

        writer.endObject()
    }

    /**
     * 63 = 21 for the prefix + 41 for the type name + 1 for the parenthesis.
     */
    override fun toString(): String = buildString(63) {
        append("GeneratedJsonAdapter(").append("CompanyInfoResponse.Xiaozhao.LinkedinInfo").append(')')
    }
}
