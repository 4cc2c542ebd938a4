/*
 * Converts QuestionResponse objects to and from JSON objects with the keys question_id, ip_city
 * and repeat_info. Each value is handled by an adapter obtained once from the Moshi instance.
 * fromJson accepts the keys in any order. It stores each value in a local and clears one bit of a
 * mask for each key it sees. The mask then picks the constructor: the primary one when all keys
 * were seen, otherwise Kotlin's defaults constructor through reflection, so unseen parameters take
 * their declared defaults. That reflected constructor is looked up once and cached in a volatile
 * field shared by all calls.
 */
package com.quavoro.question.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class QuestionResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<QuestionResponse>() {
    /**
     * The order of these names fixes the index that selectName returns, so 0, 1 and 2 in fromJson
     * must stay in step with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("question_id", "ip_city",
        "repeat_info")

    /**
     * The last argument is the property name that Moshi reports in its error messages.
     */
    private val questionIdAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType!!, emptySet(), "questionId")

    private val ipCityAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "ipCity")

    /**
     * This adapter is nullable, so a JSON null for repeat_info is kept as null and not rejected.
     */
    private val repeatInfoAdapter: JsonAdapter<QuestionResponse.RepeatInfo?> =
        moshi.adapter<QuestionResponse.RepeatInfo?>(QuestionResponse.RepeatInfo::class.java, emptySet(), "repeatInfo")

    /**
     * Volatile makes a constructor cached by one thread visible to other threads. If two threads
     * race, they only repeat the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<QuestionResponse>? = null

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("QuestionResponse").append(')') }

    override fun fromJson(reader: JsonReader): QuestionResponse {
        // These starting values are placeholders. The mask decides whether they reach the object
        // or the declared defaults replace them.
        var questionId = 0L
        var ipCity: String? = null
        var repeatInfo: QuestionResponse.RepeatInfo? = null
        // -1 has all 32 bits set. Bit 0 stands for question_id, bit 1 for ip_city and bit 2 for
        // repeat_info, and a cleared bit means the key was read.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and the value of an unknown key must be consumed, or the
                    // reader would treat the value as the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // If a key appears twice, the last value wins, because each read overwrites
                    // the local.
                    questionId = questionIdAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("questionId", "question_id", reader)

                    mask = mask and 0xfffffffe.toInt() // 1111 1111 1111 1111 1111 1111 1111 1110
                }
                1 -> {
                    ipCity = ipCityAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("ipCity", "ip_city", reader)

                    mask = mask and 0xfffffffd.toInt() // 1111 1111 1111 1111 1111 1111 1111 1101
                }
                2 -> {
                    // An explicit null still clears bit 2, so a present null is passed on rather
                    // than replaced by a default.
                    repeatInfo = repeatInfoAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt() // 1111 1111 1111 1111 1111 1111 1111 1011
                }
            }
        }
        reader.endObject()
        // Example: when all three keys are present, -1 with bits 0, 1 and 2 cleared is 0xFFFFFFF8.
        // If repeat_info is absent, the mask is 0xFFFFFFFC and the reflective branch runs.
        if (mask == 0xFFFFFFF8.toInt()) { // 1111 1111 1111 1111 1111 1111 1111 1000
            // All parameters with defaults are set, invoke the constructor directly
            return QuestionResponse(
                questionId = questionId,
                ipCity = ipCity as String,
                repeatInfo = repeatInfo
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            var localRef = this.constructorRef
            if (localRef == null) {
                // The parameter list is the three fields, then the Int mask, then the marker type.
                // It must match the declared constructor exactly.
                localRef = QuestionResponse::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                    String::class.java, QuestionResponse.RepeatInfo::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            }
            // The trailing null fills the marker parameter. The mask tells the constructor which
            // arguments to ignore.
            return localRef.newInstance(
                questionId,
                ipCity,
                repeatInfo,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: QuestionResponse?) {
        // A null value is rejected here. Nullable values need the nullSafe() wrapper, as the
        // message says.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("question_id")
        // The value is boxed because questionIdAdapter is typed JsonAdapter<Long>, and its toJson
        // takes a nullable Long.
        val questionIdBoxed: Long? = value_.questionId
        questionIdAdapter.toJson(writer, questionIdBoxed)
        writer.name("ip_city")
        ipCityAdapter.toJson(writer, value_.ipCity)
        writer.name("repeat_info")
        repeatInfoAdapter.toJson(writer, value_.repeatInfo)
        writer.endObject()
    }

}
