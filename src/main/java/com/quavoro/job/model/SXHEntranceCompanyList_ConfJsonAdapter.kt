/*
 * Reads and writes the Conf object with its two string keys, sub_title and title, using one String
 * adapter for both. Reading loops over the keys, stores the last value for each known key and
 * skips the others. It throws if a value is JSON null or if either key never appears.
 */
package com.quavoro.job.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SXHEntranceCompanyList_ConfJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SXHEntranceCompanyList.Conf>() {

    private val options: JsonReader.Options = JsonReader.Options.of("sub_title", "title")

    /**
     * The same String adapter is reused for title, although it was requested under the subTitle
     * name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "subTitle")

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("SXHEntranceCompanyList.Conf").append(')')
    }

    override fun fromJson(reader: JsonReader): SXHEntranceCompanyList.Conf {
        var subTitle: String? = null
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null for sub_title throws at once, instead of falling through to the
                // missing-key check after the loop.
                0 -> subTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "subTitle", "sub_title", reader)

                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "title", "title", reader)
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, so construction throws naming that
        // property and its JSON key.
        return SXHEntranceCompanyList.Conf(
            subTitle = subTitle ?: throw Util.missingProperty("subTitle", "sub_title", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader)
        )
    }

    /**
     * Writes sub_title and then title; a null Conf throws instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value: SXHEntranceCompanyList.Conf?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sub_title")
        stringAdapter.toJson(writer, value.subTitle)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.endObject()
    }
}
