/*
 * Converts WriteAnswerResponse to and from a JSON object keyed by answer_id and ip_city. fromJson
 * reads known keys into locals, skips unknown ones, and clears one mask bit per key seen. When
 * both keys were seen, it calls the plain constructor. Otherwise it calls the reflected
 * default-argument constructor, so absent properties take their declared defaults. toJson writes
 * both keys, including a null ip_city.
 */
package com.quavoro.question.model

import app.common.log.MiscHelpers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WriteAnswerResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WriteAnswerResponse>() {
    /**
     * The key order here fixes the indices that selectName returns: 0 for answer_id and 1 for
     * ip_city.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("answer_id", "ip_city")

    private val answerIdAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "answerId")

    private val ipCityAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "ipCity")

    @Volatile
    private var constructorRef: Constructor<WriteAnswerResponse>? = null

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("WriteAnswerResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): WriteAnswerResponse {
        var answerId: Long = MiscHelpers.readLongValue(reader, "reader", 0L)
        var ipCity: String? = null

        // Bit 0 stands for answer_id and bit 1 for ip_city. Both bits cleared from -1 gives
        // 0xfffffffc (-4).
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for answer_id throws because a primitive Long cannot hold it.
                    answerId = answerIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("answerId",
                            "answer_id", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // Unlike answer_id, a JSON null here is accepted and stored, and it still
                    // counts as the key being present.
                    ipCity = ipCityAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // For example, a payload with only answer_id leaves mask0 at 0xfffffffd (-3). Bit 1 stays
        // set, so the synthetic constructor gives ipCity its declared default of null.
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are assigned, we can use positional arguments
            return WriteAnswerResponse(answerId, ipCity)
        }
        // Otherwise use the synthetic constructor that fills in the defaults
        val localConstructor: Constructor<WriteAnswerResponse> = this.constructorRef
                ?: WriteAnswerResponse::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                        String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The trailing null fills the marker parameter of the synthetic constructor.
        return localConstructor.newInstance(answerId, ipCity, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: WriteAnswerResponse?) {
        // A null value throws, so nullable output needs the adapter wrapped with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("answer_id")
        answerIdAdapter.toJson(writer, value_.answerId)
        writer.name("ip_city")
        ipCityAdapter.toJson(writer, value_.ipCity)
        writer.endObject()
    }
}
