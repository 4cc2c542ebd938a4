/*
 * Converts ModifyUserInfoRequest to and from a one-key JSON object holding the required string
 * name. fromJson skips any other keys and rejects a JSON null immediately. A missing name is
 * reported only after the whole object is consumed. toJson refuses a null request and writes the
 * single name field.
 */
package com.quavoro.student.user.model

import cn.jiguang.ah.OutlinedHelpers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ```
 * [JsonClass]
 * class ModifyUserInfoRequest(
 *     @Json(name = "name")
 *     val name: String,
 * )
 * ```
 *
 * @see ModifyUserInfoRequest
 */
@Suppress("unused", "ReplaceJavaStaticMethodWithKotlinAnalog")
public class ModifyUserInfoRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ModifyUserInfoRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name",
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(
            String::class.java,
            emptySet(),
            "name",
        )


    override fun fromJson(reader: JsonReader): ModifyUserInfoRequest {
        reader.beginObject()

        // This holds the latest value if name repeats; null after the loop means the key never
        // appeared.
        var name: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)

                else -> {} // Unreachable.
            }
        }
        reader.endObject()
        // The class has no defaults, so an absent name cannot be filled in and throws
        // missingProperty.
        return ModifyUserInfoRequest(
            name = name ?: throw Util.missingProperty("name", "name", reader)        )
    }

    override fun toJson(writer: JsonWriter, value: ModifyUserInfoRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    /**
     * The first argument, 43, equals the character length of the label string.
     */
    public override fun toString(): String = OutlinedHelpers.buildStringOfCapacity(43,
            "GeneratedJsonAdapter(ModifyUserInfoRequest)")
}
