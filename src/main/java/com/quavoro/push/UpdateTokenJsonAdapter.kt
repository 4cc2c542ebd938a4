/*
 * Reads and writes UpdateToken as a JSON object with keys token and stype. fromJson matches names
 * by index against options, skips unknown ones, rejects explicit nulls and records in mask whether
 * stype was seen. If stype was seen, it calls the primary constructor. If not, it uses the
 * default-argument constructor, looked up once by reflection and cached, which fills in stype.
 * toJson always writes both keys.
 */
package com.quavoro.push

import cn.jiguang.ah.OutlinedHelpers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UpdateTokenJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UpdateToken>() {
    /**
     * The index order here is what fromJson's when branches match: 0 is token, 1 is stype.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("token", "stype")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "token")

    /**
     * Volatile so a constructor found on one thread is seen by others; a race only repeats the
     * lookup.
     */
    @Volatile
    private var constructorCache: Constructor<UpdateToken>? = null

    override fun fromJson(reader: JsonReader): UpdateToken {
        reader.beginObject()

        var token: String? = null
        var stype: String? = null
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    token =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token", reader)
                }

                1 -> {
                    stype = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stype", "stype", reader)
                    // Clears bit 1 (value 2): -1 and ~2 gives -3, marking stype as supplied.
                    mask = mask and 0xFFFFFFFD.toInt()
                }
            }
        }
        reader.endObject()
        if (mask == -3) {
            return UpdateToken(
                token = token ?: throw Util.missingProperty("token", "token", reader),
                stype = stype as String,
            )
        }

        // Example: {"token":"a"} leaves mask at -1, so bit 1 is still set and this constructor
        // gives stype its default "android".
        return (constructorCache ?: UpdateToken::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorCache = it }).newInstance(
            token ?: throw Util.missingProperty("token", "token", reader),
            stype,
            mask,
            null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: UpdateToken?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value.token)
        writer.name("stype")
        stringAdapter.toJson(writer, value.stype)
        writer.endObject()
    }

    override fun toString(): String =
        OutlinedHelpers.buildStringOfCapacity(33, "GeneratedJsonAdapter(UpdateToken)")
}
