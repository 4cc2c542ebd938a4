/*
 * Converts ShareData to and from a JSON object whose keys title, description, shareLogo,
 * targetUrl, minaPath and minaImage map onto the six constructor properties. Title, description
 * and url pass through a non-null String adapter, and the other three pass through a nullable one.
 * Reading records the seen keys in a bitmask and picks a constructor from it. Writing emits all
 * six keys in a fixed order and never touches minaImageBitmap.
 */
package com.quavoro.activity.webview

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.Volatile

class ShareDataJsonAdapter(moshi: Moshi) : JsonAdapter<ShareData>() {
    /**
     * selectName returns the position in this list, 0 to 5, so the order must match the when
     * branches; any other key yields -1 and is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "description",
        "shareLogo", "targetUrl", "minaPath", "minaImage")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "title")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "logoUrl")

    /**
     * Volatile, so a constructor cached by one thread is seen by the others; concurrent first
     * calls may each perform the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ShareData>? = null

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("ShareData").append(')') }

    override fun fromJson(reader: JsonReader): ShareData {
        // Bit n is cleared when option n is read; with bits 0 to 5 cleared from -1, the result is
        // -64.
        var mask = -1
        var title: String? = null
        var description: String? = null
        var logoUrl: String? = null
        var url: String? = null
        var minaPath: String? = null
        var minaImage: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    // An explicit JSON null is accepted and stored here, unlike the non-null
                    // fields, which throw through unexpectedNull.
                    logoUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    // The error names both the property url and the JSON key targetUrl, since they
                    // differ.
                    url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "targetUrl", reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    minaPath = nullableStringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    minaImage = nullableStringAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
            }
        }
        reader.endObject()
        if (mask == -64) {
            // every property was read, so the primary constructor can be used
            return ShareData(title as String, description as String, logoUrl, url as String, minaPath, minaImage)
        }
        // otherwise fall back to the defaults-mask constructor, looked up once and cached
        var constructor = constructorRef
        if (constructor == null) {
            constructor = ShareData::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
            constructorRef = constructor
        }
        // Set bits mark absent keys, for which ShareData's own defaults apply. For input holding
        // only title the mask is -2, so description and url become empty strings and the three
        // nullable fields become null.
        return constructor.newInstance(
            title, description, logoUrl, url, minaPath, minaImage, mask, /* DefaultConstructorMarker */ null
        )
    }

    /**
     * Throws on a null model instead of writing JSON null; nullable fields go to
     * nullableStringAdapter, which leaves null output to the writer.
     */
    override fun toJson(writer: JsonWriter, value_: ShareData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("shareLogo")
        nullableStringAdapter.toJson(writer, value_.logoUrl)
        writer.name("targetUrl")
        stringAdapter.toJson(writer, value_.url)
        writer.name("minaPath")
        nullableStringAdapter.toJson(writer, value_.minaPath)
        writer.name("minaImage")
        nullableStringAdapter.toJson(writer, value_.minaImage)
        writer.endObject()
    }
}
