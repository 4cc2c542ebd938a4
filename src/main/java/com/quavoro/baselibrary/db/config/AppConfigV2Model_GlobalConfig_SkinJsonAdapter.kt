/*
 * Converts Skin to and from a JSON object with the keys icon and color, both of which must be
 * non-null strings when present. Reading walks the keys, skips unknown ones, and records in a bit
 * mask which constructor arguments arrived. Writing always emits both keys.
 */
package com.quavoro.baselibrary.db.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class AppConfigV2Model_GlobalConfig_SkinJsonAdapter(moshi: Moshi) : JsonAdapter<AppConfigV2Model.GlobalConfig.Skin>() {
    /**
     * selectName returns 0 for icon, 1 for color, and -1 for any other key.
     */
    public val options: JsonReader.Options = JsonReader.Options.of("icon", "color")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "icon")

    @Volatile
    private var constructorRef: Constructor<AppConfigV2Model.GlobalConfig.Skin>? = null

    public override fun fromJson(reader: JsonReader): AppConfigV2Model.GlobalConfig.Skin {
        var icon: String? = null
        var color: String? = null
        // All bits set means every defaultable argument is still missing. Reading color clears bit
        // 1, which turns -1 into -3.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> icon = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("icon", "icon", reader)
                1 -> {
                    color = stringAdapter.fromJson(reader)
                    if (color == null) {
                        throw Util.unexpectedNull("color", "color", reader)
                    }
                    mask0 = mask0 and -3
                }
            }
        }
        reader.endObject()
        // -3 means color was read, so the plain constructor is used. Otherwise color falls back to
        // its Kotlin default value.
        if (mask0 == -3) {
            // We know all fields for constructor are non-null
            return AppConfigV2Model.GlobalConfig.Skin(
                icon = icon ?: throw Util.missingProperty("icon", "icon", reader),
                color = color!!
            )
        } else {
            @Suppress("DEPRECATION")
            val localConstructor: Constructor<AppConfigV2Model.GlobalConfig.Skin> =
                this.constructorRef ?:
                    AppConfigV2Model.GlobalConfig.Skin::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // Set bits in the mask tell the constructor which arguments to replace with defaults.
            // icon is never covered by the mask and must always be present, or reading throws.
            return localConstructor.newInstance(
                icon ?: throw Util.missingProperty("icon", "icon", reader),
                color,
                mask0,
                null
                )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: AppConfigV2Model.GlobalConfig.Skin?) {
        // A null value cannot be written directly; writing nullable values needs a nullSafe
        // wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("icon")
        stringAdapter.toJson(writer, value_.icon)

        writer.name("color")
        stringAdapter.toJson(writer, value_.color)

        writer.endObject()
    }

    public override fun toString(): String = buildString(56) {
            append("GeneratedJsonAdapter(").append("AppConfigV2Model.GlobalConfig.Skin").append(')') }
}
