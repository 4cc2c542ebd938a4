/*
 * Converts a JSON object with the keys "more" and "more_url" to and from
 * CampusHeaderModel.ApplyConf. Both values go through one shared String adapter and must be
 * non-null strings. fromJson records which keys it saw in a bit mask. When both keys appear it
 * builds the object directly; otherwise it uses a reflected defaults constructor, which it caches
 * across calls. toJson writes both keys in a fixed order.
 */
package com.quavoro.job.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CampusHeaderModel_ApplyConfJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CampusHeaderModel.ApplyConf>() {
    private val options: JsonReader.Options = JsonReader.Options.of("more", "more_url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "more")

    @Volatile
    private var cachedConstructor: Constructor<CampusHeaderModel.ApplyConf>? = null

    override fun fromJson(reader: JsonReader): CampusHeaderModel.ApplyConf {
        var more: String? = null
        var moreUrl: String? = null
        // The mask starts with every bit set. Reading key 0 clears bit 0 and reading key 1 clears
        // bit 1, so after the loop the low two bits mark the keys that were absent.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    more = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("more", "more",
                        reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    moreUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("moreUrl",
                        "more_url", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // When both keys are seen the mask is -1 with bits 0 and 1 cleared, which is 0xfffffffc.
        // If only "more" arrived, the mask is 0xfffffffe with bit 1 still set, so the else branch
        // runs and moreUrl takes its declared default.
        if (mask == 0xfffffffc.toInt()) {
            return CampusHeaderModel.ApplyConf(
                more = more as String,
                moreUrl = moreUrl as String
            )
        } else {
            val localConstructor: Constructor<CampusHeaderModel.ApplyConf>? = cachedConstructor
            val constructor = localConstructor ?:
                    CampusHeaderModel.ApplyConf::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        cachedConstructor = it
                    }
            // The trailing null fills the marker parameter that Kotlin's synthetic defaults
            // constructor requires, and the set bits in mask tell that constructor which
            // parameters to default.
            return constructor.newInstance(more, moreUrl, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: CampusHeaderModel.ApplyConf?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("more")
        stringAdapter.toJson(writer, value.more)
        writer.name("more_url")
        stringAdapter.toJson(writer, value.moreUrl)
        writer.endObject()
    }

    override fun toString(): String = buildString(49) {
            append("GeneratedJsonAdapter(").append("CampusHeaderModel.ApplyConf").append(')') }
}
