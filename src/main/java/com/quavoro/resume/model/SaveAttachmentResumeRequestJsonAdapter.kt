/*
 * Reads and writes SaveAttachmentResumeRequest as a JSON object with two string keys, lan and
 * fileUuid. fromJson matches each key by its index in options and skips unknown ones. An explicit
 * null fails at once, and a missing key fails after the object is closed. toJson writes both
 * fields in a fixed order and refuses a null request.
 */
package com.quavoro.resume.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SaveAttachmentResumeRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<SaveAttachmentResumeRequest>() {

    /**
     * Index 0 is lan and index 1 is fileUuid; reordering these names breaks the when branches
     * below.
     */
    private val options = JsonReader.Options.of("lan", "fileUuid")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "lan")

    override fun fromJson(reader: JsonReader): SaveAttachmentResumeRequest {
        var lan: String? = null
        var fileUuid: String? = null

        reader.beginObject()

        // If a key repeats, the value read last wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit null such as "lan": null fails here with the reader's path, before
                // the missing-key check runs.
                0 -> lan = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("lan", "lan", reader)

                1 -> fileUuid = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("fileUuid", "fileUuid", reader)
            }
        }

        reader.endObject()

        // A key that never appeared leaves its local null, so {"lan":"en"} fails here, naming
        // fileUuid.
        return SaveAttachmentResumeRequest(
            lan = lan ?: throw Util.missingProperty("lan", "lan", reader),
            fileUuid = fileUuid ?: throw Util.missingProperty("fileUuid", "fileUuid", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: SaveAttachmentResumeRequest?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("lan")
        stringAdapter.toJson(writer, value.lan)
        writer.name("fileUuid")
        stringAdapter.toJson(writer, value.fileUuid)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(${"SaveAttachmentResumeRequest"})"
}
