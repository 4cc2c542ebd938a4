/*
 * Converts between JSON objects and AdBean with Moshi. fromJson matches each key against a fixed
 * option table, reads its value with one of three delegate adapters, and keeps a bitmask of the
 * properties it saw. If every key appeared, it calls the primary constructor; otherwise it calls
 * Kotlin's synthetic defaults constructor, looked up once by reflection and cached, and passes the
 * mask so the missing properties get their declared defaults. toJson writes every property back
 * under the same keys. The option indexes, the mask bits and the constructor argument order all
 * follow one property order, so they must change together.
 */
package com.quavoro.baselibrary.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The Moshi instance is used only while the adapter is built, to resolve the three delegate
 * adapters held in the fields below.
 */
class AdBeanJsonAdapter(moshi: Moshi) : JsonAdapter<AdBean>() {
    /**
     * Volatile makes a constructor cached by one thread visible to the others; if two threads race
     * on the first lookup, both look it up and either result works.
     */
    @Volatile
    private var constructorRef: Constructor<AdBean>? = null

    /**
     * selectName returns the index of the matched key, and that index is both the when-branch
     * number in fromJson and the mask bit it clears: "ad_id" is index 17, so it clears bit 17 with
     * 0xfffdffff.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "campaign_type",
            "campaign_uuid",
            "desc",
            "extend",
            "hideimg",
            "img",
            "link",
            "redirect",
            "title",
            "type",
            "position",
            "position_id",
            "material_time",
            "material_type",
            "cover_img",
            "ab_test_id",
            "ab_test_group_id",
            "ad_id",
            "ext",
            "open_url",
            "total",
        )

    /**
     * Backs the non-null String properties; when the JSON value is null this delegate yields null,
     * and fromJson turns that into an error instead of storing it.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "campaignType",
        )

    /**
     * Backs the nullable String properties, where a JSON null is stored as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "img",
        )

    /**
     * Resolved for the primitive int type, for materialTime, abTestId, abTestGroupId and total.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.javaPrimitiveType,
            emptySet(),
            "materialTime",
        )

    /**
     * A local left at null or 0 does not mean the key was seen; only mask0 records that, and the
     * defaults constructor ignores the value passed for any property whose bit is still set.
     */
    override fun fromJson(reader: JsonReader): AdBean {
        var materialTime: Int = 0
        var abTestId: Int = 0
        var abTestGroupId: Int = 0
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
        var materialType: String? = null
        var coverImg: String? = null
        var adId: String? = null
        var ext: String? = null
        var openUrl: String? = null
        var total: Int = 0
        // Each bit cleared marks a property read from the JSON; set bits take the constructor default.
        var mask0 = -1
        // Input that is not a JSON object, such as null or an array, fails here, so fromJson never
        // returns null.
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key runs its branch again, so the later value replaces the earlier one
            // and the already-cleared bit stays clear.
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for a non-null String becomes a JsonDataException naming both
                    // the property and the JSON key.
                    campaignType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("campaignType", "campaign_type", reader)
                    // Starting from -1, this clears only bit 0, giving 0xfffffffe.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    campaignUuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("campaignUuid", "campaign_uuid", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    desc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("desc", "desc", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    extend = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("extend", "extend", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    hideimg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hideimg", "hideimg", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    // A JSON null here still clears the bit, so img is recorded as read and stays
                    // null.
                    img = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    link = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("link", "link", reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    redirect = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("redirect", "redirect", reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    // An explicit JSON null is kept because the bit is still cleared, so position
                    // becomes null instead of its default empty string.
                    position = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    positionId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    // A JSON null here also ends with an error naming materialTime and
                    // material_time, so it never falls back to 0.
                    materialTime = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("materialTime", "material_time", reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    materialType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    coverImg = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    abTestId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("abTestId", "ab_test_id", reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    abTestGroupId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("abTestGroupId", "ab_test_group_id", reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    adId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adId", "ad_id", reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    ext = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                19 -> {
                    openUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }
                20 -> {
                    total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total", reader)
                    mask0 = mask0 and 0xffefffff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both skips are needed: skipping only the name would leave its value to be
                    // read as the next name.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, so the reader is positioned after this object on return.
        reader.endObject()
        // 0xffe00000 has only the low 21 bits clear, which means all 21 keys were seen. Any other
        // value means at least one default is needed.
        if (mask0 == 0xffe00000.toInt()) {
            // All properties were present, so the primary constructor can be used directly.
            return AdBean(
                campaignType = campaignType as String,
                campaignUuid = campaignUuid as String,
                desc = desc as String,
                extend = extend as String,
                hideimg = hideimg as String,
                img = img,
                link = link as String,
                redirect = redirect as String,
                title = title as String,
                type = type as String,
                position = position,
                positionId = positionId,
                materialTime = materialTime,
                materialType = materialType,
                coverImg = coverImg,
                abTestId = abTestId,
                abTestGroupId = abTestGroupId,
                adId = adId as String,
                ext = ext,
                openUrl = openUrl,
                total = total
            )
        } else {
            // The lookup needs the 21 property types followed by an int mask and the marker type.
            // It runs only for the first object with a missing key, then the result is cached.
            val localConstructor: Constructor<AdBean> = this.constructorRef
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
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The two trailing arguments are the mask and the constructor's marker slot. Each set
            // bit makes the constructor ignore the passed value and use the default, so the nulls
            // passed for unseen non-null Strings are never stored. For example, JSON with only
            // "title" leaves mask0 as 0xfffffeff, so title comes from the JSON and the other 20
            // properties take their defaults.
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
                ext,
                openUrl,
                total,
                mask0,
                null
            )
        }
    }

    /**
     * Writes keys in the same order as the options table, including nulls for nullable properties;
     * nothing is skipped, even when a value equals its default.
     */
    override fun toJson(writer: JsonWriter, value: AdBean?) {
        // Writing a null AdBean is refused here instead of producing a JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All 21 properties are always written, in option order. This includes the ones
        // beanTransform drops.
        writer.beginObject()
        // The names here must stay in step with the @Json names on AdBean and the options table,
        // or objects written here will not read back into the same properties.
        writer.name("campaign_type")
        stringAdapter.toJson(writer, value.campaignType)
        writer.name("campaign_uuid")
        stringAdapter.toJson(writer, value.campaignUuid)
        writer.name("desc")
        stringAdapter.toJson(writer, value.desc)
        writer.name("extend")
        stringAdapter.toJson(writer, value.extend)
        writer.name("hideimg")
        stringAdapter.toJson(writer, value.hideimg)
        writer.name("img")
        nullableStringAdapter.toJson(writer, value.img)
        writer.name("link")
        stringAdapter.toJson(writer, value.link)
        writer.name("redirect")
        stringAdapter.toJson(writer, value.redirect)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("position")
        nullableStringAdapter.toJson(writer, value.position)
        writer.name("position_id")
        nullableStringAdapter.toJson(writer, value.positionId)
        writer.name("material_time")
        intAdapter.toJson(writer, value.materialTime)
        writer.name("material_type")
        nullableStringAdapter.toJson(writer, value.materialType)
        writer.name("cover_img")
        nullableStringAdapter.toJson(writer, value.coverImg)
        writer.name("ab_test_id")
        intAdapter.toJson(writer, value.abTestId)
        writer.name("ab_test_group_id")
        intAdapter.toJson(writer, value.abTestGroupId)
        writer.name("ad_id")
        stringAdapter.toJson(writer, value.adId)
        writer.name("ext")
        nullableStringAdapter.toJson(writer, value.ext)
        writer.name("open_url")
        nullableStringAdapter.toJson(writer, value.openUrl)
        writer.name("total")
        intAdapter.toJson(writer, value.total)
        writer.endObject()
    }

    /**
     * 28 is the exact length of the result: "GeneratedJsonAdapter(" is 21 characters, "AdBean" is
     * 6 and ")" is 1.
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("AdBean").append(')')
    }
}
