/*
 * Reads and writes SearchAdResponse as JSON with Moshi, mapping the single key P_10_21 to its ads
 * list through a delegate list adapter. fromJson records in a bit mask whether that key was read.
 * When the key is absent, fromJson builds the object through the synthetic defaults constructor so
 * the constructor's default for ads applies.
 */
package com.quavoro.job.ui.search.common

import com.quavoro.baselibrary.model.AdBean
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SearchAdResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SearchAdResponse>() {

    /**
     * selectName returns 0 for the one listed key and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("P_10_21")

    /**
     * The last argument only names the property in this adapter's error messages.
     */
    private val listAdapter: JsonAdapter<List<AdBean>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                AdBean::class.java
            ),
            emptySet(),
            "P_10_21"
        )

    /**
     * The reflective defaults constructor is looked up on first use and cached here, and volatile
     * makes the cached value visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<SearchAdResponse>? = null

    override fun fromJson(reader: JsonReader): SearchAdResponse {
        var _reader = reader
        var ads: List<AdBean>? = null
        // Bit 0 is cleared once ads is read, and -1 means it is still unset.
        var mask0 = -1
        _reader.beginObject()
        while (_reader.hasNext()) {
                when (_reader.selectName(options)) {
                    0 -> {
                        // A JSON null here throws instead of being stored.
                        ads = listAdapter.fromJson(_reader)
                            ?: throw Util.unexpectedNull("P_10_21", "P_10_21", _reader)
                        mask0 = mask0 and 1.inv()
                    }
                    -1 -> {
                        _reader.skipName()
                        _reader.skipValue()
                    }
                }
            }
        _reader.endObject()
        // -1 and ~1 gives -2, so -2 means ads was present and the plain constructor suffices.
        return if (mask0 == -2) {
            SearchAdResponse(
                ads = ads as List<AdBean>
            )
        } else {
            // Here the mask is still -1, and the trailing null fills the marker parameter so
            // Kotlin supplies the default ads.
            val localConstructor: Constructor<SearchAdResponse> = constructorRef ?:
            SearchAdResponse::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            localConstructor.newInstance(
                ads,
                mask0,
                null
            )
        }
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("SearchAdResponse").append(')')
    }
    /**
     * A null value throws, and ads is written under the same key fromJson reads.
     */
    override fun toJson(writer: JsonWriter, value: SearchAdResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("P_10_21")
        listAdapter.toJson(writer, value.ads)
        writer.endObject()
    }
}
