/*
 * Reads and writes HomeRecommendAdResponse as a JSON object with the keys P_10_11, P_10_44,
 * P_10_12 and P_15_12. fromJson walks the object once, keeps each recognised list in a local and
 * clears one mask bit per key seen. That mask then picks either the plain constructor or a cached,
 * reflectively found defaults constructor. toJson writes all four keys back in a fixed order.
 */
package com.quavoro.job.model

import com.quavoro.baselibrary.model.AdBean
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HomeRecommendAdResponseJsonAdapter(moshi: Moshi) : JsonAdapter<HomeRecommendAdResponse>() {
    /**
     * selectName returns the matched key's index in this list, so the order here fixes the when
     * branches below: 0 is P_10_11 and 3 is P_15_12.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("P_10_11", "P_10_44",
        "P_10_12", "P_15_12")
    private val p1011Adapter: JsonAdapter<List<AdBean>> =
        moshi.adapter<List<AdBean>>(Types.newParameterizedType(List::class.java, AdBean::class.java),
            emptySet(), "P_10_11")
    /**
     * This nullable adapter serves P_10_44, P_10_12 and P_15_12 alike, and fromJson stores its
     * null results for them without a check.
     */
    private val p1044Adapter: JsonAdapter<List<AdBean>?> =
        moshi.adapter<List<AdBean>?>(Types.newParameterizedType(List::class.java, AdBean::class.java),
            emptySet(), "P_10_44")
    @Volatile
    private var cachedConstructor: Constructor<HomeRecommendAdResponse>? = null
    override fun fromJson(reader: JsonReader): HomeRecommendAdResponse {
        reader.beginObject()
        var p1011Ads: List<AdBean>? = null
        var p1044Ads: List<AdBean>? = null
        var p1012Ads: List<AdBean>? = null
        var p1512Ads: List<AdBean>? = null
        // All bits start set, and bit n is cleared when the key at options index n is read, even
        // if its value is JSON null.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    p1011Ads = p1011Adapter.fromJson(reader)
                    // A JSON null for P_10_11 fails the parse, while an absent P_10_11 only leaves
                    // bit 0 set.
                    if (p1011Ads == null) {
                        throw Util.unexpectedNull("P_10_11", "P_10_11", reader)
                    }
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    p1044Ads = p1044Adapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    p1012Ads = p1044Adapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    p1512Ads = p1044Adapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 means bits 0 to 3 are all cleared. Seeing only P_10_11 and P_15_12 gives
        // 0xfffffff6, so the reflective path runs and the set bits 1 and 2 mark fields left to
        // defaults.
        if (mask0 == 0xfffffff0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return HomeRecommendAdResponse(
                p1011Ads as List<AdBean>,
                p1044Ads,
                p1012Ads,
                p1512Ads
            )
        } else {
            // Found once and reused, and a race between threads only repeats the lookup.
            val localConstructor: Constructor<HomeRecommendAdResponse> =
                this.cachedConstructor ?: HomeRecommendAdResponse::class.java.getDeclaredConstructor(List::class.java,
                        List::class.java, List::class.java, List::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
            return localConstructor.newInstance(
                p1011Ads,
                p1044Ads,
                p1012Ads,
                p1512Ads,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: HomeRecommendAdResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The fields map as banners, row2, row1 and adList, in the same order as options.
        writer.beginObject()
        writer.name("P_10_11")
        this.p1011Adapter.toJson(writer, value.banners)
        writer.name("P_10_44")
        this.p1044Adapter.toJson(writer, value.row2)
        writer.name("P_10_12")
        this.p1044Adapter.toJson(writer, value.row1)
        writer.name("P_15_12")
        this.p1044Adapter.toJson(writer, value.adList)
        writer.endObject()
    }

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("HomeRecommendAdResponse").append(')')
    }
}
