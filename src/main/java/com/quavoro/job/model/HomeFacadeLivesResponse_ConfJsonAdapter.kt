/*
 * Converts HomeFacadeLivesResponse.Conf to and from a JSON object with two required string keys,
 * sub_title and title. Neither property has a default, so no mask or reflection is needed: the
 * values are collected, checked and passed straight to the constructor.
 */
package com.quavoro.job.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HomeFacadeLivesResponse_ConfJsonAdapter(moshi: Moshi) :
    JsonAdapter<HomeFacadeLivesResponse.Conf>() {
    private val options: JsonReader.Options = JsonReader.Options.of("sub_title", "title")

    /**
     * One non-null String adapter serves both properties.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "subTitle")

    /**
     * The capacity of 50 is 21 characters for the prefix, 28 for the nested class name and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("HomeFacadeLivesResponse.Conf").append(')')
    }

    override fun fromJson(reader: JsonReader): HomeFacadeLivesResponse.Conf {
        var subTitle: String? = null
        var title: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    subTitle = stringAdapter.fromJson(reader)
                    // An explicit null throws unexpectedNull here, and a missing key throws
                    // missingProperty at construction, so decoding fails instead of building a
                    // Conf with a null value.
                    if (subTitle == null) {
                        throw Util.unexpectedNull("subTitle", "sub_title", reader)
                    }
                }
                1 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Together with skipName above, this discards an unknown key and its whole
                    // value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return HomeFacadeLivesResponse.Conf(
                subTitle = subTitle ?: throw Util.missingProperty("subTitle", "sub_title", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader)
        )
    }

    /**
     * Writes sub_title and then title. A null Conf is rejected, so nullable use needs a nullSafe()
     * wrapper.
     */
    override fun toJson(writer: JsonWriter, value: HomeFacadeLivesResponse.Conf?) {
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
