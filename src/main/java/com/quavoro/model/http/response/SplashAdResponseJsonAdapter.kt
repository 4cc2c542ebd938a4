/*
 * Reads and writes SplashAdResponse as a JSON object with the single key "P_10_7". fromJson
 * records in a bit mask whether that key was seen. It then calls the plain constructor, or, if the
 * key was absent, the Kotlin default-argument constructor found by reflection and cached on first
 * use. toJson always writes the key.
 */
package com.quavoro.model.http.response

import com.quavoro.baselibrary.model.AdBean
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SplashAdResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SplashAdResponse>() {

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("SplashAdResponse").append(')')
    }

    private val options: JsonReader.Options = JsonReader.Options.of("P_10_7")

    private val adsAdapter: JsonAdapter<List<AdBean>?> = moshi.adapter(Types.newParameterizedType(List::class.java, AdBean::class.java), emptySet(), "P_10_7")

    /**
     * Marked volatile so that a constructor stored by one thread is visible to later calls on
     * other threads.
     */
    @Volatile
    private var constructorCache: Constructor<SplashAdResponse>? = null

    override fun fromJson(reader: JsonReader): SplashAdResponse {
        var ads: List<AdBean>? = null
        // All bits start set; only bit 0, for P_10_7, is ever cleared.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null is accepted because the property is nullable. {"P_10_7": null}
                    // clears the bit and takes the direct constructor with a null list, while {}
                    // keeps mask at -1 and uses the default.
                    ads = adsAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
            }
        }
        reader.endObject()
        // A cleared bit marks a property present in the JSON; missing ones take their defaults via the synthetic constructor.
        return if (mask == 0xfffffffe.toInt()) {
            SplashAdResponse(ads)
        } else {
            val localConstructor: Constructor<SplashAdResponse> = this.constructorCache
                ?: SplashAdResponse::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorCache = it }
            // The trailing null fills the marker parameter of the synthetic constructor.
            localConstructor.newInstance(ads, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: SplashAdResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("P_10_7")
        adsAdapter.toJson(writer, value.P_10_7)
        writer.endObject()
    }
}
