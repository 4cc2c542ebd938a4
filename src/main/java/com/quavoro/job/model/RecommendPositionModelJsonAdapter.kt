/*
 * Maps a JSON object to a RecommendPositionModel and back using Moshi. fromJson reads the keys in
 * any order, skips unknown ones, and hands each known value to a delegate adapter for its type. It
 * clears one bit of mask0 per key it sees. If every key was present, it calls the primary
 * constructor directly. Otherwise it calls the synthetic defaults constructor through reflection,
 * and that constructor lookup is cached. toJson writes all 28 properties back under their JSON
 * names in a fixed order.
 */
package com.quavoro.job.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Takes a Moshi instance once to build its delegate adapters. After that, the only mutable state
 * an instance holds is the cached reflective constructor.
 */
class RecommendPositionModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<RecommendPositionModel>() {
    /**
     * The position of each name here is the index selectName returns and also the bit cleared in
     * mask0. For example, "city" is index 3 and clears bit 3. This order must therefore match the
     * when branches and the defaults-constructor parameter order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "ad_url", "attraction", "c_tags", "city",
        "company", "company_uuid", "date", "date_str",
        "dayPerWeek", "degree", "hope_you", "industry", "ipo",
        "iz_xz", "job", "logo", "month_num", "name", "salary_desc",
        "scale", "score", "stype", "uuid", "title", "description",
        "left_tip", "right_tip", "action_url"
    )

    /**
     * Nullable String delegate shared by all optional text properties. The last argument only
     * supplies a property name for Moshi's error reporting.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "adUrl")

    /**
     * A single List<String> delegate serves attraction, c_tags and hope_you, and a JSON null for
     * any of them is kept as null.
     */
    private val listStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "attraction")

    /**
     * Primitive long delegate. Because a Long property cannot hold null, fromJson turns a null
     * read for "date" into an unexpectedNull error instead of storing it.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "date")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
        "dayPerWeek")

    /**
     * Uses the boxed Boolean type, so iz_xz may be null.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "izXz")

    /**
     * Uses the boxed Double type, so score may be null.
     */
    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "score")

    /**
     * String delegate used for title, description, left_tip and right_tip. fromJson rejects a null
     * result from it with unexpectedNull.
     */
    private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")
    /**
     * Written at most once per lookup. If two threads miss at the same time, both look up the same
     * constructor and the last write wins, which gives the same result.
     */
    @Volatile
    private var constructorCache: Constructor<RecommendPositionModel>? = null

    /**
     * Leaves the reader positioned after the object's closing brace. Absent keys fall back to the
     * model's defaults through the mask, while present keys keep their value, null included.
     */
    override fun fromJson(reader: JsonReader): RecommendPositionModel {
        var adUrl: String? = null
        var attraction: List<String>? = null
        var cTags: List<String>? = null
        var city: String? = null
        var company: String? = null
        var companyUuid: String? = null
        // The 0 here is only a placeholder for a primitive slot. If "date" is absent, this value
        // is passed along with its mask bit still set.
        var date: Long? = 0
        var dateStr: String? = null
        var dayPerWeek: Int? = 0
        var degree: String? = null
        var hopeYou: List<String>? = null
        var industry: String? = null
        var ipo: String? = null
        var izXz: Boolean? = null
        var job: String? = null
        var logo: String? = null
        var monthNum: Int? = 0
        var name: String? = null
        var salaryDesc: String? = null
        var scale: String? = null
        var score: Double? = null
        var stype: String? = null
        var uuid: String? = null
        var title: String? = null
        var description: String? = null
        var leftTip: String? = null
        var rightTip: String? = null
        var actionUrl: String? = null
        // Starts with all bits set. A set bit at position i means property i was not seen in the
        // JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // -1 means the key is not in options, so its name and value are both consumed and
            // ignored.
            when (reader.selectName(options)) {
                -1 -> reader.skipName()
                    .also { reader.skipValue() }
                0 -> {
                    adUrl = stringAdapter.fromJson(reader)
                    // The bit is cleared even when the value read is null. An explicit JSON null
                    // is therefore passed as null rather than replaced by a default.
                    mask0 = mask0 and (1 shl 0).inv()
                }

                1 -> {
                    attraction = listStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }

                2 -> {
                    cTags = listStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }

                3 -> {
                    city = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }

                4 -> {
                    company = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }

                5 -> {
                    companyUuid = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }

                6 -> {
                    // A JSON null for "date" fails here with an error that names both the property
                    // and the JSON key.
                    date = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date",
                        reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }

                7 -> {
                    dateStr = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }

                8 -> {
                    // dayPerWeek follows the same rule as date: it may be absent, but it may not
                    // be null.
                    dayPerWeek = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dayPerWeek",
                        "dayPerWeek", reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }

                9 -> {
                    degree = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }

                10 -> {
                    hopeYou = listStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 10).inv()
                }

                11 -> {
                    industry = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 11).inv()
                }

                12 -> {
                    ipo = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 12).inv()
                }

                13 -> {
                    izXz = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 13).inv()
                }

                14 -> {
                    job = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 14).inv()
                }

                15 -> {
                    logo = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 15).inv()
                }

                16 -> {
                    // The error names the Kotlin property "monthNum" and the JSON key "month_num"
                    // separately.
                    monthNum = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("monthNum", "month_num", reader)
                    mask0 = mask0 and (1 shl 16).inv()
                }

                17 -> {
                    name = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 17).inv()
                }

                18 -> {
                    salaryDesc = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 18).inv()
                }

                19 -> {
                    scale = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 19).inv()
                }

                20 -> {
                    score = doubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 20).inv()
                }

                21 -> {
                    stype = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 21).inv()
                }

                22 -> {
                    uuid = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 22).inv()
                }

                23 -> {
                    // title, description, left_tip and right_tip may be missing, but an explicit
                    // null for any of them throws.
                    title = titleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("title",
                            "title", reader)
                    mask0 = mask0 and (1 shl 23).inv()
                }

                24 -> {
                    description = titleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("description", "description", reader)
                    mask0 = mask0 and (1 shl 24).inv()
                }

                25 -> {
                    leftTip = titleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("leftTip",
                            "left_tip", reader)
                    mask0 = mask0 and (1 shl 25).inv()
                }

                26 -> {
                    rightTip = titleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("rightTip", "right_tip", reader)
                    mask0 = mask0 and (1 shl 26).inv()
                }

                27 -> {
                    // A duplicate key simply overwrites the earlier value, and clearing an
                    // already-cleared bit changes nothing.
                    actionUrl = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 27).inv()
                }
            }
        }
        // Fails if the reader is not at the end of the current object.
        reader.endObject()
        // All 28 properties were read: call the constructor directly instead of the defaults one
        return if (mask0 == 0xf0000000.toInt()) {
            // Bits 28–31 are never cleared, so a full read leaves exactly 0xF0000000. If only
            // "logo" is missing, bit 15 stays set: mask0 is 0xF0008000 and the else branch runs.
            // The casts are safe here because each non-null slot was assigned or would have
            // thrown.
            RecommendPositionModel(
                adUrl = adUrl,
                attraction = attraction,
                cTags = cTags,
                city = city,
                company = company,
                companyUuid = companyUuid,
                date = date as Long,
                dateStr = dateStr,
                dayPerWeek = dayPerWeek as Int,
                degree = degree,
                hopeYou = hopeYou,
                industry = industry,
                ipo = ipo,
                izXz = izXz,
                job = job,
                logo = logo,
                monthNum = monthNum as Int,
                name = name,
                salaryDesc = salaryDesc,
                scale = scale,
                score = score,
                stype = stype,
                uuid = uuid,
                title = title as String,
                description = description as String,
                leftTip = leftTip as String,
                rightTip = rightTip as String,
                actionUrl = actionUrl
            )
        } else {
            // The parameter types mirror the 28 properties in declaration order. After them come
            // an int for the mask and the marker type that selects the synthetic defaults
            // constructor.
            val localConstructor: Constructor<RecommendPositionModel> =
                this.constructorCache ?: RecommendPositionModel::class.java.getDeclaredConstructor(
                    // @formatter:off
                    String::class.java,
                    List::class.java,
                    List::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Long::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    List::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Double::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                    // @formatter:on
            ).also { this.constructorCache = it }
            // Arguments must line up with the lookup above: the 28 values, then mask0, then null
            // for the marker slot. Reflection unboxes date, dayPerWeek and monthNum into their
            // primitive parameters.
            localConstructor.newInstance(
                // @formatter:off
                adUrl,
                attraction,
                cTags,
                city,
                company,
                companyUuid,
                date,
                dateStr,
                dayPerWeek,
                degree,
                hopeYou,
                industry,
                ipo,
                izXz,
                job,
                logo,
                monthNum,
                name,
                salaryDesc,
                scale,
                score,
                stype,
                uuid,
                title,
                description,
                leftTip,
                rightTip,
                actionUrl,
                mask0,
                null
                // @formatter:on
            )
        }
    }

    /**
     * Rejects a null model outright. Every property is written, and whether null values appear in
     * the output depends on the writer's null settings.
     */
    override fun toJson(writer: JsonWriter, value: RecommendPositionModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ad_url")
        stringAdapter.toJson(writer, value.adUrl)
        writer.name("attraction")
        listStringAdapter.toJson(writer, value.attraction)
        writer.name("c_tags")
        listStringAdapter.toJson(writer, value.cTags)
        writer.name("city")
        stringAdapter.toJson(writer, value.city)
        writer.name("company")
        stringAdapter.toJson(writer, value.company)
        writer.name("company_uuid")
        stringAdapter.toJson(writer, value.companyUuid)
        writer.name("date")
        longAdapter.toJson(writer, value.date)
        writer.name("date_str")
        stringAdapter.toJson(writer, value.dateStr)
        writer.name("dayPerWeek")
        intAdapter.toJson(writer, value.dayPerWeek)
        writer.name("degree")
        stringAdapter.toJson(writer, value.degree)
        writer.name("hope_you")
        listStringAdapter.toJson(writer, value.hopeYou)
        writer.name("industry")
        stringAdapter.toJson(writer, value.industry)
        writer.name("ipo")
        stringAdapter.toJson(writer, value.ipo)
        writer.name("iz_xz")
        booleanAdapter.toJson(writer, value.izXz)
        writer.name("job")
        stringAdapter.toJson(writer, value.job)
        writer.name("logo")
        stringAdapter.toJson(writer, value.logo)
        writer.name("month_num")
        intAdapter.toJson(writer, value.monthNum)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("salary_desc")
        stringAdapter.toJson(writer, value.salaryDesc)
        writer.name("scale")
        stringAdapter.toJson(writer, value.scale)
        writer.name("score")
        doubleAdapter.toJson(writer, value.score)
        writer.name("stype")
        stringAdapter.toJson(writer, value.stype)
        writer.name("uuid")
        stringAdapter.toJson(writer, value.uuid)
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.name("description")
        titleAdapter.toJson(writer, value.description)
        writer.name("left_tip")
        titleAdapter.toJson(writer, value.leftTip)
        writer.name("right_tip")
        titleAdapter.toJson(writer, value.rightTip)
        writer.name("action_url")
        stringAdapter.toJson(writer, value.actionUrl)
        writer.endObject()
    }

    /**
     * The buffer size 44 is exactly the length of the resulting text.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("RecommendPositionModel").append(')')
    }
}
