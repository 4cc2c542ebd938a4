/*
 * Converts CommentModel.Follower to and from a JSON object with the keys anonymous, cnt, name and
 * userUuid. fromJson accepts the keys in any order, rejects explicit nulls and records in a bit
 * mask which keys appeared. That mask chooses between the plain constructor and the Kotlin
 * default-argument constructor, which is found by reflection and kept in constructorCache. toJson
 * writes all four keys.
 */
package com.quavoro.community.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CommentModel_FollowerJsonAdapter(moshi: Moshi) : JsonAdapter<CommentModel.Follower>() {
    /**
     * selectName returns the index in this list, so the order fixes the when branches below: 0
     * anonymous, 1 cnt, 2 name, 3 userUuid.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("anonymous", "cnt", "name", "userUuid")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "anonymous")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "cnt")

    /**
     * Volatile so a constructor found by one thread is visible to the others; two racing first
     * calls may each look it up, which yields the same constructor.
     */
    @Volatile
    private var constructorCache: Constructor<CommentModel.Follower>? = null

    override fun fromJson(reader: JsonReader): CommentModel.Follower {
        var cnt: String? = null
        var name: String? = null
        var userUuid: String? = null
        var anonymous: Boolean? = false
        // A set bit marks a parameter not yet read: bit 0 anonymous, bit 1 cnt, bit 2 name, bit 3
        // userUuid, in the constructor's parameter order.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped, name and value, so extra fields do not fail
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    anonymous = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("anonymous", "anonymous", reader)
                    mask = mask and 0x00000001.inv()
                }
                1 -> {
                    cnt = stringAdapter.fromJson(reader)
                    if (cnt == null) {
                        throw Util.unexpectedNull("cnt", "cnt", reader)
                    }
                    mask = mask and 0x00000002.inv()
                }
                2 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                    mask = mask and 0x00000004.inv()
                }
                3 -> {
                    userUuid = stringAdapter.fromJson(reader)
                    if (userUuid == null) {
                        throw Util.unexpectedNull("userUuid", "userUuid", reader)
                    }
                    mask = mask and 0x00000008.inv()
                }
            }
        }
        reader.endObject()
        // Reading all four keys clears the low four bits, giving 0xFFFFFFF0, which is -0x10. If
        // only anonymous and cnt came, the mask is -4 (0xFFFFFFFC), so the else branch runs with
        // bits 2 and 3 set.
        return if (mask == -0x10) {
            // All parameters are present
            CommentModel.Follower(
                    anonymous = anonymous!!,
                    cnt = cnt!!,
                    name = name!!,
                    userUuid = userUuid!!
            )
        } else {
            // Some parameters are absent: the synthetic constructor fills in their defaults
            val localConstructor = constructorCache ?:
            CommentModel.Follower::class.java.getDeclaredConstructor(
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                constructorCache = it
            }
            // Arguments whose bit is still set are replaced by their declared defaults, so the
            // null and false placeholders never reach the object; the final null fills the marker
            // parameter.
            localConstructor.newInstance(
                    anonymous,
                    cnt,
                    name,
                    userUuid,
                    mask,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CommentModel.Follower?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("anonymous")
        booleanAdapter.toJson(writer, value_.anonymous)
        writer.name("cnt")
        stringAdapter.toJson(writer, value_.cnt)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("userUuid")
        stringAdapter.toJson(writer, value_.userUuid)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CommentModel.Follower)"
}
