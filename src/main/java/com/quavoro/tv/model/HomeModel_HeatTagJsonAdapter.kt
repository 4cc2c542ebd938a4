/*
 * Converts HomeModel.HeatTag to and from a JSON object with keys desc, text_color, bg_color and
 * icon. The first three are required strings; icon may be absent, and a bitmask records whether it
 * was read. After the object is closed, fromJson either calls the primary constructor with all
 * four values or, when icon was absent, a reflective constructor that receives the mask so the
 * class supplies icon itself. That constructor is looked up once and kept in constructorRef for
 * later calls.
 */
package com.quavoro.tv.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("UNCHECKED_CAST")
class HomeModel_HeatTagJsonAdapter(moshi: Moshi) : JsonAdapter<HomeModel.HeatTag>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("desc", "text_color", "bg_color", "icon")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "desc")

    @Volatile
    private var constructorRef: Constructor<HomeModel.HeatTag>? = null

    override fun fromJson(reader: JsonReader): HomeModel.HeatTag {
        reader.beginObject()
        // Only "icon" has a default value; its bit is cleared once it has been read
        var mask = -1
        var desc: String? = null
        var textColor: String? = null
        var bgColor: String? = null
        var icon: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    desc = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("desc", "desc", reader)
                }
                1 -> {
                    textColor = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("textColor", "text_color", reader)
                }
                2 -> {
                    bgColor = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("bgColor", "bg_color", reader)
                }
                3 -> {
                    icon = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("icon", "icon", reader)
                    // Clearing 0x8 turns off bit 3, matching icon as the fourth constructor
                    // parameter (index 3). Starting from -1, which has all bits set, reading icon
                    // leaves exactly 0xfffffff7.
                    mask = (mask and 0xfffffff7.toInt())
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"desc":"a","text_color":"b","bg_color":"c"} leaves mask at -1, so the else
        // branch runs. When icon is present, mask equals 0xfffffff7; the bit is cleared only after
        // a non-null assignment, so the cast of icon to String holds.
        return if (mask == 0xfffffff7.toInt()) {
            HomeModel.HeatTag(
                desc = desc ?: throw Util.missingProperty("desc", "desc", reader),
                textColor = textColor ?: throw Util.missingProperty("textColor",
                    "text_color", reader), bgColor = bgColor ?:
                throw Util.missingProperty("bgColor", "bg_color", reader), icon = icon as String
            )
        } else {
            // The parameter list is four Strings, an Int mask and the marker type, in that order.
            // If it stops matching the class, getDeclaredConstructor throws NoSuchMethodException.
            val localConstructor: Constructor<HomeModel.HeatTag> = this.constructorRef ?:
                HomeModel.HeatTag::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // icon goes in as null with its mask bit still set, and the trailing null fills the
            // marker slot. Arguments are evaluated before the call, so a missing required field
            // throws before the constructor runs.
            localConstructor.newInstance(
                desc ?: throw Util.missingProperty("desc", "desc", reader),
                textColor ?: throw Util.missingProperty("textColor", "text_color", reader),
                bgColor ?: throw Util.missingProperty("bgColor", "bg_color", reader),
                icon,
                mask,
                null
            )
        }
    }

    /**
     * icon is always written, including a value the class filled in by default, so a round trip
     * emits the key even when the input lacked it.
     */
    override fun toJson(writer: JsonWriter, value: HomeModel.HeatTag?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("desc")
        stringAdapter.toJson(writer, value.desc)
        writer.name("text_color")
        stringAdapter.toJson(writer, value.textColor)
        writer.name("bg_color")
        stringAdapter.toJson(writer, value.bgColor)
        writer.name("icon")
        stringAdapter.toJson(writer, value.icon)
        writer.endObject()
    }

    /**
     * 39 = 21 for the prefix, 17 for HomeModel.HeatTag and 1 for ')'.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("HomeModel.HeatTag").append(')')
    }
}
