/*
 * Converts EmailBind objects to and from a JSON object with the keys tel and area_code, both
 * handled by one string adapter taken from the Moshi instance. fromJson gathers the two values in
 * locals while scanning the object and checks that both arrived only after endObject. toJson
 * writes them back in a fixed order.
 */
package com.quavoro.student.user.model

import cn.jiguang.ah.OutlinedHelpers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * @see EmailBind
 */
@Suppress("unused", "ReplaceJavaStaticMethodWithKotlinAnalog")
public class EmailBindJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EmailBind>() {
    /**
     * The index of each name here is what selectName returns below, so 0 means tel and 1 means
     * area_code; reordering the names would swap the fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "tel",
        "area_code",
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(
            String::class.java,
            emptySet(),
            "tel",
        )


    override fun fromJson(reader: JsonReader): EmailBind {
        reader.beginObject()

        // These stay null until their keys are seen, and a repeated key overwrites the earlier
        // value.
        var tel: String? = null
        var areaCode: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null throws at once, while a key that never appears is reported only
                // after the loop.
                0 -> tel = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("tel", "tel", reader)

                1 -> areaCode = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("areaCode", "area_code",
                            reader)

                else -> {} // Unreachable.
            }
        }
        reader.endObject()
        return EmailBind(
            tel = tel ?: throw Util.missingProperty("tel", "tel", reader),
            areaCode = areaCode ?: throw Util.missingProperty("areaCode", "area_code", reader)            )
    }

    override fun toJson(writer: JsonWriter, value: EmailBind?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("tel")
        stringAdapter.toJson(writer, value.tel)
        writer.name("area_code")
        stringAdapter.toJson(writer, value.areaCode)
        writer.endObject()
    }

    public override fun toString(): String = OutlinedHelpers.buildStringOfCapacity(31,
            "GeneratedJsonAdapter(EmailBind)")
}
