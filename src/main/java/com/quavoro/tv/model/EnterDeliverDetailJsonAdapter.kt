/*
 * Converts EnterDeliverDetail to and from JSON with Moshi. fromJson walks the object's keys,
 * matches each one against options by index, and hands its value to one of two shared adapters.
 * admin_notice and company_notice may be null or absent, but both message lists must be present
 * and non-null. Unknown keys are skipped. toJson writes all four keys in a fixed order.
 */
package com.quavoro.tv.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class EnterDeliverDetailJsonAdapter(moshi: Moshi) : JsonAdapter<EnterDeliverDetail>() {
    /**
     * Position in this list is the index selectName returns, so it must match the when branches:
     * "deliver_msg_list", third here, lands in branch 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("admin_notice", "company_notice", "deliver_msg_list", "join_msg_list")

    /**
     * Shared by admin_notice and company_notice, since both hold a MeetingMsg?.
     */
    private val adminNoticeAdapter: JsonAdapter<MeetingMsg?> = moshi.adapter(MeetingMsg::class.java, emptySet(), "adminNotice")

    /**
     * Shared by both message lists; the parameterized type lets Moshi parse each element as
     * MeetingMsg.
     */
    private val deliverMsgListAdapter: JsonAdapter<List<MeetingMsg>> = moshi.adapter(Types.newParameterizedType(List::class.java, MeetingMsg::class.java), emptySet(), "deliverMsgList")

    override fun fromJson(reader: JsonReader): EnterDeliverDetail {
        var adminNotice: MeetingMsg? = null
        var companyNotice: MeetingMsg? = null
        var deliverMsgList: List<MeetingMsg>? = null
        var joinMsgList: List<MeetingMsg>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> adminNotice = adminNoticeAdapter.fromJson(reader)
                1 -> companyNotice = adminNoticeAdapter.fromJson(reader)
                // An explicit JSON null for a list fails at once, whereas a null notice is simply
                // stored.
                2 -> deliverMsgList = deliverMsgListAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("deliverMsgList", "deliver_msg_list", reader)
                3 -> joinMsgList = deliverMsgListAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("joinMsgList", "join_msg_list", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run only after endObject. An absent notice stays null and an absent list
        // throws missingProperty; if a key repeats, its last value wins.
        return EnterDeliverDetail(
            adminNotice = adminNotice,
            companyNotice = companyNotice,
            deliverMsgList = deliverMsgList ?: throw Util.missingProperty("deliverMsgList", "deliver_msg_list", reader),
            joinMsgList = joinMsgList ?: throw Util.missingProperty("joinMsgList", "join_msg_list", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: EnterDeliverDetail?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("admin_notice")
        adminNoticeAdapter.toJson(writer, value_.adminNotice)
        writer.name("company_notice")
        adminNoticeAdapter.toJson(writer, value_.companyNotice)
        writer.name("deliver_msg_list")
        deliverMsgListAdapter.toJson(writer, value_.deliverMsgList)
        writer.name("join_msg_list")
        deliverMsgListAdapter.toJson(writer, value_.joinMsgList)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("EnterDeliverDetail").append(')')
    }
}
