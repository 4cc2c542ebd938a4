/*
 * Converts GuideSetting to and from a JSON object with the keys picture_url, stype, text and
 * link_url, all of them optional. fromJson clears one mask bit for each key it reads, skips
 * unknown keys and throws on explicit nulls. If all four keys were read, it calls the GuideSetting
 * constructor directly. Otherwise it calls the synthetic defaults constructor found by reflection
 * and cached in constructorCache, so absent keys get GuideSetting's defaults. toJson writes the
 * four keys in fixed order and refuses a null value.
 */
package com.quavoro.course.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JSON adapter for GuideSetting
 */
@OptIn(ExperimentalStdlibApi::class)
@Suppress("DEPRECATION")
class GuideSettingJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GuideSetting>() {

    /**
     * A key's position here is its branch index and its mask bit, so picture_url is bit 0 and
     * link_url is bit 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "picture_url",
        "stype",
        "text",
        "link_url"
    )

    /**
     * Shared by pictureUrl, text and linkUrl.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "pictureUrl"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "stype"
    )

    /**
     * Filled on the first fromJson call that lacks a key. Concurrent first calls may each look it
     * up and store an equivalent constructor.
     */
    @Volatile
    private var constructorCache: Constructor<GuideSetting>? = null

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): GuideSetting {
        var pictureUrl: String? = null
        // stype starts at 0 because the constructor parameter is a primitive int, and reflection
        // cannot pass null there. The value is ignored when the stype key is absent.
        var stype: Int? = 0
        var text: String? = null
        var linkUrl: String? = null
        // Starts with all bits set, and each key read clears bit i for options index i.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    pictureUrl = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "pictureUrl",
                            "picture_url",
                            reader
                        )
                    mask = mask and (1 shl 0).inv()
                }
                1 -> {
                    stype = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "stype",
                            "stype",
                            reader
                        )
                    mask = mask and (1 shl 1).inv()
                }
                2 -> {
                    text = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "text",
                            "text",
                            reader
                        )
                    mask = mask and (1 shl 2).inv()
                }
                3 -> {
                    linkUrl = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "linkUrl",
                            "link_url",
                            reader
                        )
                    mask = mask and (1 shl 3).inv()
                }
            }
        }
        reader.endObject()

        // All four properties were present: call the constructor directly
        return if (mask == -16) {
            // -16 is -1 with bits 0 through 3 cleared, meaning every key was read. The casts
            // cannot fail because each branch throws on null.
            GuideSetting(
                pictureUrl = pictureUrl as String,
                stype = stype!!,
                text = text as String,
                linkUrl = linkUrl as String
            )
        } else {
            // For example, a body holding only text gives mask -1 & ~4 = -5. Bits 0, 1 and 3 stay
            // set, so pictureUrl, stype and linkUrl become "", 0 and "".
            val localConstructor = constructorCache ?: run {
                // The parameters are the four properties in order, then the int mask, then
                // DefaultConstructorMarker. This list must track GuideSetting's constructor.
                val cache = GuideSetting::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                constructorCache = cache
                cache
            }
            // Absent strings go in as null, and the defaults constructor ignores them because
            // their bits are set. The final null is the marker.
            localConstructor.newInstance(
                pictureUrl,
                stype,
                text,
                linkUrl,
                mask,
                null
            )
        }
    }

    /**
     * Null is refused, so wrap with nullSafe() for nullable values. All four keys are always
     * written, so round-tripping takes the direct-constructor branch.
     */
    override fun toJson(writer: JsonWriter, guideSetting: GuideSetting?) {
        if (guideSetting == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("picture_url")
        stringAdapter.toJson(writer, guideSetting.pictureUrl)
        writer.name("stype")
        intAdapter.toJson(writer, guideSetting.stype)
        writer.name("text")
        stringAdapter.toJson(writer, guideSetting.text)
        writer.name("link_url")
        stringAdapter.toJson(writer, guideSetting.linkUrl)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GuideSetting)"
}
