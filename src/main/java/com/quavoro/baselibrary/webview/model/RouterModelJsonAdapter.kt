/*
 * Reads and writes RouterModel as a JSON object with url and isFinish keys, passing the values to
 * String and Boolean adapters taken from the given Moshi. Each key that is read clears its own bit
 * in mask0. When both keys are present the model is built directly; otherwise a cached reflective
 * default-argument constructor fills in the absent ones. An explicit JSON null throws rather than
 * falling back to a default.
 */
package com.quavoro.baselibrary.webview.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RouterModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RouterModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("url",
            "isFinish")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "url")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.java, emptySet(),
            "isFinish")

    @Volatile
    private var constructorRef: Constructor<RouterModel>? = null

    override fun toString(): String = ("GeneratedJsonAdapter(" + "RouterModel" + ")")

    override fun fromJson(reader: JsonReader): RouterModel? {
        var url: String? = null
        // The false start value is only a placeholder. When the key is absent, the mask bit makes
        // the constructor use its own default.
        var isFinish: Boolean? = false
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    url = stringAdapter.fromJson(reader)
                    if (url == null) {
                        throw Util.unexpectedNull("url", "url",
                                reader)
                    }
                    // Bit 0 belongs to url, and clearing it records that the JSON supplied it.
                    mask0 = mask0 and -2
                }
                1 -> {
                    isFinish = booleanAdapter.fromJson(reader)
                    if (isFinish == null) {
                        throw Util.unexpectedNull("isFinish",
                                "isFinish", reader)
                    }
                    mask0 = mask0 and -3
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 and -2 and -3 gives -4, so this branch needs both keys. {"url":"x"} leaves the mask
        // at -2 and falls through to the reflective path.
        if (mask0 == -4) {
            return RouterModel(
                url = url as String,
                isFinish = isFinish!!
            )
        }
        // The constructor is looked up once and stored in the volatile field. A concurrent first
        // call may repeat the lookup, which yields the same constructor.
        val localConstructor: Constructor<RouterModel> = constructorRef
                ?: RouterModel::class.java
                .getDeclaredConstructor(String::class.java, Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    constructorRef = it
                }
        return localConstructor.newInstance(
            url,
            isFinish,
            mask0,
            null
        )
    }

    /**
     * Both keys are always written, even when they hold default values.
     */
    override fun toJson(writer: JsonWriter, value: RouterModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("isFinish")
        booleanAdapter.toJson(writer, value.isFinish)
        writer.endObject()
    }
}
