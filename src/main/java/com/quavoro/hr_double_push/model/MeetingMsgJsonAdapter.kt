/*
 * Converts MeetingMsg objects to and from JSON with Moshi, mapping each snake_case key to a
 * constructor argument. Reading walks the object's names once, matches them against a fixed option
 * table and keeps each value in a local. A bit mask records which of liveId, msgId, companyUuid
 * and sendTime were read. When all four were read, the primary constructor is called directly;
 * otherwise a synthetic constructor is found by reflection, cached after its first lookup, and
 * given the mask. Writing emits every property in a fixed key order.
 */
package com.quavoro.hr_double_push.model

import cn.jiguang.ah.OutlinedHelpers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import app.common.log.MiscHelpers
import app.common.support.AppHelpers

class MeetingMsgJsonAdapter(moshi: Moshi) : JsonAdapter<MeetingMsg>() {

    /**
     * selectName returns a key's position in this list, so the order here must match the when
     * branches in fromJson; for example "room_no" is index 7.
     */
    private val options = JsonReader.Options.of(
        "biz_id", "live_id", "msg_body", "msg_format", "msg_id", "msg_type",
        "role", "room_no", "scope_uids", "sender_info", "company_uuid", "sendtime"
    )
    /**
     * The boxed Long type lets a JSON null come back as a null bizId.
     */
    private val bizIdAdapter = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "bizId")
    /**
     * Shared by liveId and msgId; fromJson still turns a null result from it into unexpectedNull.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java, emptySet(), "liveId"
    )
    /**
     * Typed as Any, so msg_body is read as whatever JSON value it holds (object, array, string,
     * number, boolean or null) and written back the same way.
     */
    private val msgBodyAdapter = moshi.adapter<Any?>(Any::class.java, emptySet(), "msgBody")
    /**
     * Shared by msgFormat, role and roomNo, whose null values are stored as null.
     */
    private val nullableStringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "msgFormat")
    /**
     * Shared by msgType, companyUuid and sendTime; each caller rejects a null result with
     * unexpectedNull.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "msgType")
    private val nullableListOfStringAdapter = moshi.adapter<List<String>?>(
        Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "scopeUids"
    )
    private val senderInfoAdapter = moshi.adapter<MeetingMsg.SenderInfo?>(
        MeetingMsg.SenderInfo::class.java, emptySet(), "senderInfo"
    )

    // Cached synthetic constructor that fills in defaulted parameters
    @Volatile
    private var constructorRef: Constructor<MeetingMsg>? = null

    override fun toString(): String = OutlinedHelpers.buildStringOfCapacity(32, "GeneratedJsonAdapter(MeetingMsg)")


    override fun fromJson(reader: JsonReader): MeetingMsg {
        var bizId: Long? = null
        var liveId: Long = MiscHelpers.readLongValue(reader, "reader", 0L)
        var msgBody: Any? = null
        var msgFormat: String? = null
        var msgId: Long = liveId
        var msgType: String? = null
        var role: String? = null
        var roomNo: String? = null
        var scopeUids: List<String>? = null
        var senderInfo: MeetingMsg.SenderInfo? = null
        var companyUuid: String? = null
        var sendTime: String? = null
        // Starts with every bit set. Clearing bit 1, 4, 10 or 11 marks liveId, msgId, companyUuid
        // or sendTime as read. With all four read, the mask is -1 minus (2 + 16 + 1024 + 2048),
        // which is -3091, the value checked after the loop.
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key needs both its name and its value skipped, so the reader
                    // lands on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> bizId = bizIdAdapter.fromJson(reader)
                1 -> {
                    liveId = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("liveId", "live_id", reader)
                    // A cleared bit 1 tells the synthetic constructor to keep this liveId instead
                    // of its default.
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> msgBody = msgBodyAdapter.fromJson(reader)
                3 -> msgFormat = nullableStringAdapter.fromJson(reader)
                4 -> {
                    val id = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("msgId", "msg_id", reader)
                    mask0 = mask0 and (1 shl 4).inv()
                    msgId = id
                }
                // msg_type has no mask bit. An explicit null fails here, and a missing key fails
                // when the object is built.
                5 -> msgType = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("msgType", "msg_type", reader)
                6 -> role = nullableStringAdapter.fromJson(reader)
                7 -> roomNo = nullableStringAdapter.fromJson(reader)
                8 -> scopeUids = nullableListOfStringAdapter.fromJson(reader)
                9 -> senderInfo = senderInfoAdapter.fromJson(reader)
                10 -> {
                    companyUuid = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("companyUuid", "company_uuid", reader)
                    mask0 = mask0 and (1 shl 10).inv()
                }
                11 -> {
                    sendTime = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("sendTime", "sendtime", reader)
                    mask0 = mask0 and (1 shl 11).inv()
                }
            }
        }
        // This runs before the constructor is chosen, so the reader has left the object even when
        // msgType is then reported missing.
        reader.endObject()
        // All defaulted properties were present, so the primary constructor is enough
        return if (mask0 == -3091) {
            // The casts hold because bits 10 and 11 are cleared only after a non-null companyUuid
            // and sendTime were stored.
            MeetingMsg(
                bizId,
                liveId,
                msgBody,
                msgFormat,
                msgId,
                msgType ?: throw Util.missingProperty("msgType", "msg_type", reader),
                role,
                roomNo,
                scopeUids,
                senderInfo,
                companyUuid as String,
                sendTime as String
            )
        } else {
            // The parameter types are MeetingMsg's twelve properties, then the Int mask and the
            // marker type, which is the shape Kotlin gives a constructor with default arguments.
            // Any change to MeetingMsg's parameters must be mirrored here.
            @Suppress("UNCHECKED_CAST")
            val constructor = constructorRef ?: MeetingMsg::class.java.getDeclaredConstructor(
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
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // With only msg_id absent, mask0 is -3075 (bit 4 still set), so msgId takes its
            // constructor default. The trailing null fills the marker parameter.
            constructor.newInstance(
                bizId,
                liveId,
                msgBody,
                msgFormat,
                msgId,
                msgType ?: throw Util.missingProperty("msgType", "msg_type", reader),
                role,
                roomNo,
                scopeUids,
                senderInfo,
                companyUuid,
                sendTime,
                mask0,
                null
            )
        }
    }


    /**
     * Writes all twelve keys in a fixed order, each through the same adapter fromJson uses to read
     * it.
     */
    override fun toJson(writer: JsonWriter, value_: MeetingMsg?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("biz_id")
        bizIdAdapter.toJson(writer, value_.bizId)
        writer.name("live_id")
        longAdapter.toJson(writer, value_.liveId)
        writer.name("msg_body")
        msgBodyAdapter.toJson(writer, value_.msgBody)
        writer.name("msg_format")
        nullableStringAdapter.toJson(writer, value_.msgFormat)
        writer.name("msg_id")
        // The next line writes msgType's value without a name call of its own, so this call must
        // leave the "msg_type" name pending on the writer.
        AppHelpers.writeLongValueAndName(value_.msgId, longAdapter, writer, "msg_type")
        stringAdapter.toJson(writer, value_.msgType)
        writer.name("role")
        nullableStringAdapter.toJson(writer, value_.role)
        writer.name("room_no")
        nullableStringAdapter.toJson(writer, value_.roomNo)
        writer.name("scope_uids")
        nullableListOfStringAdapter.toJson(writer, value_.scopeUids)
        writer.name("sender_info")
        senderInfoAdapter.toJson(writer, value_.senderInfo)
        writer.name("company_uuid")
        stringAdapter.toJson(writer, value_.companyUuid)
        writer.name("sendtime")
        stringAdapter.toJson(writer, value_.sendTime)
        writer.endObject()
    }
}
