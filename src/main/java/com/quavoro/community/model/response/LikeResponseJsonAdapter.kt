/*
 * Converts LikeResponse to and from a JSON object with the keys head, name, time and user_uuid,
 * reading and writing the strings through one String adapter and time through a Long adapter.
 * fromJson accepts keys in any order and skips unknown ones. It throws on an explicit null and
 * tracks missing keys in a bit mask that decides whether defaults must be applied through the
 * cached reflective constructor. toJson writes every key.
 */
package com.quavoro.community.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LikeResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LikeResponse>() {
    /**
     * The JSON key user_uuid maps to the userUuid property; index 3 in this list is matched by the
     * last when branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("head", "name", "time",
        "user_uuid")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "head")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "time")

    /**
     * Filled on the first object that lacks a key; later such objects reuse it instead of
     * repeating the reflective lookup.
     */
    @Volatile
    private var constructorCache: Constructor<LikeResponse>? = null

    override fun fromJson(reader: JsonReader): LikeResponse {
        var head: String? = null
        var name: String? = null
        // time is a primitive, so it starts at 0L rather than null; that value is only a
        // placeholder when the key is absent.
        var time: Long = 0L
        var userUuid: String? = null
        // Bits 0 to 3 stand for head, name, time and userUuid; each is cleared once its key has
        // been read.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    head = stringAdapter.fromJson(reader)
                    if (head == null) {
                        throw Util.unexpectedNull("head", "head", reader)
                    }
                    mask = mask and 0x00000001.inv()
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                    mask = mask and 0x00000002.inv()
                }
                2 -> {
                    time = longAdapter.fromJson(reader)
                        ?:
                        throw Util.unexpectedNull("time", "time", reader)
                    mask = mask and 0x00000004.inv()
                }
                3 -> {
                    userUuid = stringAdapter.fromJson(reader)
                    if (userUuid == null) {
                        // The error names both the property and the JSON key, since they differ
                        // here.
                        throw Util.unexpectedNull("userUuid", "user_uuid", reader)
                    }
                    mask = mask and 0x00000008.inv()
                }
            }
        }
        reader.endObject()
        // -0x10 means bits 0 to 3 are all cleared. For example, with time missing, the mask is
        // -0x10 or 4, which is -12, so the defaults path runs.
        return if (mask == -0x10) {
            // All parameters are present
            LikeResponse(
                    head = head!!,
                    name = name!!,
                    time = time,
                    userUuid = userUuid!!
            )
        } else {
            // Some parameters are absent: the synthetic constructor fills in their defaults
            val localConstructor = constructorCache ?:
            LikeResponse::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Long::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                constructorCache = it
            }
            // The mask tells the constructor which arguments to swap for their defaults; the
            // trailing null fills the marker parameter.
            localConstructor.newInstance(
                    head,
                    name,
                    time,
                    userUuid,
                    mask,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: LikeResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("head")
        stringAdapter.toJson(writer, value_.head)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("time")
        longAdapter.toJson(writer, value_.time)
        // Written under the snake_case key, so output uses the same key fromJson reads.
        writer.name("user_uuid")
        stringAdapter.toJson(writer, value_.userUuid)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LikeResponse)"
}
