/*
 * Converts UserStateResponse to and from a JSON object keyed by user_uuid and status. fromJson
 * walks the object's names, skips unknown ones, and records each known key it saw by clearing a
 * bit in a mask. When both keys were seen, it calls the plain constructor. Otherwise it calls the
 * Kotlin default-argument constructor through reflection, so missing properties get their declared
 * defaults. toJson always writes both keys in a fixed order.
 */
package com.quavoro.question.model

import app.common.support.AppHelpers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserStateResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserStateResponse>() {
    /**
     * The key order here fixes the indices that selectName returns: 0 for user_uuid and 1 for
     * status.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user_uuid", "status")

    private val userUuidAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "userUuid")

    private val statusAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "status")

    @Volatile
    private var constructorRef: Constructor<UserStateResponse>? = null

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("UserStateResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): UserStateResponse {
        var userUuid: String? = null
        var status: Int = AppHelpers.readIntValue(reader, "reader", 0)

        // Each known key clears one bit: bit 0 for user_uuid and bit 1 for status. Starting from
        // all ones (-1), seeing both keys gives 0xfffffffc (-4).
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null under user_uuid throws because the property is non-null,
                    // whereas an absent key leaves the declared default to apply.
                    userUuid = userUuidAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "userUuid", "user_uuid", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                            "status", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // For example, a payload with only status clears bit 1 alone and leaves 0xfffffffd (-3).
        // Bit 0 stays set, so the reflected constructor substitutes the declared default for the
        // null local userUuid.
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are assigned, we can use positional arguments
            return UserStateResponse(userUuid as String, status)
        }
        // Otherwise use the synthetic constructor that fills in the defaults
        val localConstructor: Constructor<UserStateResponse> = this.constructorRef
                ?: UserStateResponse::class.java.getDeclaredConstructor(String::class.java,
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The mask tells the synthetic constructor which parameters to replace with defaults, and
        // the trailing null fills its marker parameter.
        return localConstructor.newInstance(userUuid, status, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: UserStateResponse?) {
        // Null input throws, so callers that need null output must wrap the adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user_uuid")
        userUuidAdapter.toJson(writer, value_.userUuid)
        writer.name("status")
        statusAdapter.toJson(writer, value_.status)
        writer.endObject()
    }
}
