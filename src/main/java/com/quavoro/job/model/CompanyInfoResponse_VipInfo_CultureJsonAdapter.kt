/*
 * Converts CompanyInfoResponse.VipInfo.Culture, which holds three optional strings (image, title
 * and content), to and from JSON through one shared string adapter. Decoding tracks the keys it
 * finds in a mask. If any key is missing, it falls back to Kotlin's default-argument constructor,
 * which it looks up once and caches. Encoding always writes all three keys.
 */
package com.quavoro.job.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CompanyInfoResponse_VipInfo_CultureJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CompanyInfoResponse.VipInfo.Culture>() {
    private val options: JsonReader.Options = JsonReader.Options.of("image", "title", "content")

    /**
     * One adapter serves all three properties because they share the same type.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "image")

    @Volatile
    private var constructorRef: Constructor<CompanyInfoResponse.VipInfo.Culture>? = null

    override fun toString(): String = "GeneratedJsonAdapter(CompanyInfoResponse.VipInfo.Culture)"

    override fun fromJson(reader: JsonReader): CompanyInfoResponse.VipInfo.Culture {
        var image: String? = null
        var title: String? = null
        var content: String? = null
        // Bit 0 is image, bit 1 is title and bit 2 is content; reading a key clears its bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // There is no null check: a JSON null is stored and, since its bit is cleared,
                    // it replaces the default.
                    image = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1).inv()
                }
                1 -> {
                    title = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and (2).inv()
                }
                2 -> {
                    content = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and (4).inv()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with bits 0 to 2 cleared, so all three keys were present.
        return if (mask0 == (-8)) {
            CompanyInfoResponse.VipInfo.Culture(
                image = image,
                title = title,
                content = content
            )
        } else {
            // For example, if only title is present, bit 1 is cleared and mask0 = -3, so image and
            // content take their declared defaults while title keeps the decoded value.
            val localConstructor:
                    Constructor<CompanyInfoResponse.VipInfo.Culture> = this.constructorRef ?:
            CompanyInfoResponse.VipInfo.Culture::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
            localConstructor.newInstance(
                image,
                title,
                content,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: CompanyInfoResponse.VipInfo.Culture?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options.
        writer.beginObject()
        writer.name("image")
        this.stringAdapter.toJson(writer, value.image)
        writer.name("title")
        this.stringAdapter.toJson(writer, value.title)
        writer.name("content")
        this.stringAdapter.toJson(writer, value.content)
        writer.endObject()
    }
}
