/*
 * Converts ShareData to and from a JSON object, mapping shareLogo to logoUrl and targetUrl to url.
 * fromJson accepts keys in any order and throws on an explicit null for title, description or
 * targetUrl. It clears one mask bit for each field it reads. A complete object goes through the
 * plain constructor, and a partial one through a cached reflective defaults constructor. toJson
 * always writes all six keys.
 */
package com.quavoro.baselibrary.webview.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class ShareDataJsonAdapter(moshi: Moshi) : JsonAdapter<ShareData>() {

    /**
     * selectName returns a key's position in this list, which picks the when branch, so reordering
     * names means reordering branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "description",
        "shareLogo",
        "targetUrl",
        "minaPath",
        "minaImage",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "title",
    )

    /**
     * Used for shareLogo, minaPath and minaImage, which accept an explicit JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "logoUrl",
    )

    @Volatile
    private var cachedConstructor: Constructor<ShareData>? = null

    override fun fromJson(reader: JsonReader): ShareData {
        var title: String? = null
        var description: String? = null
        var logoUrl: String? = null
        var url: String? = null
        var minaPath: String? = null
        var minaImage: String? = null
        // Bit n is cleared once the field at option index n is read; the six fields use bits 0 to
        // 5.
        var mask0 = -1

        reader.beginObject()

        while (reader.hasNext()) {
            // Unknown keys come back as -1 and are skipped with their value; a repeated key keeps
            // its last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    title =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "title",
                            "title",
                            reader,
                        )

                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    description =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "description",
                            "description",
                            reader,
                        )

                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    // A JSON null is stored and still clears bit 2, so it counts as supplied
                    // rather than defaulted.
                    logoUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    // The error names both the property url and the JSON key targetUrl.
                    url =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "url",
                            "targetUrl",
                            reader,
                        )

                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    minaPath = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                5 -> {
                    minaImage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
            }
        }

        reader.endObject()

        // Only all six bits cleared gives 0xffffffc0. With just title and targetUrl, -1 &
        // 0xfffffffe & 0xfffffff7 = 0xfffffff6, so the else branch runs and the four other fields
        // take ShareData's defaults.
        return if (mask0 == 0xffffffc0.toInt()) {
            ShareData(
                title = title as String,
                description = description as String,
                logoUrl = logoUrl,
                url = url as String,
                minaPath = minaPath,
                minaImage = minaImage,
            )
        } else {
            // The Kotlin defaults constructor takes the six values, the mask and a marker; each
            // set bit makes it ignore the passed null and use the declared default.
            val constructor = cachedConstructor
                ?: ShareData::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { cachedConstructor = it }

            constructor.newInstance(
                /* title = */ title,
                /* description = */ description,
                /* logoUrl = */ logoUrl,
                /* url = */ url,
                /* minaPath = */ minaPath,
                /* minaImage = */ minaImage,
                /* mask0 = */ mask0,
                /* constructorMarker = */ null,
            )
        }
    }

    /**
     * minaImageBitmap is never written, and a null model throws, so nullable use needs nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: ShareData?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        writer.beginObject()

        writer.name("title")
        stringAdapter.toJson(writer, value.title)

        writer.name("description")
        stringAdapter.toJson(writer, value.description)

        writer.name("shareLogo")
        nullableStringAdapter.toJson(writer, value.logoUrl)

        writer.name("targetUrl")
        stringAdapter.toJson(writer, value.url)

        writer.name("minaPath")
        nullableStringAdapter.toJson(writer, value.minaPath)

        writer.name("minaImage")
        nullableStringAdapter.toJson(writer, value.minaImage)

        writer.endObject()
    }

    /**
     * 31 is exactly the length of GeneratedJsonAdapter(ShareData): 21 + 9 + 1.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(")
        append("ShareData")
        append(')')
    }
}
