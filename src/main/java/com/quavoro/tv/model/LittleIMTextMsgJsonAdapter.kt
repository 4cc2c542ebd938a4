/*
 * Converts LittleIMTextMsg to and from a JSON object with six keys: a Long, an Int and four
 * strings, each handled by a Moshi adapter for its type. fromJson reads keys in any order, skips
 * unknown ones, rejects explicit nulls and clears one mask bit per key seen. If all six were seen
 * it calls the primary constructor directly. Otherwise it calls the synthetic default-argument
 * constructor, looked up by reflection once and cached in constructorRef, so missing properties
 * get their declared defaults. toJson writes all six keys every time.
 */
package com.quavoro.tv.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LittleIMTextMsgJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LittleIMTextMsg>() {
    /**
     * Positions in this list are the numbers selectName returns and the when branches test, and
     * position n owns mask bit 1 shl n.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "act_id",
        "msg",
        "nick_name",
        "role",
        "user_label",
        "user_uuid"
    )
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(),
        "actId"
    )
    /**
     * This String adapter serves msg, nick_name, user_label and user_uuid alike.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "msg"
    )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "role"
    )

    @Volatile
    private var constructorRef: Constructor<LittleIMTextMsg>? = null
    override fun toString(): String {
        return "GeneratedJsonAdapter(LittleIMTextMsg)"
    }

    override fun fromJson(reader: JsonReader): LittleIMTextMsg {
        // The Long and Int fields start at 0 rather than null, so they never need a null check
        // when the object is built.
        var actIdInt = 0L
        var msgStr: String? = null
        var nickNameStr: String? = null
        var roleInt = 0
        var userLabel: String? = null
        var userIdStr: String? = null
        // a set bit marks a field that was not read and takes its default value
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    actIdInt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "actId",
                        "act_id",
                        reader
                    )
                    mask = mask and 0x1.inv()
                }

                1 -> {
                    msgStr = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "msg",
                        "msg",
                        reader
                    )
                    mask = mask and 0x2.inv()
                }

                2 -> {
                    nickNameStr = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "nickName",
                        "nick_name",
                        reader
                    )
                    mask = mask and 0x4.inv()
                }

                3 -> {
                    // An explicit JSON null for role is rejected through unexpectedNull; a missing
                    // role instead keeps bit 0x8 set and gets the default 0.
                    roleInt = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "role",
                        "role",
                        reader
                    )
                    mask = mask and 0x8.inv()
                }

                4 -> {
                    userLabel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "userLabel",
                        "user_label",
                        reader
                    )
                    mask = mask and 0x10.inv()
                }

                5 -> {
                    userIdStr = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "userUuid",
                        "user_uuid",
                        reader
                    )
                    mask = mask and 0x20.inv()
                }
            }
        }
        reader.endObject()

        // -1 with its low six bits cleared is -64. Example: {"msg":"hi","role":1} clears bits 0x2
        // and 0x8 and leaves -11, so the else branch builds the object with defaults for actId,
        // nickName, userLabel and userUuid.
        return if (mask == -64) {
            LittleIMTextMsg(
                actId = actIdInt,
                msg = msgStr!!,
                nickName = nickNameStr!!,
                role = roleInt,
                userLabel = userLabel!!,
                userUuid = userIdStr!!
            )
        } else {
            // Parameter types mirror the primary constructor, with primitive long and int for
            // actId and role, followed by the Int mask and DefaultConstructorMarker.
            val localConstructor: Constructor<LittleIMTextMsg> =
                constructorRef
                    ?: LittleIMTextMsg::class.java.getDeclaredConstructor(
                        java.lang.Long.TYPE,
                        String::class.java,
                        String::class.java,
                        Integer.TYPE,
                        String::class.java,
                        String::class.java,
                        Integer.TYPE,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { constructorRef = it }
            // Properties whose bit is still set ignore the value passed here, whether 0 or null,
            // and use their declared defaults.
            localConstructor.newInstance(
                actIdInt,
                msgStr,
                nickNameStr,
                roleInt,
                userLabel,
                userIdStr,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: LittleIMTextMsg?) {
        // Writing null is refused; nullable use needs the nullSafe wrapper the message names.
        val obj =
            value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("act_id")
        longAdapter.toJson(writer, obj.actId)
        writer.name("msg")
        stringAdapter.toJson(writer, obj.msg)
        writer.name("nick_name")
        stringAdapter.toJson(writer, obj.nickName)
        writer.name("role")
        intAdapter.toJson(writer, obj.role)
        writer.name("user_label")
        stringAdapter.toJson(writer, obj.userLabel)
        writer.name("user_uuid")
        stringAdapter.toJson(writer, obj.userUuid)
        writer.endObject()
    }
}
