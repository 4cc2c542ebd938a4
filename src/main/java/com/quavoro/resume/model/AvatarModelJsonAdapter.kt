/*
 * Converts AvatarModel to and from a JSON object with the keys "huuid" and "head", and both are
 * required non-null strings. fromJson accepts the keys in any order and skips unknown ones. It
 * builds the model only after the object is closed, so a missing key fails at that point. toJson
 * always writes both keys in a fixed order. Both directions use one String adapter that is fetched
 * from Moshi when the adapter is constructed.
 */
package com.quavoro.resume.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AvatarModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AvatarModel>() {
    /**
     * Each name's position is the index that selectName returns, so 0 maps to headUuid and 1 maps
     * to url in the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "huuid", "head"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "headUuid")

    override fun toString(): String = buildString(33) {
            append("GeneratedJsonAdapter(").append("AvatarModel").append(')')
        }

    override fun fromJson(reader: JsonReader): AvatarModel {
        var headUuid: String? = null
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null fails here with unexpectedNull, while an absent key leaves
                // the local null and is reported after the loop as missingProperty.
                0 -> headUuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("headUuid", "huuid", reader)
                1 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "head", reader)
            }
        }
        reader.endObject()
        // headUuid is checked first, so when both keys are absent the error names headUuid.
        return when {
            headUuid != null -> {
                when {
                    url != null -> {
                        AvatarModel(
                            headUuid = headUuid,
                            url = url
                        )
                    }
                    else -> throw Util.missingProperty("url", "head", reader)
                }
            }
            else -> throw Util.missingProperty("headUuid", "huuid", reader)
        }
    }

    override fun toJson(writer: JsonWriter, value_: AvatarModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("huuid")
        stringAdapter.toJson(writer, value_.headUuid)
        writer.name("head")
        stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
