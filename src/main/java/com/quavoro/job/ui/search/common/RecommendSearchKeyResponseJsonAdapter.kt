/*
 * Converts RecommendSearchKeyResponse to and from JSON with Moshi. Because all seven properties
 * have defaults, fromJson clears one mask bit per key it reads. Only when every key was present
 * does it call the primary constructor. Otherwise it passes the mask to a defaults constructor
 * found by reflection and cached across calls, so absent properties take their declared defaults.
 * toJson writes all seven properties in the order of the option table.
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

class RecommendSearchKeyResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RecommendSearchKeyResponse>() {
    /**
     * Option order sets the indices 0 to 6 used in fromJson and the bit each one clears (1 shl
     * index).
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ad_data",
            "ad_id", "icon", "name", "tag", "type", "url")

    private val adDataAdapter: JsonAdapter<AdBean?> = moshi.adapter(AdBean::class.java, emptySet(),
            "adData")

    /**
     * Reused for every String? property: adId, icon, name, type and url.
     */
    private val adIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "adId")

    /**
     * Element type is Any, so each tag element is read as an untyped value rather than a model
     * class.
     */
    private val tagAdapter: JsonAdapter<List<Any>?> = moshi.adapter(Types.newParameterizedType(List::
            class.java, Any::class.java), emptySet(), "tag")

    @Volatile
    private var cachedConstructor: Constructor<RecommendSearchKeyResponse>? = null

    override fun toString(): String = buildString(48) {
            append("GeneratedJsonAdapter(").append("RecommendSearchKeyResponse").append(')') }

    override fun fromJson(reader: JsonReader): RecommendSearchKeyResponse {
        var adData: AdBean? = null
        var adId: String? = null
        var icon: String? = null
        var name: String? = null
        var tag: List<Any>? = null
        var type: String? = null
        var url: String? = null
        // Bit i (0x1 through 0x40) stands for option i; it is cleared when that key is read, even
        // if its value is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // No null check: an explicit null for ad_data is kept, as are nulls for every
                    // key below.
                    adData = adDataAdapter.fromJson(reader)
                    mask0 = mask0 and (0x1).inv()
                }
                1 -> {
                    adId = adIdAdapter.fromJson(reader)
                    mask0 = mask0 and (0x2).inv()
                }
                2 -> {
                    icon = adIdAdapter.fromJson(reader)
                    mask0 = mask0 and (0x4).inv()
                }
                3 -> {
                    name = adIdAdapter.fromJson(reader)
                    mask0 = mask0 and (0x8).inv()
                }
                4 -> {
                    tag = tagAdapter.fromJson(reader)
                    mask0 = mask0 and (0x10).inv()
                }
                5 -> {
                    type = adIdAdapter.fromJson(reader)
                    mask0 = mask0 and (0x20).inv()
                }
                6 -> {
                    url = adIdAdapter.fromJson(reader)
                    mask0 = mask0 and (0x40).inv()
                }
            }
        }
        reader.endObject()
        // Every defaulted property was present, so the primary constructor can be used.
        if (mask0 == -128) {
            return RecommendSearchKeyResponse(
                adData = adData,
                adId = adId,
                icon = icon,
                name = name,
                tag = tag,
                type = type,
                url = url
            )
        } else {
            // Example: JSON with only name and url clears 0x8 and 0x40, leaving mask0 = -73; the
            // bits still set make the constructor substitute null, "", and the empty list for the
            // other five.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<RecommendSearchKeyResponse> =
                this.cachedConstructor ?:
                    RecommendSearchKeyResponse::class.java.getDeclaredConstructor(AdBean::class.java,
                        String::class.java, String::class.java, String::class.java, List::class.java,
                        String::class.java, String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }

            return localConstructor.newInstance(
                adData,
                adId,
                icon,
                name,
                tag,
                type,
                url,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: RecommendSearchKeyResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All seven names are written, with null values passed on to the nested adapters.
        writer.beginObject()
        writer.name("ad_data")
        adDataAdapter.toJson(writer, value.adData)
        writer.name("ad_id")
        adIdAdapter.toJson(writer, value.adId)
        writer.name("icon")
        adIdAdapter.toJson(writer, value.icon)
        writer.name("name")
        adIdAdapter.toJson(writer, value.name)
        writer.name("tag")
        tagAdapter.toJson(writer, value.tag)
        writer.name("type")
        adIdAdapter.toJson(writer, value.type)
        writer.name("url")
        adIdAdapter.toJson(writer, value.url)
        writer.endObject()
    }
}
