/*
 * Converts IMPositionMessage.Intern to and from a JSON object with seven required keys, mapping
 * "om_tags" to omTags and "target_link" to targetLink. fromJson loops over the keys in any order
 * and routes each value by its index in options to a typed adapter. Unknown keys are skipped. A
 * JSON null or an absent key throws, naming both the Kotlin property and the JSON key. toJson
 * writes all seven keys in the order of options. A single String adapter serves subtitle, title,
 * link and target_link.
 */
package com.quavoro.tv.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class IMPositionMessage_InternJsonAdapter(moshi: Moshi) : JsonAdapter<IMPositionMessage.Intern>() {

    /**
     * Indexes 0 to 6 here must stay in step with the branches of the when below. For example,
     * "stype" is index 4 and fills stype.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "om_tags", "subtitle", "title",
        "stype", "link", "target_link"
    )

    /**
     * The adapter is looked up for the primitive long, so "id" must be a whole number that fits in
     * a Long. For example, 1.5 fails to read.
     */
    private val idAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType!!, emptySet<Annotation>(), "id")
    private val omTagsAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet<Annotation>(),
        "omTags"
    )
    private val subtitleAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet<Annotation>(), "subtitle")
    /**
     * As with id, "stype" must be a whole number within Int range. For example, 3000000000 is out
     * of range and fails.
     */
    private val stypeAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet<Annotation>(), "stype")

    override fun fromJson(reader: JsonReader): IMPositionMessage.Intern? {
        reader.beginObject()
        var id: Long? = null
        var omTags: List<String>? = null
        var subtitle: String? = null
        var title: String? = null
        var stype: Int? = null
        var link: String? = null
        var targetLink: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and its value are consumed so that the next hasNext and
                    // selectName calls start on the following key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = idAdapter.fromJson(reader)
                    if (id == null) throw Util.unexpectedNull("id", "id", reader)
                }

                1 -> {
                    omTags = omTagsAdapter.fromJson(reader)
                    if (omTags == null) throw Util.unexpectedNull("omTags", "om_tags", reader)
                }

                2 -> {
                    subtitle = subtitleAdapter.fromJson(reader)
                    if (subtitle == null) throw Util.unexpectedNull("subtitle", "subtitle", reader)
                }

                3 -> {
                    // String fields share subtitleAdapter because it is a plain String adapter
                    // with no field-specific behaviour.
                    title = subtitleAdapter.fromJson(reader)
                    if (title == null) throw Util.unexpectedNull("title", "title", reader)
                }

                4 -> {
                    stype = stypeAdapter.fromJson(reader)
                    if (stype == null) throw Util.unexpectedNull("stype", "stype", reader)
                }

                5 -> {
                    link = subtitleAdapter.fromJson(reader)
                    if (link == null) throw Util.unexpectedNull("link", "link", reader)
                }

                6 -> {
                    targetLink = subtitleAdapter.fromJson(reader)
                    if (targetLink == null) throw Util.unexpectedNull("targetLink", "target_link", reader)
                }
            }
        }
        // Required-field checks run only after endObject. An object that lacks keys therefore
        // reports the first missing one in the order id, omTags, subtitle and so on.
        reader.endObject()

        return IMPositionMessage.Intern(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            omTags = omTags ?: throw Util.missingProperty("omTags", "om_tags", reader),
            subtitle = subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            stype = stype ?: throw Util.missingProperty("stype", "stype", reader),
            link = link ?: throw Util.missingProperty("link", "link", reader),
            targetLink = targetLink ?: throw Util.missingProperty("targetLink", "target_link", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: IMPositionMessage.Intern?) {
        // A null Intern cannot be written by this adapter directly. Callers that need null output
        // must wrap it with nullSafe.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        // Key names written here are the JSON names, not the Kotlin property names, so output
        // round-trips through fromJson.
        writer.name("om_tags")
        omTagsAdapter.toJson(writer, value.omTags)
        writer.name("subtitle")
        subtitleAdapter.toJson(writer, value.subtitle)
        writer.name("title")
        subtitleAdapter.toJson(writer, value.title)
        writer.name("stype")
        stypeAdapter.toJson(writer, value.stype)
        writer.name("link")
        subtitleAdapter.toJson(writer, value.link)
        writer.name("target_link")
        subtitleAdapter.toJson(writer, value.targetLink)
        writer.endObject()
    }

    /**
     * The number is only a starting capacity for the builder. The result is
     * "GeneratedJsonAdapter(IMPositionMessage.Intern)".
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("IMPositionMessage.Intern").append(')')
    }
}
