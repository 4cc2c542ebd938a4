/*
 * Converts Intention objects to and from JSON objects with the keys button_text, link_url, tag and
 * top_img, sending the strings through one shared String adapter and the tag array through a
 * List<Tag> adapter from the same Moshi instance. fromJson reads keys in any order into nullable
 * locals and records in a bit mask which fields arrived. It then builds the object with the
 * primary constructor or with the Kotlin defaults constructor, which it looks up by reflection
 * once and caches. toJson always writes all four keys in a fixed order.
 */
package com.quavoro.course.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class IntentionJsonAdapter(moshi: Moshi) : JsonAdapter<Intention>() {
    /**
     * The position of each name here is the selectName result handled in fromJson, so reordering
     * these strings means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "button_text",
        "link_url", "tag", "top_img"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "buttonText")

    private val listTagAdapter: JsonAdapter<List<Tag>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                Tag::class.java
            ), emptySet(), "tag"
        )

    @Volatile
    private var constructor: Constructor<Intention>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(Intention)"
    }

    override fun toJson(writer: JsonWriter, value_: Intention?) {
        // A null Intention is rejected rather than written as a JSON null.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("button_text")
        stringAdapter.toJson(writer, value_.buttonText)
        writer.name("link_url")
        stringAdapter.toJson(writer, value_.linkUrl)
        writer.name("tag")
        listTagAdapter.toJson(writer, value_.tag)
        writer.name("top_img")
        stringAdapter.toJson(writer, value_.topImg)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): Intention {
        // Every bit starts set, meaning use the default; reading a field clears its bit (1
        // button_text, 2 link_url, 4 tag, 8 top_img).
        var constructorDefaultMask = -1
        reader.beginObject()
        var buttonText: String? = null
        var linkUrl: String? = null
        var tag: List<Tag>? = null
        var topImg: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key has both its name and its value consumed, so the loop stays
                    // aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    buttonText = stringAdapter.fromJson(reader)
                    // An explicit JSON null fails with a JsonDataException instead of falling back
                    // to the default; only a missing key gets the default.
                    if (buttonText == null) {
                        throw Util.unexpectedNull(
                            "buttonText", "button_text", reader
                        )
                    }
                    constructorDefaultMask = constructorDefaultMask and 1.inv()
                }

                1 -> {
                    linkUrl = stringAdapter.fromJson(reader)
                    if (linkUrl == null) {
                        throw Util.unexpectedNull(
                            "linkUrl", "link_url", reader
                        )
                    }
                    constructorDefaultMask = constructorDefaultMask and 2.inv()
                }

                2 -> {
                    tag = listTagAdapter.fromJson(reader)
                    if (tag == null) {
                        throw Util.unexpectedNull(
                            "tag", "tag", reader
                        )
                    }
                    constructorDefaultMask = constructorDefaultMask and 4.inv()
                }

                3 -> {
                    topImg = stringAdapter.fromJson(reader)
                    if (topImg == null) {
                        throw Util.unexpectedNull(
                            "topImg", "top_img", reader
                        )
                    }
                    constructorDefaultMask = constructorDefaultMask and 8.inv()
                }
            }
        }
        reader.endObject()
        // All four fields present: call the primary constructor directly
        return if (constructorDefaultMask == -16) {
            Intention(
                buttonText = buttonText!!,
                linkUrl = linkUrl!!,
                tag = tag!!,
                topImg = topImg!!,
            )
        } else {
            // Example: with only button_text and tag present the mask is -1 & ~1 & ~4 = -6. Bits 2
            // and 8 stay set, so the defaults constructor fills linkUrl and topImg with their
            // declared defaults and ignores the null locals passed for them. The trailing null
            // fills the marker parameter.
            val localConstructor: Constructor<Intention> =
                this.constructor ?: Intention::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java,
                    MutableList::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    this.constructor = it
                }
            localConstructor.newInstance(
                buttonText, linkUrl, tag, topImg, constructorDefaultMask, null
            )
        }
    }
}
