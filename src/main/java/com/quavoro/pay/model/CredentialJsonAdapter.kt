/*
 * Reads and writes Credential as a JSON object with the keys "object", "wx" and "alipay". fromJson
 * stores each value in a local and clears a mask bit for each optional key it meets. It also
 * requires "object" to be present and non-null. When both optional keys were seen, it calls the
 * constructor directly; otherwise it uses the Kotlin default-argument constructor, looked up by
 * reflection once and kept in a volatile field. toJson writes all three keys from the objectX, wx
 * and alipy properties.
 */
package com.quavoro.pay.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CredentialJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Credential>() {

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("Credential").append(')')
    }

    private val options: JsonReader.Options = JsonReader.Options.of("object", "wx", "alipay")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "objectX")

    private val wxAdapter: JsonAdapter<Wx?> = moshi.adapter(Wx::class.java, emptySet(), "wx")

    private val alipayAdapter: JsonAdapter<Alipay?> = moshi.adapter(Alipay::class.java, emptySet(), "alipy")

    @Volatile
    private var constructorCache: Constructor<Credential>? = null

    override fun fromJson(reader: JsonReader): Credential {
        var objectX: String? = null
        var wx: Wx? = null
        var alipay: Alipay? = null
        // Bit 1 stands for wx and bit 2 for alipay, matching their parameter positions; bit 0
        // stays set because objectX has no default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    objectX = stringAdapter.fromJson(reader)
                    // Only "object" rejects an explicit null; wx and alipay accept null and still
                    // count as present.
                    if (objectX == null) {
                        throw Util.unexpectedNull("objectX", "object", reader)
                    }
                }
                1 -> {
                    wx = wxAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    alipay = alipayAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
            }
        }
        reader.endObject()
        // A cleared bit marks an optional property present in the JSON; missing ones take their defaults via the synthetic constructor.
        return if (mask == 0xfffffff9.toInt()) {
            // A missing "object" fails in both branches, because it has no default.
            if (objectX == null) {
                throw Util.missingProperty("objectX", "object", reader)
            }
            Credential(objectX, wx, alipay)
        } else {
            // For example, {"object":"x"} leaves mask at -1, so this branch runs and both wx and
            // alipy take their defaults.
            val localConstructor: Constructor<Credential> = this.constructorCache
                ?: Credential::class.java.getDeclaredConstructor(String::class.java, Wx::class.java, Alipay::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorCache = it }
            if (objectX == null) {
                throw Util.missingProperty("objectX", "object", reader)
            }
            // The mask tells the constructor which parameters to replace with defaults, and the
            // final null fills the marker parameter.
            localConstructor.newInstance(objectX, wx, alipay, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: Credential?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Null wx or alipy values are passed to their adapters as they are; whether the key then
        // appears depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("object")
        stringAdapter.toJson(writer, value.objectX)
        writer.name("wx")
        wxAdapter.toJson(writer, value.wx)
        writer.name("alipay")
        alipayAdapter.toJson(writer, value.alipy)
        writer.endObject()
    }
}
