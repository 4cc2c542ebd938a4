/*
 * Reads and writes CommunityNoticeResponse.BaseInfo as a JSON object with the keys cont, pict and
 * uuid. fromJson collects each key through a delegate picked by its options index, then requires
 * cont and uuid and leaves pict optional. toJson writes the three keys in that same order.
 */
package com.quavoro.community.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CommunityNoticeResponse_BaseInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CommunityNoticeResponse.BaseInfo>() {
    /**
     * The index order here is the branch order used in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cont", "pict", "uuid")

    /**
     * One adapter serves both cont and uuid, since both are plain strings.
     */
    private val contAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "cont")

    /**
     * The List<String> type is built at runtime because a plain class literal can't carry the
     * element type.
     */
    private val pictAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),"pict")

    override fun fromJson(reader: JsonReader): CommunityNoticeResponse.BaseInfo {
        var cont: String? = null
        var pict: List<String>? = null
        var uuid: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> cont = contAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cont", "cont", reader)
                1 -> pict = pictAdapter.fromJson(reader)
                // uuid reuses the cont string adapter, but an explicit null still fails with an
                // error that names uuid.
                2 -> uuid = contAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid", "uuid", reader)
                -1 -> {
                    // Unknown keys are consumed and ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A body without uuid, such as {"cont":"hi"}, fails on uuid, while a body without pict
        // yields pict = null.
        return CommunityNoticeResponse.BaseInfo(
            cont = cont ?: throw Util.missingProperty("cont", "cont", reader),
            pict = pict,
            uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CommunityNoticeResponse.BaseInfo?) {
        if (value == null) {
            // Null values are rejected unless the adapter is wrapped with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cont")
        contAdapter.toJson(writer, value.cont)
        writer.name("pict")
        pictAdapter.toJson(writer, value.pict)
        writer.name("uuid")
        contAdapter.toJson(writer, value.uuid)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CommunityNoticeResponse.BaseInfo)"
}
