/*
 * Converts the image JSON object with keys such as bg_url and jump_type to and from
 * HomeResponse.ImageAtom using Moshi. fromJson reads the keys in any order into locals and clears
 * one bit of a mask for each key it finds. It then builds the object directly, or through the
 * Kotlin defaults constructor, which it finds by reflection and caches in constructorRef. toJson
 * writes all seven keys in a fixed order, using the nested adapters taken from the Moshi instance
 * given at construction.
 */
package com.quavoro.course.model

import cn.jiguang.ah.OutlinedHelpers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HomeResponse_ImageAtomJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HomeResponse.ImageAtom>() {
    /**
     * selectName returns the position of a key in this list, so the order here must match the when
     * branches in fromJson: bg_url is 0 and jump_type is 6.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bg_url",
        "front_url", "width", "height", "img_url", "app_url", "jump_type")

    /**
     * Shared by bg_url, front_url and img_url; it rejects null, so a JSON null for any of these
     * ends in unexpectedNull.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "bgUrl")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "width")

    /**
     * Used only for app_url, which is therefore the one key that may hold JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "appUrl")

    @Volatile
    private var constructorRef: Constructor<HomeResponse.ImageAtom>? = null

    override fun fromJson(reader: JsonReader): HomeResponse.ImageAtom = reader.run {
        var bgUrl: String? = null
        var frontUrl: String? = null
        // Non-null start because on the reflective path this value is unboxed into an int
        // parameter, where null would fail; the still-set mask bit makes the constructor apply its
        // declared default instead.
        var width: Int? = 0
        var height: Int? = 0
        var imgUrl: String? = null
        var appUrl: String? = null
        var jumpType: Int? = 0
        // Bit i stays set while key i is absent; starting at -1 means every bit is set.
        var mask0 = -1
        beginObject()
        while (hasNext()) {
            when (selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    skipName()
                    skipValue()
                }
                0 -> {
                    bgUrl = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("bgUrl",
                        "bg_url", this)
                    // Clearing bit 0 marks bg_url as seen; a repeated key just overwrites the
                    // value and clears the same bit again.
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    frontUrl = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("frontUrl",
                        "front_url", this)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    width = intAdapter.fromJson(this) ?: throw Util.unexpectedNull("width",
                        "width", this)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    height = intAdapter.fromJson(this) ?: throw Util.unexpectedNull("height",
                        "height", this)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    imgUrl = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("imgUrl",
                        "img_url", this)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    // A JSON null is kept and still clears bit 5, so an explicit null replaces any
                    // default for appUrl.
                    appUrl = nullableStringAdapter.fromJson(this)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    jumpType = intAdapter.fromJson(this) ?: throw Util.unexpectedNull("jumpType",
                        "jump_type", this)
                    mask0 = mask0 and 0x00000040.inv()
                }
            }
        }
        endObject()
        // The low seven bits are all cleared (-1 with bits 0 to 6 removed gives 0xffffff80) only
        // when every key was present, so the casts below cannot meet a null.
        return if (mask0 == 0xffffff80.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            HomeResponse.ImageAtom(
                bgUrl as String,
                frontUrl as String,
                width as Int,
                height as Int,
                imgUrl as String,
                appUrl,
                jumpType as Int
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<HomeResponse.ImageAtom> = constructorRef
                ?: HomeResponse.ImageAtom::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        Int::class.java,
                        Int::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.java,
                        Int::class.java,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // Arguments follow the lookup's order: the seven values, then mask0, then null for the
            // marker parameter. For example, a body without app_url and jump_type leaves bits 5
            // and 6 set (mask 0xffffffe0), so those two take their defaults.
            val createdInstance = localConstructor.newInstance(
                bgUrl,
                frontUrl,
                width,
                height,
                imgUrl,
                appUrl,
                jumpType,
                mask0,
                null
            )
            createdInstance
        }
    }

    override fun toJson(writer: JsonWriter, value: HomeResponse.ImageAtom?) {
        // There is no null handling here; callers that need it wrap the adapter with nullSafe(),
        // as the message says.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The names mirror the options list, so output read back by fromJson contains every key
        // and takes the direct-constructor branch.
        writer.name("bg_url")
        stringAdapter.toJson(writer, value.bgUrl)
        writer.name("front_url")
        stringAdapter.toJson(writer, value.frontUrl)
        writer.name("width")
        intAdapter.toJson(writer, value.width)
        writer.name("height")
        intAdapter.toJson(writer, value.height)
        writer.name("img_url")
        stringAdapter.toJson(writer, value.imgUrl)
        writer.name("app_url")
        nullableStringAdapter.toJson(writer, value.appUrl)
        writer.name("jump_type")
        intAdapter.toJson(writer, value.jumpType)
        writer.endObject()
    }

    /**
     * Capacity 44 equals the length of the text: 21 for GeneratedJsonAdapter(, 22 for the class
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String = OutlinedHelpers.buildStringOfCapacity(44, "GeneratedJsonAdapter(HomeResponse.ImageAtom)")
}
