/*
 * Converts TodayOpportunityEntity.Xz to and from a JSON object in which all eight keys are
 * required and none may be null. The options table maps each JSON key to a slot number. fromJson
 * walks the object and uses that number to pick which local receives the value. It builds Xz only
 * after every local is filled. Seven string keys share one String adapter, and "tags" uses a
 * List<String> adapter; both come from the Moshi instance given at construction. toJson writes the
 * same eight keys back in the fixed options order.
 */
package com.quavoro.message.ui.todayopportunity.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TodayOpportunityEntity_XzJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TodayOpportunityEntity.Xz>() {

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("TodayOpportunityEntity.Xz").append(')')
    }

    /**
     * selectName returns the index of a key in this list, so this order must match the branch
     * numbers 0 to 7 in fromJson. For example, "log_url" is index 4 and lands in logUrl. Any key
     * not listed yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "intern_uuid", "city", "company_name", "intern_name", "log_url", "salary_desc", "scale", "tags"
    )

    /**
     * Shared by all seven string properties; when it returns null, the branch that called it turns
     * that into an error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "uuid")

    private val tagsAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "tags")

    override fun fromJson(reader: JsonReader): TodayOpportunityEntity.Xz {
        reader.beginObject()

        var uuid: String? = null
        var city: String? = null
        var companyName: String? = null
        var internName: String? = null
        var logUrl: String? = null
        var salaryDesc: String? = null
        var scale: String? = null
        var tags: List<String>? = null

        // A key that appears twice is read twice, and the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed, name and value, so the reader stays aligned on
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    uuid = stringAdapter.fromJson(reader)
                    // An explicit JSON null is rejected here, naming both the Kotlin property and
                    // the JSON key; the same pattern repeats for the other seven slots.
                    if (uuid == null) {
                        throw Util.unexpectedNull("uuid", "intern_uuid", reader)
                    }
                }
                1 -> {
                    city = stringAdapter.fromJson(reader)
                    if (city == null) {
                        throw Util.unexpectedNull("city", "city", reader)
                    }
                }
                2 -> {
                    companyName = stringAdapter.fromJson(reader)
                    if (companyName == null) {
                        throw Util.unexpectedNull("companyName", "company_name", reader)
                    }
                }
                3 -> {
                    internName = stringAdapter.fromJson(reader)
                    if (internName == null) {
                        throw Util.unexpectedNull("internName", "intern_name", reader)
                    }
                }
                4 -> {
                    logUrl = stringAdapter.fromJson(reader)
                    if (logUrl == null) {
                        throw Util.unexpectedNull("logUrl", "log_url", reader)
                    }
                }
                5 -> {
                    salaryDesc = stringAdapter.fromJson(reader)
                    if (salaryDesc == null) {
                        throw Util.unexpectedNull("salaryDesc", "salary_desc", reader)
                    }
                }
                6 -> {
                    scale = stringAdapter.fromJson(reader)
                    if (scale == null) {
                        throw Util.unexpectedNull("scale", "scale", reader)
                    }
                }
                7 -> {
                    tags = tagsAdapter.fromJson(reader)
                    if (tags == null) {
                        throw Util.unexpectedNull("tags", "tags", reader)
                    }
                }
            }
        }
        reader.endObject()

        // Keys that never appeared leave their locals null. These checks report the first missing
        // one in declaration order, so an object lacking both "city" and "tags" fails on city.
        if (uuid == null) {
            throw Util.missingProperty("uuid", "intern_uuid", reader)
        }

        if (city == null) {
            throw Util.missingProperty("city", "city", reader)
        }

        if (companyName == null) {
            throw Util.missingProperty("companyName", "company_name", reader)
        }

        if (internName == null) {
            throw Util.missingProperty("internName", "intern_name", reader)
        }

        if (logUrl == null) {
            throw Util.missingProperty("logUrl", "log_url", reader)
        }

        if (salaryDesc == null) {
            throw Util.missingProperty("salaryDesc", "salary_desc", reader)
        }

        if (scale == null) {
            throw Util.missingProperty("scale", "scale", reader)
        }

        if (tags == null) {
            throw Util.missingProperty("tags", "tags", reader)
        }

        // Every argument has been checked non-null above, so smart casts let the constructor take
        // them as non-null types.
        return TodayOpportunityEntity.Xz(uuid, city, companyName, internName, logUrl, salaryDesc, scale, tags)
    }

    override fun toJson(writer: JsonWriter, value: TodayOpportunityEntity.Xz?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in the same order as the options table, and the list adapter writes
        // tags as a JSON array.
        writer.beginObject()
        writer.name("intern_uuid")
        stringAdapter.toJson(writer, value.uuid)
        writer.name("city")
        stringAdapter.toJson(writer, value.city)
        writer.name("company_name")
        stringAdapter.toJson(writer, value.companyName)
        writer.name("intern_name")
        stringAdapter.toJson(writer, value.internName)
        writer.name("log_url")
        stringAdapter.toJson(writer, value.logUrl)
        writer.name("salary_desc")
        stringAdapter.toJson(writer, value.salaryDesc)
        writer.name("scale")
        stringAdapter.toJson(writer, value.scale)
        writer.name("tags")
        tagsAdapter.toJson(writer, value.tags)
        writer.endObject()
    }
}
