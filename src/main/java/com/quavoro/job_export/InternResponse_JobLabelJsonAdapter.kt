/*
 * Converts InternResponse.JobLabel to and from a JSON object whose single is_ji key maps to
 * isUrgent. Decoding records in one mask bit whether the key appeared. It then builds through the
 * primary constructor when the key was read and through the cached defaults constructor when it
 * was not. Encoding always writes the key.
 */
package com.quavoro.job_export

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InternResponse_JobLabelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InternResponse.JobLabel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("is_ji")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "isUrgent")

    @Volatile
    private var constructorCache: Constructor<InternResponse.JobLabel>? = null

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("InternResponse.JobLabel").append(')')
    }

    override fun fromJson(reader: JsonReader): InternResponse.JobLabel {
        // false is only a placeholder for the primitive boolean parameter; when is_ji is absent,
        // the set bit makes the constructor use the declared default.
        var isUrgent: Boolean? = false
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    isUrgent = booleanAdapter.fromJson(reader)
                    if (isUrgent == null) throw Util.unexpectedNull("isUrgent", "is_ji", reader)
                    mask0 = mask0 and 0x1.inv()
                }
            }
        }
        reader.endObject()
        // -1 with bit 0 cleared is -2, so this branch requires is_ji to have been read. Any other
        // mask, which here can only be -1, takes the reflective path.
        return if (mask0 == -2) {
            InternResponse.JobLabel(
                isUrgent = isUrgent!!,
            )
        } else {
            // Matches the generated defaults constructor, which takes the boolean, one Int mask
            // and the marker type. It is resolved once and cached.
            val localConstructor: Constructor<InternResponse.JobLabel> = this.constructorCache
                ?: InternResponse.JobLabel::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorCache = it }
            localConstructor.newInstance(isUrgent, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: InternResponse.JobLabel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_ji")
        booleanAdapter.toJson(writer, value_.isUrgent)
        writer.endObject()
    }
}
