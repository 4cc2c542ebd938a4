/*
 * Converts EducationInfoResponse.Course to and from a JSON object with the keys image_v2, link,
 * link_type and style. fromJson reads the object once and matches each key to an index in options.
 * It keeps the last value seen for each key and skips keys it does not know. Only after endObject
 * does it check that all four keys were found and build the Course. toJson writes the same four
 * keys in a fixed order and refuses a null Course, and both directions reuse the string and int
 * adapters resolved from Moshi at construction.
 */
package com.quavoro.course.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JSON adapter for EducationInfoResponse.Course
 */
class EducationInfoResponse_CourseJsonAdapter(moshi: Moshi) :
    JsonAdapter<EducationInfoResponse.Course>() {
    /**
     * selectName returns positions in this list, so image_v2 is 0 and style is 3. Reordering these
     * names without reordering the when branches in fromJson would send values into the wrong
     * properties.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("image_v2", "link", "link_type", "style")

    /**
     * This single string adapter reads and writes both image and link, even though it is requested
     * under the name image.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java, emptySet(), "image"
        )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.javaPrimitiveType!!, emptySet(), "linkType"
        )

    override fun fromJson(reader: JsonReader): EducationInfoResponse.Course {
        // A null local means the key has not been seen yet, which is how a missing key is told
        // apart at the end. An explicit JSON null never reaches these locals because each branch
        // throws unexpectedNull first.
        var image: String? = null
        var link: String? = null
        var linkType: Int? = null
        var style: Int? = null
        reader.beginObject()

        while (reader.hasNext()) {
            // A key outside options gives -1. Skipping the name and its whole value, even a nested
            // object or array, keeps the reader lined up on the next key.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    image = stringAdapter.fromJson(reader)
                        ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                            "image", "image_v2", reader
                        )
                }
                1 -> {
                    link = stringAdapter.fromJson(reader)
                        ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                            "link", "link", reader
                        )
                }
                2 -> {
                    linkType = intAdapter.fromJson(reader)
                        ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                            "linkType", "link_type", reader
                        )
                }
                3 -> {
                    style = intAdapter.fromJson(reader)
                        ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                            "style", "style", reader
                        )
                }
            }
        }
        reader.endObject()

        // Each absent key throws missingProperty with both the Kotlin name and the JSON key. For
        // example, a body with image_v2, link and style but no link_type fails on linkType.
        return EducationInfoResponse.Course(
            image ?: throw com.squareup.moshi.internal.Util.missingProperty(
                "image", "image_v2", reader
            ),
            link ?: throw com.squareup.moshi.internal.Util.missingProperty(
                "link", "link", reader
            ),
            linkType ?: throw com.squareup.moshi.internal.Util.missingProperty(
                "linkType", "link_type", reader
            ),
            style ?: throw com.squareup.moshi.internal.Util.missingProperty(
                "style", "style", reader
            )
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: EducationInfoResponse.Course?
    ) {
        // Null is refused rather than written as JSON null, so callers that need null must wrap
        // this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // All four keys are always written, so reading this output back never reaches
        // missingProperty.
        writer.beginObject()
        writer.name("image_v2")
        stringAdapter.toJson(writer, value_.image)
        writer.name("link")
        stringAdapter.toJson(writer, value_.link)
        writer.name("link_type")
        intAdapter.toJson(writer, value_.linkType)
        writer.name("style")
        intAdapter.toJson(writer, value_.style)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(EducationInfoResponse.Course)"
    }
}
