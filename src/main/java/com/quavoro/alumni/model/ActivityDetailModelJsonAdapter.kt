/*
 * Reads and writes ActivityDetailModel as a JSON object with one required integer code, ignoring
 * any other keys.
 */
package com.quavoro.alumni.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ActivityDetailModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ActivityDetailModel>() {
    /**
     * Precomputed name table: selectName returns 0 for code and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.java,
            emptySet(),
            "code",
        )

    override fun fromJson(reader: JsonReader): ActivityDetailModel {
        var code: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A literal null value fails here; a duplicate key keeps the last value read.
                0 -> code =
                    intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "code",
                            "code",
                            reader,
                        )

                -1 -> {
                    // For an unknown key, both the name and the value must be skipped to keep the
                    // reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If code never appeared, for example in an empty object, parsing fails with a
        // missing-property error.
        return ActivityDetailModel(
            code =
                code
                    ?: throw Util.missingProperty(
                        "code",
                        "code",
                        reader,
                    ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: ActivityDetailModel?,
    ) {
        // A null model cannot be written directly; the adapter must be wrapped with nullSafe.
        if (value === null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(
            writer,
            value.code,
        )
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ActivityDetailModel)"
}
