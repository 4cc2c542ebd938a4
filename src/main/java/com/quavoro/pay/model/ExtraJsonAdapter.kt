/*
 * Reads and writes an Extra as a JSON object with the keys limit_pay and result_url. fromJson
 * walks the object once and keeps each known value. It also keeps a bit mask of which parameters
 * with defaults were seen, then chooses between Extra's primary constructor and a reflective
 * constructor that applies defaults. toJson writes both keys in a fixed order.
 */
package com.quavoro.pay.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ExtraJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Extra>() {
    /**
     * The order here is what selectName returns, so in fromJson index 0 means limit_pay and 1
     * means result_url.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "limit_pay",
            "result_url"
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "limitPay")

    private val stringAdapter1: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "resultUrl")

    /**
     * Caches the reflective constructor, which is looked up on first need and reused by later
     * calls; concurrent first calls may each look it up, which only repeats the same work.
     */
    @Volatile
    private var constructorRef: Constructor<Extra>? = null

    override fun toString(): kotlin.String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Extra").append(')')
    }

    override fun fromJson(reader: JsonReader): Extra {
        val result: Extra
        // All bits start set, and only bit 0 is cleared, when limit_pay appears: -1 and 0xfffffffe
        // gives 0xfffffffe, which selects the primary constructor below.
        var mask0 = -1
        var limitPay: String? = null
        var resultUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // input do not cause a failure.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    limitPay = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    resultUrl = stringAdapter1.fromJson(reader)
                    // A JSON null for result_url fails at once, while a null limit_pay is kept as
                    // null.
                    if (resultUrl == null) {
                        throw Util.unexpectedNull("resultUrl", "result_url", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Every parameter with a default value was read, so the primary constructor can be used directly
        if (mask0 == 0xfffffffe.toInt()) {
            if (resultUrl == null) throw Util.missingProperty("resultUrl", "result_url", reader) else result =
                Extra(
                    limitPay = limitPay,
                    resultUrl = resultUrl
                )
        } else {
            // Synthetic constructor that fills in defaults for the parameters flagged in the mask
            val localConstructor: Constructor<Extra> = this.constructorRef ?:
            Extra::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // A missing result_url fails here too, before the reflective call.
            if (resultUrl == null) {
                throw  Util.missingProperty("resultUrl", "result_url", reader)
            }
            // For input like {"result_url":"x"}, mask0 stays -1, so bit 0 is still set and Extra
            // supplies its own value for limitPay; the trailing null fills the marker parameter.
            result = localConstructor.newInstance(
                limitPay,
                resultUrl,
                mask0,
                null
            )

        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: Extra?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("limit_pay")
        // limit_pay is always written, even when limitPay is null.
        stringAdapter.toJson(writer, value.limitPay)
        writer.name("result_url")
        stringAdapter1.toJson(writer, value.resultUrl)
        writer.endObject()
    }
}
