/*
 * Reads and writes SearchHotInfoResponse as JSON with Moshi. The key hot_company maps to the
 * hotCompany list and recommend_search_key maps to the recommendSearchKey list, each through its
 * own delegate list adapter. fromJson clears one mask bit per key it reads, in any order, and
 * skips unknown keys. When both keys were read it calls the plain constructor. Otherwise it calls
 * the cached synthetic defaults constructor with the mask, which fills only the missing fields.
 */
package com.quavoro.job.ui.search.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SearchHotInfoResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SearchHotInfoResponse>() {

    /**
     * Index 0 is hot_company and index 1 is recommend_search_key; selectName gives -1 for any
     * other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("hot_company", "recommend_search_key")

    /**
     * The last argument is the Kotlin property name used in error messages.
     */
    private val hotCompanyAdapter: JsonAdapter<List<HotCompanyResponse>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                HotCompanyResponse::class.java
            ),
            emptySet(),
            "hotCompany"
        )

    private val recommendSearchKeyAdapter: JsonAdapter<List<RecommendSearchKeyResponse>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                RecommendSearchKeyResponse::class.java
            ),
            emptySet(),
            "recommendSearchKey"
        )

    /**
     * Looked up reflectively only when a key is missing, then reused; volatile publishes it to
     * other threads.
     */
    @Volatile
    private var constructorRef: Constructor<SearchHotInfoResponse>? = null

    override fun fromJson(reader: JsonReader): SearchHotInfoResponse {
        var _reader = reader
        var hotCompany: List<HotCompanyResponse>? = null
        var recommendSearchKey: List<RecommendSearchKeyResponse>? = null
        // Bit 0 tracks hotCompany and bit 1 tracks recommendSearchKey, and all bits start set.
        var mask0 = -1
        _reader.beginObject()
        while (_reader.hasNext()) {
                when (_reader.selectName(options)) {
                    0 -> {
                        // A JSON null is kept as null here, with no unexpectedNull check, so
                        // either list may end up null.
                        hotCompany = hotCompanyAdapter.fromJson(_reader)
                        mask0 = mask0 and 1.inv()
                    }
                    1 -> {
                        recommendSearchKey = recommendSearchKeyAdapter.fromJson(_reader)
                        mask0 = mask0 and 2.inv()
                    }
                    -1 -> {
                        // Unknown keys have their name and value skipped so the loop stays aligned
                        // on the next key.
                        _reader.skipName()
                        _reader.skipValue()
                    }
                }
            }
        _reader.endObject()
        // -1 and ~1 and ~2 gives -4, so -4 means both keys were present.
        return if (mask0 == -4) {
            SearchHotInfoResponse(
                hotCompany = hotCompany,
                recommendSearchKey = recommendSearchKey
            )
        } else {
            // For example, only hot_company present leaves mask -2, and bit 1 still set tells the
            // defaults constructor to use recommendSearchKey's default.
            val localConstructor: Constructor<SearchHotInfoResponse> = constructorRef ?:
            SearchHotInfoResponse::class.java.getDeclaredConstructor(List::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            localConstructor.newInstance(
                hotCompany,
                recommendSearchKey,
                mask0,
                null
            )
        }
    }

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("SearchHotInfoResponse").append(')')
    }
    /**
     * Both keys are written for every value, whether or not fromJson found them when reading.
     */
    override fun toJson(writer: JsonWriter, value: SearchHotInfoResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hot_company")
        hotCompanyAdapter.toJson(writer, value.hotCompany)
        writer.name("recommend_search_key")
        recommendSearchKeyAdapter.toJson(writer, value.recommendSearchKey)
        writer.endObject()
    }
}
