/*
 * Reads and writes one Item object whose eight fields are all strings, so a single String adapter
 * from Moshi handles every value. fromJson keeps a nullable local for each field and fills it as
 * matching keys arrive, in any order. It builds the Item only once the object is closed, so each
 * of the eight keys must appear with a non-null value. toJson writes the keys back in the fixed
 * order of the options list, under their snake_case names.
 */
package com.quavoro.job.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SXHEntranceCompanyList_ItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SXHEntranceCompanyList.Item>() {

    /**
     * A key's index in this list is what selectName returns and what the when branches below
     * match: biz_id is 0 through target_link at 7, so adding or reordering a key means renumbering
     * those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("biz_id", "biz_type", "company_logo_url", "company_name", "company_uuid", "start_time", "state_code", "target_link")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "bizId")

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("SXHEntranceCompanyList.Item").append(')')
    }

    override fun fromJson(reader: JsonReader): SXHEntranceCompanyList.Item {
        var bizId: String? = null
        var bizType: String? = null
        var companyLogoUrl: String? = null
        var companyName: String? = null
        var companyUuid: String? = null
        var startTime: String? = null
        var stateCode: String? = null
        var targetLink: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key repeated in the input overwrites the earlier value; for example, two biz_id
            // entries leave bizId holding the second one.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognized keys are skipped along with their values, so extra fields in
                    // the object do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                // A value that is present but null fails here with the property and JSON key
                // names, separately from the missing-key error below.
                0 -> bizId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "bizId", "biz_id", reader)

                1 -> bizType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "bizType", "biz_type", reader)

                2 -> companyLogoUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "companyLogoUrl", "company_logo_url", reader)

                3 -> companyName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "companyName", "company_name", reader)

                4 -> companyUuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "companyUuid", "company_uuid", reader)

                5 -> startTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "startTime", "start_time", reader)

                6 -> stateCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "stateCode", "state_code", reader)

                7 -> targetLink = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "targetLink", "target_link", reader)
            }
        }
        reader.endObject()
        // Checks run in constructor argument order, so the first absent key in biz_id to
        // target_link order is the one reported; an object missing both start_time and state_code
        // fails on start_time.
        return SXHEntranceCompanyList.Item(
            bizId = bizId ?: throw Util.missingProperty("bizId", "biz_id", reader),
            bizType = bizType ?: throw Util.missingProperty("bizType", "biz_type", reader),
            companyLogoUrl = companyLogoUrl ?: throw Util.missingProperty("companyLogoUrl",
                "company_logo_url", reader),
            companyName = companyName ?: throw Util.missingProperty("companyName", "company_name",
                reader),
            companyUuid = companyUuid ?: throw Util.missingProperty("companyUuid", "company_uuid",
                reader),
            startTime = startTime ?: throw Util.missingProperty("startTime", "start_time", reader),
            stateCode = stateCode ?: throw Util.missingProperty("stateCode", "state_code", reader),
            targetLink = targetLink ?: throw Util.missingProperty("targetLink", "target_link",
                reader)
        )
    }

    /**
     * Each field is written as a string under its snake_case key; a null Item throws rather than
     * writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value: SXHEntranceCompanyList.Item?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("biz_id")
        stringAdapter.toJson(writer, value.bizId)
        writer.name("biz_type")
        stringAdapter.toJson(writer, value.bizType)
        writer.name("company_logo_url")
        stringAdapter.toJson(writer, value.companyLogoUrl)
        writer.name("company_name")
        stringAdapter.toJson(writer, value.companyName)
        writer.name("company_uuid")
        stringAdapter.toJson(writer, value.companyUuid)
        writer.name("start_time")
        stringAdapter.toJson(writer, value.startTime)
        writer.name("state_code")
        stringAdapter.toJson(writer, value.stateCode)
        writer.name("target_link")
        stringAdapter.toJson(writer, value.targetLink)
        writer.endObject()
    }
}
