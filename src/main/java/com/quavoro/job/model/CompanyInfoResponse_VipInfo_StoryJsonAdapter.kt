/*
 * Converts a Story object to and from a JSON object with the keys head_url, name, job and
 * description, all handled by one shared String adapter. fromJson accepts the keys in any order
 * and records each one it sees by clearing a bit in a mask. It then calls the plain constructor if
 * all four were seen, or else a defaults constructor found by reflection. toJson writes all four
 * keys in a fixed order. The only state kept between calls is the cached constructor, filled on
 * first need.
 */
package com.quavoro.job.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CompanyInfoResponse_VipInfo_StoryJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CompanyInfoResponse.VipInfo.Story>() {
    /**
     * selectName returns the indices 0 to 3 in this key order, so the branches in fromJson must
     * match it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("head_url",
        "name", "job", "description")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "headUrl")

    /**
     * Volatile so that a constructor cached by one thread is seen by the others. Two threads may
     * both look it up, and each stores an equivalent value.
     */
    @Volatile
    private var constructorRef: Constructor<CompanyInfoResponse.VipInfo.Story>? = null

    override fun fromJson(reader: JsonReader): CompanyInfoResponse.VipInfo.Story {
        var headUrl: String? = null
        var name: String? = null
        var job: String? = null
        var description: String? = null
        // Starts with every bit set, and each matched key clears its own bit, so a set bit among
        // the low four marks a key that never appeared. Values read here get no null check, so
        // whatever the adapter returns is stored.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    headUrl = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    job = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    description = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                -1 -> {
                    // Unknown keys are consumed and ignored so the loop can go on. A repeated
                    // known key simply overwrites the earlier value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With all four bits cleared the mask is ~0xF, which is -16. For example, a body with only
        // name and job leaves -1 and ~2 and ~4 = -7, so the reflective branch runs with bits 0 and
        // 3 still set for headUrl and description.
        return if (mask0 == (-0x10)) {
            CompanyInfoResponse.VipInfo.Story(
                headUrl,
                name,
                job,
                description
            )
        } else {
            // Some fields were absent: use the synthetic defaults constructor with the presence mask
            val constructorRef = this.constructorRef ?:
                    CompanyInfoResponse.VipInfo.Story::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // The values go in declaration order, then the mask, then null for the marker
            // parameter.
            constructorRef.newInstance(
                headUrl,
                name,
                job,
                description,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: CompanyInfoResponse.VipInfo.Story?) {
        // Null is rejected instead of being written as JSON null; callers that need null go
        // through nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("head_url")
        stringAdapter.toJson(writer, value.headUrl)

        writer.name("name")
        stringAdapter.toJson(writer, value.name)

        writer.name("job")
        stringAdapter.toJson(writer, value.job)

        writer.name("description")
        stringAdapter.toJson(writer, value.description)

        writer.endObject()
    }

    /**
     * 55 is the exact length: 21 for the prefix, 33 for the type name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("CompanyInfoResponse.VipInfo.Story").append(')')
    }
}
