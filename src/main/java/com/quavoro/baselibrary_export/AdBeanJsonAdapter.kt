/*
 * Converts AdBean objects to and from JSON objects keyed by the snake_case names in options.
 * fromJson reads keys in any order and records which of the 18 properties it saw by clearing bits
 * in a mask. If every key appeared, it calls the AdBean constructor directly. Otherwise it calls,
 * through reflection, the constructor that fills AdBean's defaults for the missing ones, and
 * caches that constructor in constructorRef. toJson always writes all 18 keys in the same order as
 * options.
 */
package com.quavoro.baselibrary_export

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AdBeanJsonAdapter(moshi: Moshi) : JsonAdapter<AdBean>() {
    /**
     * Index order here defines the selectName results handled in fromJson and the bit each
     * property clears: index n maps to bit 1 shl n, so reordering names requires changing both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "campaign_type", "campaign_uuid", "desc", "extend", "hideimg", "img",
        "link", "redirect", "title", "type", "position",
        "position_id", "material_time", "material_type", "cover_img",
        "ab_test_id", "ab_test_group_id", "ad_id"
    )

    /**
     * Used for properties that must not be null: fromJson throws through Util.unexpectedNull when
     * the JSON value for one of them is null.
     */
    private val campaignTypeAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "campaignType")
    /**
     * Same String type as campaignTypeAdapter, but used for the nullable properties img, position,
     * positionId, materialType and coverImg, whose null results are stored as they are.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "img")
    /**
     * Primitive int adapter for materialTime, abTestId and abTestGroupId; a JSON null for these
     * throws rather than falling back to a default.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "materialTime")

    @Volatile
    private var constructorRef: Constructor<AdBean>? = null
    /**
     * Requires the reader to be positioned at a JSON object, which is consumed completely,
     * including any unknown keys.
     */
    override fun fromJson(reader: JsonReader): AdBean {
        reader.beginObject()
        var campaignType: String? = null
        var campaignUuid: String? = null
        var desc: String? = null
        var extend: String? = null
        var hideimg: String? = null
        var img: String? = null
        var link: String? = null
        var redirect: String? = null
        var title: String? = null
        var type: String? = null
        var position: String? = null
        var positionId: String? = null
        // The zeros for the three Int properties are placeholders: when their key is absent, their
        // bit stays set and AdBean's own default replaces the zero.
        var materialTime: Int? = 0
        var materialType: String? = null
        var coverImg: String? = null
        var abTestId: Int? = 0
        var abTestGroupId: Int? = 0
        var adId: String? = null
        // All 32 bits start set, and each recognized key clears its bit, so the low 18 bits end up
        // marking exactly the properties that were absent. A repeated key keeps its last value and
        // clears the same bit again.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 for names not in options; skipping both the name and
                    // its value ignores unknown keys.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // unexpectedNull builds an exception naming both the property and its JSON
                    // key, so a null here aborts the whole read.
                    campaignType = campaignTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "campaignType", "campaign_type", reader
                    )
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    campaignUuid = campaignTypeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("campaignUuid", "campaign_uuid", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    desc = campaignTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "desc", "desc", reader
                    )
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    extend = campaignTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "extend", "extend", reader
                    )
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    hideimg = campaignTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "hideimg", "hideimg", reader
                    )
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    img = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    link = campaignTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "link", "link", reader
                    )
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    redirect = campaignTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "redirect", "redirect", reader
                    )
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    title = campaignTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "title", "title", reader
                    )
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    type = campaignTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "type", "type", reader
                    )
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    position = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    positionId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    materialTime = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("materialTime", "material_time", reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    materialType = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    coverImg = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    abTestId = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("abTestId", "ab_test_id", reader)
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    abTestGroupId = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("abTestGroupId", "ab_test_group_id", reader)
                    mask0 = mask0 and 0x1_0000.inv()
                }
                17 -> {
                    adId = campaignTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "adId", "ad_id", reader
                    )
                    mask0 = mask0 and 0x2_0000.inv()
                }
            }
        }
        reader.endObject()
        // All 18 properties were present: use the primary constructor directly
        if (mask0 == 0xfffc0000.toInt()) {
            // With every bit cleared, each non-null property was checked when it was read, so the
            // casts and !! cannot fail here; the nullable ones pass through unchanged.
            return AdBean(
                campaignType as String,
                campaignUuid as String,
                desc as String,
                extend as String,
                hideimg as String,
                img,
                link as String,
                redirect as String,
                title as String,
                type as String,
                position,
                positionId,
                materialTime!!,
                materialType,
                coverImg,
                abTestId!!,
                abTestGroupId!!,
                adId as String
            )
        } else {
            // Example: if campaign_type and img were absent, mask0 is 0xfffc0000 or 0x21, which is
            // 0xfffc0021, and this path is taken. The parameter list is the 18 property types,
            // then an int for the mask, then the marker type; it must match AdBean's defaults
            // constructor or getDeclaredConstructor throws NoSuchMethodException.
            val localConstructor = constructorRef
                ?: AdBean::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType!!,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType!!,
                    Int::class.javaPrimitiveType!!,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    constructorRef = it
                }
            // Absent properties are passed as null or 0 and replaced by AdBean's defaults because
            // their bits in mask0 are still set; the trailing null fills the marker parameter.
            return localConstructor.newInstance(
                campaignType,
                campaignUuid,
                desc,
                extend,
                hideimg,
                img,
                link,
                redirect,
                title,
                type,
                position,
                positionId,
                materialTime,
                materialType,
                coverImg,
                abTestId,
                abTestGroupId,
                adId,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: AdBean?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in options order, so toJson output reads back through the same
        // selectName indices; each property goes through the adapter that matches its nullability.
        writer.beginObject()
        writer.name("campaign_type")
        campaignTypeAdapter.toJson(writer, value.campaignType)
        writer.name("campaign_uuid")
        campaignTypeAdapter.toJson(writer, value.campaignUuid)
        writer.name("desc")
        campaignTypeAdapter.toJson(writer, value.desc)
        writer.name("extend")
        campaignTypeAdapter.toJson(writer, value.extend)
        writer.name("hideimg")
        campaignTypeAdapter.toJson(writer, value.hideimg)
        writer.name("img")
        stringAdapter.toJson(writer, value.img)
        writer.name("link")
        campaignTypeAdapter.toJson(writer, value.link)
        writer.name("redirect")
        campaignTypeAdapter.toJson(writer, value.redirect)
        writer.name("title")
        campaignTypeAdapter.toJson(writer, value.title)
        writer.name("type")
        campaignTypeAdapter.toJson(writer, value.type)
        writer.name("position")
        stringAdapter.toJson(writer, value.position)
        writer.name("position_id")
        stringAdapter.toJson(writer, value.positionId)
        writer.name("material_time")
        intAdapter.toJson(writer, value.materialTime)
        writer.name("material_type")
        stringAdapter.toJson(writer, value.materialType)
        writer.name("cover_img")
        stringAdapter.toJson(writer, value.coverImg)
        writer.name("ab_test_id")
        intAdapter.toJson(writer, value.abTestId)
        writer.name("ab_test_group_id")
        intAdapter.toJson(writer, value.abTestGroupId)
        writer.name("ad_id")
        campaignTypeAdapter.toJson(writer, value.adId)
        writer.endObject()
    }

    /**
     * Names the adapter and its target type for debugging output.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "AdBean" + ")"
    }
}
