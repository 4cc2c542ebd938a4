/*
 * Converts EducationInfoResponse.LimitedFree to and from a JSON object with the keys img_url,
 * is_show, jump_type and jump_url. fromJson matches each key to its index in options, skips
 * unknown keys and keeps the last value of a repeated key. After endObject it requires all four
 * keys and then builds the LimitedFree. toJson writes the four keys in the same order and refuses
 * null. Three properties share one string adapter, and is_show alone uses a boolean adapter.
 */
package com.quavoro.course.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JSON adapter for EducationInfoResponse.LimitedFree
 */
class EducationInfoResponse_LimitedFreeJsonAdapter(moshi: Moshi) :
    JsonAdapter<EducationInfoResponse.LimitedFree>() {
    /**
     * The branch indices in fromJson follow this order, so img_url is 0, is_show is 1, jump_type
     * is 2 and jump_url is 3.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("img_url", "is_show", "jump_type", "jump_url")

    /**
     * This adapter is shared by imgUrl, jumpType and jumpUrl, despite being requested under the
     * name imgUrl.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java, emptySet(), "imgUrl"
        )

    /**
     * This adapter is requested for the primitive boolean type and is used only for is_show.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType!!, emptySet(), "isShow"
        )

    override fun fromJson(reader: JsonReader): EducationInfoResponse.LimitedFree {
        // Null here means the key has not been seen. A second occurrence of the same key simply
        // overwrites the first value.
        var imgUrl: String? = null
        var isShow: Boolean? = null
        var jumpType: String? = null
        var jumpUrl: String? = null
        reader.beginObject()

        while (reader.hasNext()) {
            // Unknown keys give -1, and their name and full value are skipped so the next key is
            // read cleanly.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    imgUrl = stringAdapter.fromJson(reader)
                        ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                            "imgUrl", "img_url", reader
                        )
                }
                1 -> {
                    isShow = booleanAdapter.fromJson(reader)
                        ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                            "isShow", "is_show", reader
                        )
                }
                2 -> {
                    jumpType = stringAdapter.fromJson(reader)
                        ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                            "jumpType", "jump_type", reader
                        )
                }
                3 -> {
                    jumpUrl = stringAdapter.fromJson(reader)
                        ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                            "jumpUrl", "jump_url", reader
                        )
                }
            }
        }
        reader.endObject()

        // Presence is tested against null, not against the value, so is_show set to false counts
        // as present. An object lacking jump_url still fails with missingProperty naming jumpUrl.
        return EducationInfoResponse.LimitedFree(
            imgUrl ?: throw com.squareup.moshi.internal.Util.missingProperty(
                "imgUrl", "img_url", reader
            ),
            isShow ?: throw com.squareup.moshi.internal.Util.missingProperty(
                "isShow", "is_show", reader
            ),
            jumpType ?: throw com.squareup.moshi.internal.Util.missingProperty(
                "jumpType", "jump_type", reader
            ),
            jumpUrl ?: throw com.squareup.moshi.internal.Util.missingProperty(
                "jumpUrl", "jump_url", reader
            )
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: EducationInfoResponse.LimitedFree?
    ) {
        // Writing null is refused, so wrap the adapter with nullSafe() when a nullable LimitedFree
        // must be serialized.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // The keys are written in options order, and every key is always present, so this output
        // parses back without missingProperty.
        writer.beginObject()
        writer.name("img_url")
        stringAdapter.toJson(writer, value_.imgUrl)
        writer.name("is_show")
        booleanAdapter.toJson(writer, value_.isShow)
        writer.name("jump_type")
        stringAdapter.toJson(writer, value_.jumpType)
        writer.name("jump_url")
        stringAdapter.toJson(writer, value_.jumpUrl)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(EducationInfoResponse.LimitedFree)"
    }
}
