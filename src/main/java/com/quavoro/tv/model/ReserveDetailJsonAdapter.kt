/*
 * Converts a ReserveDetail to and from a JSON object with snake_case keys, using Moshi. fromJson
 * reads the object once. It matches each key against options and passes each value to one of the
 * adapters below, including the Company and Job list adapters obtained from the Moshi instance.
 * The model is built only after endObject, so required keys are checked once the whole object has
 * been read. The options table and the numbered branches in fromJson use the same index order and
 * must change together.
 */
package com.quavoro.tv.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ReserveDetailJsonAdapter(moshi: Moshi) : JsonAdapter<ReserveDetail>() {

    /**
     * A key's position in this list is the index selectName returns, so "job_total" gives 7 and
     * lands in the jobTotal branch.
     */
    val options = JsonReader.Options.of(
        "company_list", "end_time", "start_timestamp",
        "follow_wechat_account", "id", "is_subscribe",
        "job_list", "job_total", "start_time",
        "end_timestamp", "share_url", "title",
    )

    /**
     * The element adapter for Company is looked up through the Moshi instance passed in, so each
     * list element is decoded by whatever adapter that instance holds for ReserveDetail.Company.
     */
    val companyListAdapter = moshi.adapter<List<ReserveDetail.Company>>(
        Types.newParameterizedType(List::class.java, ReserveDetail.Company::class.java), emptySet<Annotation>(), "companyList",
    )

    /**
     * One String adapter serves endTime, startTime, shareUrl and title. The property name passed
     * here is only the first of those.
     */
    val stringAdapter = moshi.adapter<String>(String::class.java, emptySet<Annotation>(), "endTime")

    /**
     * Built for the primitive long class and shared by startTimestamp and endTimestamp.
     */
    val longAdapter = moshi.adapter<Long>(Long::class.javaPrimitiveType!!, emptySet<Annotation>(), "startTimestamp")

    /**
     * Shared by the four Int fields: followWechatAccount, id, isSubscribe and jobTotal.
     */
    val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet<Annotation>(), "followWechatAccount")

    val jobListAdapter = moshi.adapter<List<ReserveDetail.Job>>(
        Types.newParameterizedType(List::class.java, ReserveDetail.Job::class.java), emptySet<Annotation>(), "jobList",
    )

    override fun fromJson(reader: JsonReader): ReserveDetail {
        // Each slot starts as null, so after the loop a null means the key never appeared. A key
        // that appears twice keeps its last value.
        var companyList: List<ReserveDetail.Company>? = null
        var endTime: String? = null
        var startTimestamp: Long? = null
        var followWechatAccount: Int? = null
        var id: Int? = null
        var isSubscribe: Int? = null
        var jobList: List<ReserveDetail.Job>? = null
        var jobTotal: Int? = null
        var startTime: String? = null
        var endTimestamp: Long? = null
        var shareUrl: String? = null
        var title: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of a known key, or -1 for any other key.
            when (reader.selectName(options)) {
                // There is no null check here. A JSON null or an absent "company_list" leaves
                // companyList null, and that null is passed on to the model.
                0 -> companyList = companyListAdapter.fromJson(reader)
                // A required field that holds an explicit JSON null fails at once. The exception
                // names both the Kotlin property and the JSON key.
                1 -> endTime = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("endTime", "end_time", reader)
                2 -> startTimestamp = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("startTimestamp", "start_timestamp", reader)
                3 -> followWechatAccount = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("followWechatAccount", "follow_wechat_account", reader)
                4 -> id = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                5 -> isSubscribe = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isSubscribe", "is_subscribe", reader)
                // Like companyList, jobList takes a JSON null or an absent key as null.
                6 -> jobList = jobListAdapter.fromJson(reader)
                7 -> jobTotal = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("jobTotal", "job_total", reader)
                8 -> startTime = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("startTime", "start_time", reader)
                9 -> endTimestamp = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("endTimestamp", "end_timestamp", reader)
                10 -> shareUrl = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("shareUrl", "share_url", reader)
                11 -> title = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)
                -1 -> {
                    // selectName does not consume a name it cannot match, so the name is skipped
                    // before its value. Dropping either call would leave the reader out of step.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any required field still null here was never present. The first one in this argument
        // order throws missingProperty; for example, an object without "title" but with all other
        // keys fails only on title.
        return ReserveDetail(
            companyList = companyList,
            endTime = endTime ?: throw Util.missingProperty("endTime", "end_time", reader),
            startTimestamp = startTimestamp ?: throw Util.missingProperty("startTimestamp", "start_timestamp", reader),
            followWechatAccount = followWechatAccount ?: throw Util.missingProperty("followWechatAccount", "follow_wechat_account", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            isSubscribe = isSubscribe ?: throw Util.missingProperty("isSubscribe", "is_subscribe", reader),
            jobList = jobList,
            jobTotal = jobTotal ?: throw Util.missingProperty("jobTotal", "job_total", reader),
            startTime = startTime ?: throw Util.missingProperty("startTime", "start_time", reader),
            endTimestamp = endTimestamp ?: throw Util.missingProperty("endTimestamp", "end_timestamp", reader),
            shareUrl = shareUrl ?: throw Util.missingProperty("shareUrl", "share_url", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: ReserveDetail?) {
        // A null value is rejected instead of being written as JSON null. Wrapping the adapter
        // with nullSafe() is the way to allow it.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // All twelve keys are always written, in the order of options, including company_list and
        // job_list when their values are null.
        writer.beginObject()
        writer.name("company_list")
        companyListAdapter.toJson(writer, value.companyList)
        writer.name("end_time")
        stringAdapter.toJson(writer, value.endTime)
        writer.name("start_timestamp")
        longAdapter.toJson(writer, value.startTimestamp)
        writer.name("follow_wechat_account")
        intAdapter.toJson(writer, value.followWechatAccount)
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("is_subscribe")
        intAdapter.toJson(writer, value.isSubscribe)
        writer.name("job_list")
        jobListAdapter.toJson(writer, value.jobList)
        writer.name("job_total")
        intAdapter.toJson(writer, value.jobTotal)
        writer.name("start_time")
        stringAdapter.toJson(writer, value.startTime)
        writer.name("end_timestamp")
        longAdapter.toJson(writer, value.endTimestamp)
        writer.name("share_url")
        stringAdapter.toJson(writer, value.shareUrl)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.endObject()
    }

    @OptIn(ExperimentalStdlibApi::class)
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("ReserveDetail").append(')')
    }
}
