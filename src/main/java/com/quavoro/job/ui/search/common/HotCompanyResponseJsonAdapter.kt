/*
 * Converts HotCompanyResponse to and from JSON with Moshi. fromJson matches each key against a
 * fixed option table and hands values to per-type adapters. It records in a bit mask which
 * defaulted properties were seen, and the mask decides between the primary constructor and a
 * defaults constructor found by reflection and cached for later calls. toJson writes the four
 * properties back in a fixed order under the same JSON names.
 */
package com.quavoro.job.ui.search.common

import com.quavoro.baselibrary.model.AdBean
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HotCompanyResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HotCompanyResponse>() {
    /**
     * Key order here fixes the indices selectName returns, so it must match the cases in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ad_data",
            "ad_id", "company_uuid", "name")

    private val adDataAdapter: JsonAdapter<AdBean> = moshi.adapter(AdBean::class.java, emptySet(),
            "adData")

    /**
     * One nullable String adapter serves both adId and name.
     */
    private val adIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "adId")

    private val companyUuidAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "companyUuid")

    /**
     * Volatile so a constructor looked up on one thread is seen by others; two threads may both
     * look it up, and the last write wins.
     */
    @Volatile
    private var cachedConstructor: Constructor<HotCompanyResponse>? = null

    override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("HotCompanyResponse").append(')') }

    override fun fromJson(reader: JsonReader): HotCompanyResponse {
        var adData1: AdBean? = null
        var adId: String? = null
        var companyUuid: String? = null
        var name: String? = null
        // All bits start set; a present key clears its bit, with 0x2 for adId, 0x4 for companyUuid
        // and 0x8 for name; adData has no default and gets no bit.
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
                    adData1 = adDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adData",
                            "ad_data", reader)
                }
                1 -> {
                    adId = adIdAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, so the result is null rather
                    // than the empty-string default.
                    mask0 = mask0 and (0x2).inv()
                }
                2 -> {
                    companyUuid = companyUuidAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("companyUuid", "company_uuid", reader)

                    mask0 = mask0 and (0x4).inv()
                }
                3 -> {
                    name = adIdAdapter.fromJson(reader)
                    mask0 = mask0 and (0x8).inv()
                }
            }
        }
        reader.endObject()
        // Every defaulted property was present, so the primary constructor can be used.
        if (mask0 == -15) {
            return HotCompanyResponse(
                adData = adData1 ?: throw Util.missingProperty("adData", "ad_data", reader),
                adId = adId,
                companyUuid = companyUuid!!,
                name = name
            )
        } else {
            // Example: only ad_data and company_uuid present leaves mask0 at -5, so this path runs
            // and the still-set bits 0x2 and 0x8 make the constructor use "" for adId and name.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<HotCompanyResponse> =
                this.cachedConstructor ?:
                    HotCompanyResponse::class.java.getDeclaredConstructor(AdBean::class.java,
                        String::class.java, String::class.java, String::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { 
                        this.cachedConstructor = it }

            return localConstructor.newInstance(
                adData1 ?: throw Util.missingProperty("adData", "ad_data", reader),
                adId,
                companyUuid,
                name,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: HotCompanyResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, and null adId or name values are passed to the shared String
        // adapter.
        writer.beginObject()
        writer.name("ad_data")
        adDataAdapter.toJson(writer, value.adData)
        writer.name("ad_id")
        adIdAdapter.toJson(writer, value.adId)
        writer.name("company_uuid")
        companyUuidAdapter.toJson(writer, value.companyUuid)
        writer.name("name")
        adIdAdapter.toJson(writer, value.name)
        writer.endObject()
    }
}
