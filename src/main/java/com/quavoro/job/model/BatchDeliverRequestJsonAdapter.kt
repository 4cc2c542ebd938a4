/*
 * Maps JSON objects keyed resuuid, inuuid and position to BatchDeliverRequest and back. resuuid
 * and inuuid are optional and nullable, tracked as bits 0 and 1 of a mask, while position must be
 * present and non-null. When both optional keys appear, fromJson calls the plain constructor.
 * Otherwise the mask picks defaults through a reflective constructor, looked up once and kept in
 * constructorRef.
 */
package com.quavoro.job.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BatchDeliverRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BatchDeliverRequest>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("resuuid", "inuuid", "position")

    private val resumeUuidAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "resumeUuid")

    /**
     * Reads inuuid as a list of strings, built with Types.newParameterizedType so the String
     * element type is kept; a JSON null gives a null list rather than an error.
     */
    private val internUuidsAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "internUuids"
        )

    private val positionAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "position")

    @Volatile
    private var constructorRef: Constructor<BatchDeliverRequest>? = null

    override fun fromJson(reader: JsonReader): BatchDeliverRequest {
        var resumeUuid: String? = null
        var internUuids: List<String>? = null
        var position: String? = null
        // All bits start set, and only bits 0 and 1 are ever cleared.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // Unknown keys are dropped together with their values.
                    reader.skipValue()
                }

                0 -> {
                    resumeUuid = resumeUuidAdapter.fromJson(reader)
                    mask = mask and (1 shl 0).inv()
                }

                1 -> {
                    internUuids = internUuidsAdapter.fromJson(reader)
                    mask = mask and (1 shl 1).inv()
                }

                2 -> {
                    position = positionAdapter.fromJson(reader)
                    // position has no mask bit. An explicit null fails here with unexpectedNull,
                    // while an absent key fails after the loop with missingProperty in either
                    // branch.
                    if (position == null) throw Util.unexpectedNull("position", "position", reader)
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means both resuuid and inuuid were read. Example:
        // {"position":"a","inuuid":[]} clears only bit 1, giving 0xfffffffe, so the else branch
        // supplies resumeUuid's default.
        return if (mask == 0xfffffffc.toInt()) {
            BatchDeliverRequest(
                resumeUuid = resumeUuid,
                internUuids = internUuids,
                position =
                    position
                        ?: throw Util.missingProperty("position", "position", reader),
            )
        } else {
            // Fields missing from the JSON fall back to defaults via the synthetic constructor
            val localConstructorRef = this.constructorRef
                ?: BatchDeliverRequest::class.java.getDeclaredConstructor(
                    String::class.java,
                    List::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // Arguments follow the constructor order: the three properties, then the mask, then
            // null for the marker parameter.
            return localConstructorRef.newInstance(
                resumeUuid,
                internUuids,
                position ?: throw Util.missingProperty("position", "position", reader),
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: BatchDeliverRequest?,
    ) {
        // A null request cannot be written directly; callers must wrap the adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("resuuid")
        resumeUuidAdapter.toJson(writer, value.resumeUuid)
        writer.name("inuuid")
        internUuidsAdapter.toJson(writer, value.internUuids)
        writer.name("position")
        positionAdapter.toJson(writer, value.position)
        writer.endObject()
    }

    /**
     * 41 is the exact length of the returned text.
     */
    override fun toString(): String =
        buildString(41) {
            append("GeneratedJsonAdapter(").append("BatchDeliverRequest").append(')')
        }
}
