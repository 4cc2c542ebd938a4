/*
 * Reads and writes CompanyInfoResponse.JobLabel as a JSON object with the single boolean key
 * "is_hirer", using a Boolean adapter from Moshi. When the key is missing, the object is built
 * through Kotlin's default-argument constructor, found once by reflection and cached, so the
 * class's own default applies.
 */
package com.quavoro.job.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CompanyInfoResponse_JobLabelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CompanyInfoResponse.JobLabel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("is_hirer")

    private val isHirerAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isHirer")

    @Volatile
    private var constructorRef: Constructor<CompanyInfoResponse.JobLabel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(CompanyInfoResponse.JobLabel)"

    override fun fromJson(reader: JsonReader): CompanyInfoResponse.JobLabel {
        // This starts as false rather than null because the reflective call below unboxes it into
        // a primitive boolean parameter even when the key was absent. The mask bit then makes the
        // constructor ignore this value.
        var isHirer: Boolean? = false
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for is_hirer throws instead of falling back to the default.
                    isHirer = this.isHirerAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("isHirer", "is_hirer", reader)
                    mask0 = mask0 and (1).inv()
                }
            }
        }
        reader.endObject()
        // -2 means bit 0 was cleared and is_hirer was read; otherwise mask0 stays -1 and the
        // default applies.
        return if (mask0 == (-2)) {
            CompanyInfoResponse.JobLabel(
                isHirer = isHirer!!
            )
        } else {
            val localConstructor = this.constructorRef ?:
            CompanyInfoResponse.JobLabel::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
            localConstructor.newInstance(
                isHirer,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: CompanyInfoResponse.JobLabel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_hirer")
        this.isHirerAdapter.toJson(writer, value.isHirer)
        writer.endObject()
    }
}
