/*
 * Converts EnterDeliverDetail to and from a JSON object with the keys admin_notice,
 * company_notice, deliver_msg_list and join_msg_list. Reading walks the object once and matches
 * each name against the options table. It hands each value to one of two shared delegates: one for
 * single MeetingMsg notices, one for MeetingMsg lists. Notices may be null or absent, but both
 * lists must be present and non-null or reading throws. Writing emits all four names in a fixed
 * order through the same delegates.
 */
package com.quavoro.hr_double_push.model

import cn.jiguang.ah.OutlinedHelpers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class EnterDeliverDetailJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EnterDeliverDetail>() {

    /**
     * selectName returns a name's index in this order, so the when branches in fromJson depend on
     * it; reordering here without changing them would swap fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("admin_notice", "company_notice", "deliver_msg_list", "join_msg_list")

    /**
     * Serves both admin_notice and company_notice, since both hold a nullable MeetingMsg.
     */
    private val adminNoticeAdapter: JsonAdapter<MeetingMsg?> = moshi.adapter(MeetingMsg::class.java, emptySet(), "adminNotice")

    /**
     * Serves both message lists.
     */
    private val deliverMsgListAdapter: JsonAdapter<List<MeetingMsg>> = moshi.adapter(Types.newParameterizedType(List::class.java, MeetingMsg::class.java), emptySet(), "deliverMsgList")

    override fun fromJson(reader: JsonReader): EnterDeliverDetail {
        var adminNotice: MeetingMsg? = null
        var companyNotice: MeetingMsg? = null
        var deliverMsgList: List<MeetingMsg>? = null
        var joinMsgList: List<MeetingMsg>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> adminNotice = adminNoticeAdapter.fromJson(reader)
                1 -> companyNotice = adminNoticeAdapter.fromJson(reader)
                // A JSON null here fails at once, and the error names both the Kotlin property and
                // the JSON key.
                2 -> deliverMsgList = deliverMsgListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deliverMsgList", "deliver_msg_list", reader)
                3 -> joinMsgList = deliverMsgListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("joinMsgList", "join_msg_list", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A notice that never appeared is passed as null, while a missing list throws.
        return EnterDeliverDetail(adminNotice, companyNotice, deliverMsgList ?: throw Util.missingProperty("deliverMsgList", "deliver_msg_list", reader), joinMsgList ?: throw Util.missingProperty("joinMsgList", "join_msg_list", reader))
    }

    override fun toJson(writer: JsonWriter, value: EnterDeliverDetail?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("admin_notice")
        adminNoticeAdapter.toJson(writer, value.adminNotice)
        writer.name("company_notice")
        adminNoticeAdapter.toJson(writer, value.companyNotice)
        writer.name("deliver_msg_list")
        deliverMsgListAdapter.toJson(writer, value.deliverMsgList)
        writer.name("join_msg_list")
        deliverMsgListAdapter.toJson(writer, value.joinMsgList)
        writer.endObject()
    }

    override fun toString(): String {
        return OutlinedHelpers.buildStringOfCapacity(40, "GeneratedJsonAdapter(EnterDeliverDetail)")
    }
}
