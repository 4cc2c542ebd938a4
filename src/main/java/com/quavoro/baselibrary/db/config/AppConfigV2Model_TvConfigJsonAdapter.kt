/*
 * Converts TvConfig objects to and from a JSON object whose only recognised key is
 * kx_activity_url, read and written with a String adapter from the supplied Moshi. Other keys are
 * skipped. When the key is missing, fromJson builds the object through the reflective defaults
 * constructor cached in constructorRef.
 */
package com.quavoro.baselibrary.db.config

import com.quavoro.baselibrary.db.config.AppConfigV2Model.TvConfig
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AppConfigV2Model_TvConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TvConfig>() {

    private val options: JsonReader.Options = JsonReader.Options.of("kx_activity_url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "kxActivityUrl")

    @Volatile
    private var constructorRef: Constructor<TvConfig>? = null

    override fun fromJson(reader: JsonReader): TvConfig {
        var kxActivityUrl: String? = null
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null throws here, so a changed mask guarantees a non-null string for
                    // the cast below. The mask is assigned rather than ANDed, which gives the same
                    // value because there is only one flag.
                    kxActivityUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("kxActivityUrl", "kx_activity_url", reader)
                    mask = 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // An object without kx_activity_url keeps mask at -1, so the constructor receives null
        // with the bit set and uses its default instead.
        return if (mask == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            TvConfig(
                kxActivityUrl = kxActivityUrl as String
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor as a last resort
            val localConstructor: Constructor<TvConfig> = this.constructorRef ?:
                TvConfig::class.java.getDeclaredConstructor(String::class.java,
                Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }

            localConstructor.newInstance(
                kxActivityUrl,
                mask, /* DefaultConstructorMarker */null)
        }
    }

    /**
     * Throws for a null TvConfig; otherwise writes the single key.
     */
    override fun toJson(writer: JsonWriter, value_: TvConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("kx_activity_url")
        stringAdapter.toJson(writer, value_.kxActivityUrl)
        writer.endObject()
    }

    /**
     * Capacity 47 is the exact length: 21 prefix characters, 25 for the type name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(47) {
            append("GeneratedJsonAdapter(").append("AppConfigV2Model.TvConfig").append(')') }
}
