/*
 * Reads and writes a Welfare object as a JSON object with the keys icon and content, both through
 * a single String adapter. fromJson collects whichever keys appear and tracks them in a bit mask.
 * It uses the plain two-argument constructor only when both keys were present, and otherwise a
 * defaults constructor looked up by reflection and cached in constructorRef. toJson writes both
 * keys every time, icon first.
 */
package com.quavoro.job.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CompanyInfoResponse_VipInfo_WelfareJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CompanyInfoResponse.VipInfo.Welfare>() {
    /**
     * The position of each key here is the index selectName returns in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("icon",
        "content")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "icon")

    /**
     * Cached lazily. Being volatile lets other threads see the stored constructor; a race only
     * repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CompanyInfoResponse.VipInfo.Welfare>? = null

    override fun fromJson(reader: JsonReader): CompanyInfoResponse.VipInfo.Welfare {
        var icon: String? = null
        var content: String? = null
        // Bit 0 stands for icon and bit 1 for content. A key that never appears keeps its bit set,
        // and the values read are not null-checked.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    icon = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    content = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                -1 -> {
                    // Skipping both the name and its value keeps the reader aligned for the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -0x4 is ~3, reached only when both bits are cleared. For example, a body with just icon
        // gives -1 and ~1 = -2, so the reflective path runs and content takes its default.
        return if (mask0 == (-0x4)) {
            CompanyInfoResponse.VipInfo.Welfare(
                icon,
                content
            )
        } else {
            // Some fields were absent: use the synthetic defaults constructor with the presence mask
            val constructorRef = this.constructorRef ?:
            CompanyInfoResponse.VipInfo.Welfare::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // The trailing null fills the marker parameter whose type is
            // Util.DEFAULT_CONSTRUCTOR_MARKER.
            constructorRef.newInstance(
                icon,
                content,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: CompanyInfoResponse.VipInfo.Welfare?) {
        // A null value throws rather than producing JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("icon")
        stringAdapter.toJson(writer, value.icon)

        writer.name("content")
        stringAdapter.toJson(writer, value.content)

        writer.endObject()
    }

    /**
     * 57 = 21 for the prefix + 35 for the type name + 1 for the parenthesis.
     */
    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("CompanyInfoResponse.VipInfo.Welfare").append(')')
    }
}
