/*
 * Converts between a JSON object with thirteen snake_case keys and SxhLiveDetail, taking one
 * adapter per field type from the Moshi instance given at construction. fromJson reads the object
 * once: it matches each key against the options table by index, stores the value in a local with a
 * _set flag, and builds SxhLiveDetail only after the closing brace, so a missing required key is
 * found only after the whole object is consumed. The six Int properties share beginTimeAdapter.
 * Only config_user_info and pull_stream_url may be null or absent. toJson writes all thirteen keys
 * in options order.
 */
package com.quavoro.tv.model

import cn.jiguang.ah.OutlinedHelpers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SxhLiveDetailJsonAdapter(moshi: Moshi): JsonAdapter<SxhLiveDetail>() {
    /**
     * The key order here fixes the index each branch of fromJson matches: selectName returns 0 for
     * begin_time up to 12 for user_total. Inserting or reordering a name shifts every branch after
     * it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("begin_time", "company_info", "config_user_info", "end_time", "hr_info", "id", "job_total", "pull_stream_url", "recent_user_list", "room_no", "select_id", "state_code", "user_total")

    /**
     * Typed for primitive int and reused for beginTime, endTime, id, jobTotal, stateCode and
     * userTotal, so changing the type of any one of those properties needs its own adapter.
     */
    private val beginTimeAdapter: JsonAdapter<Int> = moshi.adapter(Integer.TYPE, setOf<Annotation>(), "beginTime")

    private val companyInfoAdapter: JsonAdapter<SxhLiveDetail.CompanyInfo> = moshi.adapter(SxhLiveDetail.CompanyInfo::class.java, setOf<Annotation>(), "companyInfo")

    /**
     * Declared with a nullable type because configUserInfo may be null, and fromJson never rejects
     * a null from it.
     */
    private val configUserInfoAdapter: JsonAdapter<SxhLiveDetail.ConfigUserInfo?> = moshi.adapter(SxhLiveDetail.ConfigUserInfo::class.java, setOf<Annotation>(), "configUserInfo")

    private val hrInfoAdapter: JsonAdapter<SxhLiveDetail.HrInfo> = moshi.adapter(SxhLiveDetail.HrInfo::class.java, setOf<Annotation>(), "hrInfo")

    private val pullStreamUrlAdapter: JsonAdapter<SxhLiveDetail.PullStreamUrl> = moshi.adapter(SxhLiveDetail.PullStreamUrl::class.java, setOf<Annotation>(), "pullStreamUrl")

    /**
     * MutableList::class.java is java.util.List at runtime, so this asks Moshi for an adapter of
     * List<RecentUser> that handles each element with the adapter Moshi resolves for RecentUser.
     */
    private val recentUserListAdapter: JsonAdapter<List<SxhLiveDetail.RecentUser>> = moshi.adapter(Types.newParameterizedType(MutableList::class.java, SxhLiveDetail.RecentUser::class.java), setOf<Annotation>(), "recentUserList")

    private val roomNoAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf<Annotation>(), "roomNo")

    /**
     * select_id is read as a primitive long and is the only Long property, so a value outside the
     * Int range such as 3000000000 is accepted only here.
     */
    private val selectIdAdapter: JsonAdapter<Long> = moshi.adapter(java.lang.Long.TYPE, setOf<Annotation>(), "selectId")

    /**
     * The capacity 35 equals the length of the returned literal: 21 for the prefix with its
     * opening parenthesis, 13 for SxhLiveDetail and 1 for the closing parenthesis.
     */
    override fun toString(): String = OutlinedHelpers.buildStringOfCapacity(35, "GeneratedJsonAdapter(SxhLiveDetail)")

    override fun fromJson(reader: JsonReader): SxhLiveDetail {
        // Each required property has a value and a _set flag. configUserInfo and pullStreamUrl
        // have no flag because a null or absent value goes straight to the constructor.
        var beginTime: Int? = null
        var beginTime_set = false
        var companyInfo: SxhLiveDetail.CompanyInfo? = null
        var companyInfo_set = false
        var configUserInfo: SxhLiveDetail.ConfigUserInfo? = null
        var endTime: Int? = null
        var endTime_set = false
        var hrInfo: SxhLiveDetail.HrInfo? = null
        var hrInfo_set = false
        var id: Int? = null
        var id_set = false
        var jobTotal: Int? = null
        var jobTotal_set = false
        var pullStreamUrl: SxhLiveDetail.PullStreamUrl? = null
        var recentUserList: List<SxhLiveDetail.RecentUser>? = null
        var recentUserList_set = false
        var roomNo: String? = null
        var roomNo_set = false
        var selectId: Long? = null
        var selectId_set = false
        var stateCode: Int? = null
        var stateCode_set = false
        var userTotal: Int? = null
        var userTotal_set = false
        // beginObject fails if the next token is not the start of an object, so a JSON array or
        // scalar throws before any field is read.
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key is read again and overwrites the earlier local, so the last
            // occurrence wins.
            when (reader.selectName(options)) {
                -1 -> {
                    // When selectName returns -1 it has not consumed the name, so both the name
                    // and its value are skipped to keep the reader aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null gives null here and is rejected at once. The flag is set only
                    // for a non-null value, so at construction a set flag means present and
                    // non-null.
                    beginTime = beginTimeAdapter.fromJson(reader)
                    if (beginTime == null) {
                        throw Util.unexpectedNull(
                        "beginTime", "begin_time", reader)
                    } else beginTime_set = true
                }
                1 -> {
                    companyInfo = companyInfoAdapter.fromJson(reader)
                    if (companyInfo == null) {
                        throw Util.unexpectedNull(
                        "companyInfo", "company_info", reader)
                    } else companyInfo_set = true
                }
                2 -> {
                    // No null check: an explicit null and a missing key both leave configUserInfo
                    // null.
                    configUserInfo = configUserInfoAdapter.fromJson(reader)
                }
                3 -> {
                    // end_time, id, job_total, state_code and user_total all go through the same
                    // int adapter and follow the begin_time rule.
                    endTime = beginTimeAdapter.fromJson(reader)
                    if (endTime == null) {
                        throw Util.unexpectedNull(
                        "endTime", "end_time", reader)
                    } else endTime_set = true
                }
                4 -> {
                    hrInfo = hrInfoAdapter.fromJson(reader)
                    if (hrInfo == null) {
                        throw Util.unexpectedNull(
                        "hrInfo", "hr_info", reader)
                    } else hrInfo_set = true
                }
                5 -> {
                    id = beginTimeAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull(
                        "id", "id", reader)
                    } else id_set = true
                }
                6 -> {
                    jobTotal = beginTimeAdapter.fromJson(reader)
                    if (jobTotal == null) {
                        throw Util.unexpectedNull(
                        "jobTotal", "job_total", reader)
                    } else jobTotal_set = true
                }
                7 -> {
                    // pullStreamUrlAdapter is typed non-null, but its fromJson result is nullable,
                    // so a JSON null reaches the constructor unchecked, as with config_user_info.
                    pullStreamUrl = pullStreamUrlAdapter.fromJson(reader)
                }
                8 -> {
                    // A null list is rejected, but an empty array is accepted and gives an empty
                    // list.
                    recentUserList = recentUserListAdapter.fromJson(reader)
                    if (recentUserList == null) {
                        throw Util.unexpectedNull(
                        "recentUserList", "recent_user_list", reader)
                    } else recentUserList_set = true
                }
                9 -> {
                    roomNo = roomNoAdapter.fromJson(reader)
                    if (roomNo == null) {
                        throw Util.unexpectedNull(
                        "roomNo", "room_no", reader)
                    } else roomNo_set = true
                }
                10 -> {
                    selectId = selectIdAdapter.fromJson(reader)
                    if (selectId == null) {
                        throw Util.unexpectedNull(
                        "selectId", "select_id", reader)
                    } else selectId_set = true
                }
                11 -> {
                    stateCode = beginTimeAdapter.fromJson(reader)
                    if (stateCode == null) {
                        throw Util.unexpectedNull(
                        "stateCode", "state_code", reader)
                    } else stateCode_set = true
                }
                12 -> {
                    userTotal = beginTimeAdapter.fromJson(reader)
                    if (userTotal == null) {
                        throw Util.unexpectedNull(
                        "userTotal", "user_total", reader)
                    } else userTotal_set = true
                }
            }
        }
        // endObject consumes the closing brace, so an enclosing adapter continues at the next
        // token. All required-key checks below run only after this.
        reader.endObject()
        // Named arguments are evaluated top to bottom, so the first missing key in this order is
        // the one reported. For example, {"id":1} alone throws missingProperty for
        // beginTime/begin_time. The as casts cannot fail, because a set flag implies a non-null
        // value.
        return SxhLiveDetail(
            beginTime = if (beginTime_set) beginTime as Int else throw Util.missingProperty("beginTime",
                "begin_time", reader),
            companyInfo = if (companyInfo_set) companyInfo as SxhLiveDetail.CompanyInfo else throw Util.missingProperty("companyInfo",
                "company_info", reader),
            configUserInfo = configUserInfo,
            endTime = if (endTime_set) endTime as Int else throw Util.missingProperty("endTime", "end_time",
                reader),
            hrInfo = if (hrInfo_set) hrInfo as SxhLiveDetail.HrInfo else throw Util.missingProperty("hrInfo",
                "hr_info", reader),
            id = if (id_set) id as Int else throw Util.missingProperty("id", "id", reader),
            jobTotal = if (jobTotal_set) jobTotal as Int else throw Util.missingProperty("jobTotal",
                "job_total", reader),
            pullStreamUrl = pullStreamUrl,
            recentUserList = if (recentUserList_set) recentUserList as List<SxhLiveDetail.RecentUser> else throw Util.missingProperty("recentUserList",
                "recent_user_list", reader),
            roomNo = if (roomNo_set) roomNo as String else throw Util.missingProperty("roomNo", "room_no",
                reader),
            selectId = if (selectId_set) selectId as Long else throw Util.missingProperty("selectId",
                "select_id", reader),
            stateCode = if (stateCode_set) stateCode as Int else throw Util.missingProperty("stateCode",
                "state_code", reader),
            userTotal = if (userTotal_set) userTotal as Int else throw Util.missingProperty("userTotal",
                "user_total", reader)
        )
    }

    /**
     * A null SxhLiveDetail throws instead of writing null, so callers that need null output must
     * wrap the adapter with nullSafe(). Every key is written. For config_user_info and
     * pull_stream_url a null value is passed to those adapters as it is.
     */
    override fun toJson(writer: JsonWriter, value_: SxhLiveDetail?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("begin_time")
        beginTimeAdapter.toJson(writer, value_.beginTime)
        writer.name("company_info")
        companyInfoAdapter.toJson(writer, value_.companyInfo)
        writer.name("config_user_info")
        configUserInfoAdapter.toJson(writer, value_.configUserInfo)
        writer.name("end_time")
        beginTimeAdapter.toJson(writer, value_.endTime)
        writer.name("hr_info")
        hrInfoAdapter.toJson(writer, value_.hrInfo)
        writer.name("id")
        beginTimeAdapter.toJson(writer, value_.id)
        writer.name("job_total")
        beginTimeAdapter.toJson(writer, value_.jobTotal)
        writer.name("pull_stream_url")
        pullStreamUrlAdapter.toJson(writer, value_.pullStreamUrl)
        writer.name("recent_user_list")
        recentUserListAdapter.toJson(writer, value_.recentUserList)
        writer.name("room_no")
        roomNoAdapter.toJson(writer, value_.roomNo)
        writer.name("select_id")
        selectIdAdapter.toJson(writer, value_.selectId)
        writer.name("state_code")
        beginTimeAdapter.toJson(writer, value_.stateCode)
        writer.name("user_total")
        beginTimeAdapter.toJson(writer, value_.userTotal)
        writer.endObject()
    }

}
