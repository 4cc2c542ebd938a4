/*
 * Converts SaveResumeStringDataRequest to and from a JSON object with the keys info, module and
 * uuid, each a non-null String read and written through one shared Moshi String adapter. fromJson
 * records which keys it read in a bit mask. It then calls either the three-argument constructor or
 * a reflectively found constructor that also takes the mask, and it caches that constructor after
 * the first lookup.
 */
package com.quavoro.resume.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SaveResumeStringDataRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<SaveResumeStringDataRequest>() {
    /**
     * The indexes 0, 1 and 2 that selectName returns follow this order: info, module, uuid.
     */
    private val options = JsonReader.Options.of("info", "module", "uuid")

    private val stringAdapter = moshi.adapter<String>(
        String::class.java, emptySet(), "info"
    )

    @Volatile
    private var constructorRef: Constructor<SaveResumeStringDataRequest>? = null

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(")
        append("SaveResumeStringDataRequest")
        append(')')
    }

    override fun fromJson(reader: JsonReader): SaveResumeStringDataRequest {
        var info: String? = null
        var module: String? = null
        var uuid: String? = null
        // Starts with all bits set, and bits 0, 1 and 2 are cleared as info, module and uuid are
        // read, so a set bit marks a missing key.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values are skipped.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null throws, and a repeated key overwrites the earlier
                    // value.
                    info = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "info", "info",
                        reader
                    )
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    module = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "module", "module",
                        reader
                    )
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "uuid", "uuid",
                        reader
                    )
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // When all three keys are read, only bits 0 to 2 are clear, which gives 0xfffffff8. With
        // only info and uuid, the mask is 0xfffffffa and module's bit stays set, so the else path
        // runs.
        return if (mask0 == 0xfffffff8.toInt()) {
            SaveResumeStringDataRequest(
                info as String,
                module as String,
                uuid as String
            )
        } else {
            val localConstructor: Constructor<SaveResumeStringDataRequest> =
                this.constructorRef ?: SaveResumeStringDataRequest::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Unread fields are passed as null, along with the mask and a null marker.
            localConstructor.newInstance(
                info,
                module,
                uuid,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: SaveResumeStringDataRequest?) {
        // Callers must wrap the adapter with nullSafe to write null.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("info")
        stringAdapter.toJson(writer, value.info)
        writer.name("module")
        stringAdapter.toJson(writer, value.module)
        writer.name("uuid")
        stringAdapter.toJson(writer, value.uuid)
        writer.endObject()
    }
}
