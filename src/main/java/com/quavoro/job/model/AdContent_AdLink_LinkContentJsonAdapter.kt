/*
 * Converts LinkContent to and from a JSON object with nine string keys, mapping the keys
 * "company_name" and "sub_title" to companyName and subTitle. fromJson collects values in any key
 * order into nullable locals, skips unknown keys, and builds the object only after endObject.
 * address and salary may be absent or null and then stay null, while the other seven must be
 * present and non-null or parsing throws. toJson writes all nine keys in this list's order and
 * rejects a null value.
 */
package com.quavoro.job.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AdContent_AdLink_LinkContentJsonAdapter(moshi: Moshi):
        JsonAdapter<AdContent.AdLink.LinkContent>() {
    /**
     * The index selectName returns follows this list, so "company_name" is 2 and "title" is 8; the
     * when branches in fromJson rely on exactly this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("address", "attraction",
        "company_name", "link", "logo", "salary", "sub_title", "tag", "title")

    /**
     * Both adapters come from the same String request; only the code after each read differs,
     * accepting null for address and salary and throwing for the rest.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "address")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "attraction")

    override fun fromJson(reader: JsonReader): AdContent.AdLink.LinkContent {
        reader.beginObject()
        var address: String? = null
        var attraction: String? = null
        var companyName: String? = null
        var link: String? = null
        var logo: String? = null
        var salary: String? = null
        var subTitle: String? = null
        var tag: String? = null
        var title: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There is no null check here, so a JSON null and an absent "address" key both
                // leave address null.
                0 -> address = nullableStringAdapter.fromJson(reader)
                1 -> attraction = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "attraction", "attraction", reader)
                // Errors give the Kotlin property and the JSON key separately, here companyName
                // and company_name, so messages point at the right key in the payload.
                2 -> companyName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "companyName", "company_name", reader)
                3 -> link = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("link",
                    "link", reader)
                4 -> logo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("logo",
                    "logo", reader)
                5 -> salary = nullableStringAdapter.fromJson(reader)
                6 -> subTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "subTitle", "sub_title", reader)
                7 -> tag = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tag",
                    "tag", reader)
                8 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                    "title", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A required field still null means its key never appeared; for example, an object lacking
        // "tag" fails here with missingProperty for tag, even if every other key is valid.
        return AdContent.AdLink.LinkContent(
            address = address,
            attraction = attraction ?: throw Util.missingProperty("attraction", "attraction",
                reader),
            companyName = companyName ?: throw Util.missingProperty("companyName",
                "company_name", reader),
            link = link ?: throw Util.missingProperty("link", "link", reader),
            logo = logo ?: throw Util.missingProperty("logo", "logo", reader),
            salary = salary,
            subTitle = subTitle ?: throw Util.missingProperty("subTitle", "sub_title", reader),
            tag = tag ?: throw Util.missingProperty("tag", "tag", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: AdContent.AdLink.LinkContent?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("address")
        nullableStringAdapter.toJson(writer, value.address)

        writer.name("attraction")
        stringAdapter.toJson(writer, value.attraction)

        writer.name("company_name")
        stringAdapter.toJson(writer, value.companyName)

        writer.name("link")
        stringAdapter.toJson(writer, value.link)

        writer.name("logo")
        stringAdapter.toJson(writer, value.logo)

        writer.name("salary")
        // A null salary goes to the adapter as is; whether the key then appears with null in the
        // output depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.salary)

        writer.name("sub_title")
        stringAdapter.toJson(writer, value.subTitle)

        writer.name("tag")
        stringAdapter.toJson(writer, value.tag)

        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AdContent.AdLink.LinkContent)"
}
