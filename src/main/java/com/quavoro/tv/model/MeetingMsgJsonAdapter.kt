/*
 * Converts meeting message JSON to MeetingMsg objects and back using Moshi, mapping snake_case
 * keys to properties through one options table. fromJson reads keys in any order into locals and
 * records in a bit mask which of four defaulted parameters appeared. It then calls either the
 * primary constructor or a defaults constructor that it finds by reflection and caches. toJson
 * writes all twelve keys in a fixed order, and both directions reuse delegate adapters created
 * once from the Moshi instance.
 */
package com.quavoro.tv.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MeetingMsgJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MeetingMsg>() {
    /**
     * selectName returns the index of a matched key, so the order of these names must match the
     * when branches in fromJson; any key not listed yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "biz_id",
        "live_id",
        "msg_body",
        "msg_format",
        "msg_id",
        "msg_type",
        "role",
        "room_no",
        "scope_uids",
        "sender_info",
        "company_uuid",
        "sendtime",
    )

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(),
        "bizId",
    )

    /**
     * Shared by liveId and msgId; fromJson can still return null for a JSON null, and the callers
     * turn that into an error.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(),
        "liveId",
    )

    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(
        Any::class.java,
        emptySet(),
        "msgBody",
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "msgFormat",
    )

    /**
     * Shared by msgType, companyUuid and sendTime, whose callers reject a JSON null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "msgType",
    )

    private val nullableListAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "scopeUids",
    )

    private val nullableSenderInfoAdapter: JsonAdapter<MeetingMsg.SenderInfo?> =
        moshi.adapter(MeetingMsg.SenderInfo::class.java, emptySet(), "senderInfo")

    @Volatile
    private var constructorCache: Constructor<MeetingMsg>? = null

    override fun fromJson(reader: JsonReader): MeetingMsg {
        var liveId: Long = 0L
        // Starts with every bit set; reading live_id, msg_id, company_uuid or sendtime clears bit
        // 1, 4, 10 or 11, which are the constructor positions of those parameters. A set bit tells
        // the defaults constructor to use the default for that position.
        var ctorMask = 0xFFFFFFFF.toInt()
        var bizId: Long? = null

        var msgBody: Any? = null
        var msgFormat: String? = null
        var msgId: Long = 0L
        var msgType: String? = null
        var role: String? = null
        var roomNo: String? = null
        var scopeUids: List<String>? = null
        var senderInfo: MeetingMsg.SenderInfo? = null

        var companyUuid: String? = null
        var sendTime: String? = null
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName does not consume an unknown key, so the name and then its value
                    // are skipped to reach the next pair.
                    reader.skipName()  // 未知字段
                    reader.skipValue()
                }

                0 -> bizId = nullableLongAdapter.fromJson(reader)

                1 -> {
                    liveId = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("liveId", "live_id", reader)
                    ctorMask = ctorMask and 0xFFFFFFFD.toInt()
                }

                2 -> msgBody = nullableAnyAdapter.fromJson(reader)

                3 -> msgFormat = nullableStringAdapter.fromJson(reader)

                4 -> {
                    msgId = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("msgId", "msg_id", reader)
                    ctorMask = ctorMask and 0xFFFFFFEF.toInt()
                }

                // msg_type has no mask bit: if it is absent, msgType stays null and construction
                // below throws missingProperty.
                5 -> {
                    msgType = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("msgType", "msg_type", reader)
                }

                6 -> role = nullableStringAdapter.fromJson(reader)

                7 -> roomNo = nullableStringAdapter.fromJson(reader)

                8 -> scopeUids = nullableListAdapter.fromJson(reader)

                9 -> senderInfo = nullableSenderInfoAdapter.fromJson(reader)

                10 -> {
                    companyUuid = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("companyUuid", "company_uuid", reader)
                    ctorMask = ctorMask and 0xFFFFFBFF.toInt()
                }

                11 -> {
                    sendTime = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("sendTime", "sendtime", reader)
                    ctorMask = ctorMask and 0xFFFFF7FF.toInt()
                }

                else -> {}
            }
        }

        reader.endObject()

        // All defaulted properties were present: call the primary constructor directly
        val result = if (ctorMask == 0xFFFFF3ED.toInt()) {
            // Reached only when the mask equals 0xFFFFF3ED, meaning bits 1, 4, 10 and 11 are all
            // cleared, so the casts of companyUuid and sendTime never see the null they started
            // with.
            MeetingMsg(
                bizId = bizId,
                liveId = liveId,
                msgBody = msgBody,
                msgFormat = msgFormat,
                msgId = msgId,
                msgType = msgType ?: throw Util.missingProperty("msgType", "msg_type", reader),
                role = role,
                roomNo = roomNo,
                scopeUids = scopeUids,
                senderInfo = senderInfo,
                companyUuid = companyUuid as String,
                sendTime = sendTime as String,
            )
        } else {
            // The trailing Int mask and DEFAULT_CONSTRUCTOR_MARKER parameters select the synthetic
            // Kotlin constructor that fills defaulted parameters; getDeclaredConstructor throws if
            // no such constructor exists.
            val ctor = constructorCache ?: MeetingMsg::class.java.getDeclaredConstructor(
                Long::class.javaObjectType,
                Long::class.java,
                Any::class.java,
                String::class.java,
                Long::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                List::class.java,
                MeetingMsg.SenderInfo::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorCache = it }

            // Example: JSON without sendtime leaves the mask at 0xFFFFFBED, so bit 11 stays set
            // and the sendTime default replaces the null passed here; the final null fills the
            // marker slot.
            ctor.newInstance(
                bizId, liveId, msgBody, msgFormat, msgId,
                msgType ?: throw Util.missingProperty("msgType", "msg_type", reader),
                role, roomNo, scopeUids, senderInfo, companyUuid, sendTime,
                ctorMask, null,
            )
        }
        return result
    }

    /**
     * Emits the twelve keys in a fixed order, whatever the input order was; nullable properties
     * are passed as nulls, which JsonWriter omits along with their names unless serializeNulls is
     * enabled.
     */
    override fun toJson(writer: JsonWriter, value_: MeetingMsg?) {
        value_ ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values.",
        )
        
        writer.beginObject()

        writer.name("biz_id")
        nullableLongAdapter.toJson(writer, value_.bizId)

        writer.name("live_id")
        longAdapter.toJson(writer, value_.liveId)

        writer.name("msg_body")
        nullableAnyAdapter.toJson(writer, value_.msgBody)

        writer.name("msg_format")
        nullableStringAdapter.toJson(writer, value_.msgFormat)

        writer.name("msg_id")
        longAdapter.toJson(writer, value_.msgId)

        writer.name("msg_type")
        stringAdapter.toJson(writer, value_.msgType)

        writer.name("role")
        nullableStringAdapter.toJson(writer, value_.role)

        writer.name("room_no")
        nullableStringAdapter.toJson(writer, value_.roomNo)

        writer.name("scope_uids")
        nullableListAdapter.toJson(writer, value_.scopeUids)

        writer.name("sender_info")
        nullableSenderInfoAdapter.toJson(writer, value_.senderInfo)

        writer.name("company_uuid")
        stringAdapter.toJson(writer, value_.companyUuid)

        writer.name("sendtime")
        stringAdapter.toJson(writer, value_.sendTime)

        writer.endObject()
    }

    /**
     * Fixed label for logs and debugging; 32 is only the builder's starting capacity.
     */
    override fun toString(): String =
        buildString(32) { append("GeneratedJsonAdapter(MeetingMsg)") }
}
