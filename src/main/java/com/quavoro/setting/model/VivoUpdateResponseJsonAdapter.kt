/*
 * Converts VivoUpdateResponse to and from JSON with one shared String adapter for its three keys.
 * fromJson records which keys appeared in a bit mask and calls the constructor directly only when
 * all three did. Otherwise it reflectively calls the Kotlin defaults constructor, so missing keys
 * keep their defaults. Unlike the account adapter, it accepts JSON nulls and passes them through.
 */
package com.quavoro.setting.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VivoUpdateResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VivoUpdateResponse>() {
    /**
     * Option indexes 0 to 2 map to the mask bits 0x01, 0x02 and 0x04.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "packageName",
        "versionName",
        "versionCode"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "packageName")

    @Volatile
    private var constructorRef: Constructor<VivoUpdateResponse>? = null

    override fun fromJson(reader: JsonReader): VivoUpdateResponse {
        var constructorRef: Constructor<VivoUpdateResponse>? = this.constructorRef
        var 位packageName: String? = null
        var 位versionName: String? = null
        var 位versionCode: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // There is no null check here: an explicit JSON null is stored and still
                    // clears the bit, so it replaces the default instead of falling back to it.
                    位packageName = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x01.inv()
                }

                1 -> {
                    位versionName = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x02.inv()
                }

                2 -> {
                    位versionCode = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x04.inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFF8 is -8, which is -1 with the low three bits cleared, so every key was present.
        if (mask0 == 0xFFFFFFF8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return VivoUpdateResponse(
                packageName = 位packageName,
                versionName = 位versionName,
                versionCode = 位versionCode
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            if (constructorRef == null) {
                constructorRef =
                    VivoUpdateResponse::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructorRef
            }
            // Example: a body with only packageName and versionName leaves the mask at -1 & ~1 &
            // ~2 = -4, so bit 0x04 stays set and versionCode takes its default.
            return constructorRef!!.newInstance(
                位packageName, 位versionName, 位versionCode, mask0, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: VivoUpdateResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("packageName")
        this.stringAdapter.toJson(writer, value.packageName)
        writer.name("versionName")
        this.stringAdapter.toJson(writer, value.versionName)
        writer.name("versionCode")
        this.stringAdapter.toJson(writer, value.versionCode)
        writer.endObject()
    }
    /**
     * Capacity 40 matches the output: 21 prefix characters, 18 for the class name and one closing
     * parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter("
                ).append("VivoUpdateResponse"
                ).append(')') }
}
