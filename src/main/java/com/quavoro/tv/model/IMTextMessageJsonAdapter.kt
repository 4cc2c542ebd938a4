/*
 * Converts IMTextMessage to and from a JSON object with keys msg, nick_name, role, user_label and
 * act_id. fromJson reads keys in any order into locals and records in a bitmask whether role and
 * user_label appeared. When both appeared it calls the constructor directly; otherwise it calls
 * the Kotlin defaults constructor, found by reflection and cached, so the absent ones take their
 * declared defaults. msg, nick_name and act_id must be present and non-null, and toJson always
 * writes all five keys.
 */
package com.quavoro.tv.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class IMTextMessageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<IMTextMessage>() {
    /**
     * The order of names here fixes the index selectName returns, so it must stay in step with the
     * when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("msg", "nick_name",
        "role", "user_label", "act_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "msg")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "role")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "actId")

    @Volatile
    private var constructorCache: Constructor<IMTextMessage>? = null

    override fun fromJson(reader: JsonReader): IMTextMessage {
        var role: Int? = 0


        reader.beginObject()
        // A set bit n means constructor parameter n was not read; -1 starts with every bit set.
        var mask0 = -1
        var msg: String? = null
        var nickName: String? = null
        var userLabel: String? = null
        var actId: Long? = null
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, and an explicit JSON null throws
            // through unexpectedNull instead of falling back to a default.
            when (reader.selectName(options)) {
                0 -> msg = stringAdapter.fromJson(reader) ?: throw Util
                    .unexpectedNull("msg", "msg", reader)
                1 -> nickName = stringAdapter.fromJson(reader) ?: throw Util
                    .unexpectedNull("nickName", "nick_name", reader)
                2 -> {
                    role = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("role",
                        "role", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    userLabel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userLabel", "user_label", reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> actId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actId", "act_id", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bits 2 (value 4) and 3 (value 8) cleared is -13, so this branch runs only when
        // both role and user_label were read. If only role was read, the mask is -5, and the
        // reflective path lets userLabel take its default.
        return if (mask0 == -13) {
            @Suppress("UNCHECKED_CAST") IMTextMessage(
                msg = msg ?: throw Util.missingProperty("msg", "msg", reader),
                nickName = nickName ?: throw Util.missingProperty("nickName", "nick_name", reader),
                role = role!!.toInt(),
                userLabel = userLabel as kotlin.String,
                actId = actId ?: throw Util.missingProperty("actId", "act_id", reader)
            )
        } else {
            // The defaults constructor takes the five fields, then the mask and a marker argument.
            // The result is kept in constructorCache, so getDeclaredConstructor runs on the first
            // such decode, and @Volatile publishes the stored value to other threads.
            val localConstructor: Constructor<IMTextMessage> = this.constructorCache ?: IMTextMessage::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                Int::class.javaPrimitiveType, String::class.java, Long::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorCache = it }
            localConstructor.newInstance(
                msg ?: throw Util.missingProperty("msg", "msg", reader),
                nickName ?: throw Util.missingProperty("nickName", "nick_name", reader),
                role,
                /* userLabel = */ userLabel,
                actId ?: throw Util.missingProperty("actId", "act_id", reader),
                mask0,
                 /* DefaultConstructorMarker = */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: IMTextMessage?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("msg")
        stringAdapter.toJson(writer, value.msg)
        writer.name("nick_name")
        stringAdapter.toJson(writer, value.nickName)
        writer.name("role")
        intAdapter.toJson(writer, value.role)
        writer.name("user_label")
        stringAdapter.toJson(writer, value.userLabel)
        writer.name("act_id")
        longAdapter.toJson(writer, value.actId)
        writer.endObject()
    }

    override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("IMTextMessage").append(')') }
}
