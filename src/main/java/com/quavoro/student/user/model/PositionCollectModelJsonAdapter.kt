/*
 * Converts JSON objects with snake_case keys to and from PositionCollectModel through Moshi.
 * fromJson reads the object once. It matches each key to an index in the options table, reads the
 * value with one of five child adapters, and clears that index's bit in a mask. At the end, the
 * mask decides between the plain constructor and a default-argument constructor that is found by
 * reflection and cached in a volatile field. toJson writes each property back under the same 29
 * names. The options order, the when branches, the mask bits and both constructor argument lists
 * must stay aligned, so adding or moving a property means editing all four.
 */
package com.quavoro.student.user.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The Moshi instance is used only here, to look up the child adapters once. Every later fromJson
 * or toJson call reuses them, so the only state that changes after construction is the constructor
 * cache.
 */
class PositionCollectModelJsonAdapter(moshi: Moshi) : JsonAdapter<PositionCollectModel>() {

    /**
     * The index of each name is what selectName returns, the branch number in fromJson, and the
     * bit position in the mask. For example, "uuid_build_time" at index 28 clears bit 0x10000000.
     * Matching is exact, so a key with other spelling or case goes to the -1 branch and is
     * skipped.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "admin_info",
            "attraction",
            "city",
            "company_name",
            "company_status",
            "company_type",
            "company_uuid",
            "day",
            "degree",
            "hope_you",
            "industry",
            "info",
            "intern_type",
            "is_deliver",
            "is_financing",
            "job_label",
            "linkedin_num",
            "maxsal",
            "minsal",
            "month_num",
            "name",
            "refresh_time",
            "salary_desc",
            "scale",
            "status",
            "tag",
            "url",
            "uuid",
            "uuid_build_time",
        )

    /**
     * Shared by every String property, not only admin_info. Wherever fromJson uses it, a null
     * result is turned into an error naming that property and its JSON key.
     */
    private val adminInfoAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "adminInfo"
        )

    /**
     * Serves both attraction and hope_you, each a JSON array of strings. A null result for either
     * throws in fromJson.
     */
    private val listAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                String::class.java
            ),
            emptySet(),
            "attraction"
        )

    /**
     * Serves the six Int properties: day, intern_type, linkedin_num, maxsal, minsal and month_num.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.javaPrimitiveType,
            emptySet(),
            "day"
        )

    /**
     * Used only for is_deliver, which is read and written as a primitive boolean.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType,
            emptySet(),
            "isDeliver"
        )

    /**
     * The one child adapter whose null result fromJson accepts, so job_label may be JSON null as
     * well as a nested object.
     */
    private val jobLabelAdapter: JsonAdapter<PositionCollectModel.JobLabel?> =
        moshi.adapter(
            PositionCollectModel.JobLabel::class.java,
            emptySet(),
            "jobLabel"
        )

    /**
     * Holds the default-argument constructor after fromJson first needs it, so the reflective
     * lookup does not repeat on each call with missing keys. Volatile makes a stored value visible
     * to other threads; two threads racing may each look it up and store it.
     */
    @Volatile
    private var constructorCache: Constructor<PositionCollectModel>? = null

    /**
     * Reads one JSON object and leaves the reader after its closing brace. Keys may come in any
     * order. If a key repeats, the later value overwrites the earlier one and the mask does not
     * change. JSON null for any property except job_label ends the read with the error from
     * Util.unexpectedNull.
     */
    override fun fromJson(reader: JsonReader): PositionCollectModel {
        // Primitive locals need a value before the loop; 0 and false are only placeholders that
        // the loop may overwrite. An absent key leaves its bit set, and the else branch below
        // passes that bit to the constructor.
        var day = 0
        var isDeliver = false

        reader.beginObject()
        // internType, maxsal, minsal and monthNum are chained from day, so each starts at 0.
        var internType = day
        var maxsal = internType
        var minsal = maxsal
        var monthNum = minsal
        var adminInfo: String? = null
        var attraction: List<String>? = null
        var city: String? = null
        var companyName: String? = null
        var companyStatus: String? = null
        var companyType: String? = null
        var companyUuid: String? = null
        var degree: String? = null
        var hopeYou: List<String>? = null
        var industry: String? = null
        var info: String? = null
        var isFinancing: String? = null
        var jobLabel: PositionCollectModel.JobLabel? = null
        var name: String? = null
        var refreshTime: String? = null
        var salaryDesc: String? = null
        var scale: String? = null
        var status: String? = null
        var tag: String? = null
        var url: String? = null
        var uuid: String? = null
        var uuidBuildTime: String? = null
        // Each bit still set marks a property that was absent from the JSON
        var mask = -1
        // Chained from monthNum, so linkedinNum also starts at 0 even though it is declared after
        // the mask.
        var linkedinNum = monthNum
        // Each pass consumes one name and its value; the loop stops at the object's closing brace.
        while (reader.hasNext()) {
            // selectName returns the options index of the next name, or -1 when the name is not in
            // the table.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both calls are needed: skipName drops the unknown key and skipValue drops
                    // its whole value, even a nested object or array. The mask is untouched, so
                    // extra fields never change which constructor runs.
                    reader.skipName()
                    reader.skipValue()
                }

                // Each branch clears bit 1 shl index. Here index 0 clears 0x1, turning the
                // starting mask -1 into -2.
                0 -> {
                    val value = adminInfoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "adminInfo",
                            "admin_info",
                            reader
                        )
                    adminInfo = value
                    mask = mask and 0x1.inv()
                }

                1 -> {
                    val value = listAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "attraction",
                            "attraction",
                            reader
                        )
                    attraction = value
                    mask = mask and 0x2.inv()
                }

                2 -> {
                    val value = adminInfoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "city",
                            "city",
                            reader
                        )
                    city = value
                    mask = mask and 0x4.inv()
                }

                3 -> {
                    val value = adminInfoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "companyName",
                            "company_name",
                            reader
                        )
                    companyName = value
                    mask = mask and 0x8.inv()
                }

                4 -> {
                    val value = adminInfoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "companyStatus",
                            "company_status",
                            reader
                        )
                    companyStatus = value
                    mask = mask and 0x10.inv()
                }

                5 -> {
                    val value = adminInfoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "companyType",
                            "company_type",
                            reader
                        )
                    companyType = value
                    mask = mask and 0x20.inv()
                }

                6 -> {
                    val value = adminInfoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "companyUuid",
                            "company_uuid",
                            reader
                        )
                    companyUuid = value
                    mask = mask and 0x40.inv()
                }

                7 -> {
                    // day is a primitive, so it keeps its starting 0 unless this branch assigns
                    // it.
                    val value = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "day",
                            "day",
                            reader
                        )
                    day = value
                    mask = mask and 0x80.inv()
                }

                8 -> {
                    val value = adminInfoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "degree",
                            "degree",
                            reader
                        )
                    degree = value
                    mask = mask and 0x100.inv()
                }

                9 -> {
                    val value = listAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "hopeYou",
                            "hope_you",
                            reader
                        )
                    hopeYou = value
                    mask = mask and 0x200.inv()
                }

                10 -> {
                    val value = adminInfoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "industry",
                            "industry",
                            reader
                        )
                    industry = value
                    mask = mask and 0x400.inv()
                }

                11 -> {
                    val value = adminInfoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "info",
                            "info",
                            reader
                        )
                    info = value
                    mask = mask and 0x800.inv()
                }

                12 -> {
                    val value = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "internType",
                            "intern_type",
                            reader
                        )
                    internType = value
                    mask = mask and 0x1000.inv()
                }

                13 -> {
                    val value = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "isDeliver",
                            "is_deliver",
                            reader
                        )
                    isDeliver = value
                    mask = mask and 0x2000.inv()
                }

                14 -> {
                    val value = adminInfoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "isFinancing",
                            "is_financing",
                            reader
                        )
                    isFinancing = value
                    mask = mask and 0x4000.inv()
                }

                15 -> {
                    // There is no null check here. A JSON null stores null and still clears bit
                    // 0x8000, so job_label counts as present.
                    jobLabel = jobLabelAdapter.fromJson(reader)
                    mask = mask and 0x8000.inv()
                }

                16 -> {
                    val value = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "linkedinNum",
                            "linkedin_num",
                            reader
                        )
                    linkedinNum = value
                    mask = mask and 0x10000.inv()
                }

                17 -> {
                    val value = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "maxsal",
                            "maxsal",
                            reader
                        )
                    maxsal = value
                    mask = mask and 0x20000.inv()
                }

                18 -> {
                    val value = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "minsal",
                            "minsal",
                            reader
                        )
                    minsal = value
                    mask = mask and 0x40000.inv()
                }

                19 -> {
                    val value = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "monthNum",
                            "month_num",
                            reader
                        )
                    monthNum = value
                    mask = mask and 0x80000.inv()
                }

                20 -> {
                    val value = adminInfoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "name",
                            "name",
                            reader
                        )
                    name = value
                    mask = mask and 0x100000.inv()
                }

                21 -> {
                    val value = adminInfoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "refreshTime",
                            "refresh_time",
                            reader
                        )
                    refreshTime = value
                    mask = mask and 0x200000.inv()
                }

                22 -> {
                    val value = adminInfoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "salaryDesc",
                            "salary_desc",
                            reader
                        )
                    salaryDesc = value
                    mask = mask and 0x400000.inv()
                }

                23 -> {
                    val value = adminInfoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "scale",
                            "scale",
                            reader
                        )
                    scale = value
                    mask = mask and 0x800000.inv()
                }

                24 -> {
                    val value = adminInfoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "status",
                            "status",
                            reader
                        )
                    status = value
                    mask = mask and 0x1000000.inv()
                }

                25 -> {
                    val value = adminInfoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "tag",
                            "tag",
                            reader
                        )
                    tag = value
                    mask = mask and 0x2000000.inv()
                }

                26 -> {
                    val value = adminInfoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "url",
                            "url",
                            reader
                        )
                    url = value
                    mask = mask and 0x4000000.inv()
                }

                27 -> {
                    val value = adminInfoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "uuid",
                            "uuid",
                            reader
                        )
                    uuid = value
                    mask = mask and 0x8000000.inv()
                }

                28 -> {
                    val value = adminInfoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "uuidBuildTime",
                            "uuid_build_time",
                            reader
                        )
                    uuidBuildTime = value
                    mask = mask and 0x10000000.inv()
                }
            }
        }
        // hasNext has just returned false, so the reader is at the closing brace that endObject
        // consumes.
        reader.endObject()
        // -536870912 is 0xE0000000, which is -1 with its low 29 bits cleared, meaning all 29 keys
        // were seen. The top three bits are never cleared. If only day is missing, bit 0x80 stays
        // set, mask is -536870784, and the else branch runs.
        if (mask == -536870912) {
            // Each non-null property got a non-null adapter result before its bit was cleared, so
            // on this path none of the !! checks can throw.
            return PositionCollectModel(
                adminInfo!!,
                attraction!!,
                city!!,
                companyName!!,
                companyStatus!!,
                companyType!!,
                companyUuid!!,
                day,
                degree!!,
                hopeYou!!,
                industry!!,
                info!!,
                internType,
                isDeliver,
                isFinancing!!,
                jobLabel,
                linkedinNum,
                maxsal,
                minsal,
                monthNum,
                name!!,
                refreshTime!!,
                salaryDesc!!,
                scale!!,
                status!!,
                tag!!,
                url!!,
                uuid!!,
                uuidBuildTime!!,
            )
        } else {
            // Missing properties: let the synthetic defaults constructor fill them in
            val localConstructor = this.constructorCache
                ?: PositionCollectModel::class.java.getDeclaredConstructor(
                    String::class.java,
                    List::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    List::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    PositionCollectModel.JobLabel::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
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
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    // getDeclaredConstructor needs exact parameter types, so the list above must
                    // mirror the primary constructor, then one int for the mask, then the marker
                    // type. Any mismatch throws NoSuchMethodException on the first call that takes
                    // this path.
                    this.constructorCache = it
                }
            // Arguments follow the primary constructor order, then the mask, then null for the
            // marker. For a parameter that declares a default, a set bit makes the constructor use
            // that default instead of the placeholder passed here. For example, with day absent,
            // bit 0x80 replaces the 0 passed for day.
            return localConstructor.newInstance(
                adminInfo,
                attraction,
                city,
                companyName,
                companyStatus,
                companyType,
                companyUuid,
                day,
                degree,
                hopeYou,
                industry,
                info,
                internType,
                isDeliver,
                isFinancing,
                jobLabel,
                linkedinNum,
                maxsal,
                minsal,
                monthNum,
                name,
                refreshTime,
                salaryDesc,
                scale,
                status,
                tag,
                url,
                uuid,
                uuidBuildTime,
                mask,
                null
            )
        }

    }

    /**
     * A null model is rejected with NullPointerException rather than written as JSON null. Callers
     * that need null must wrap this adapter with nullSafe, as the message says.
     */
    override fun toJson(writer: JsonWriter, value_: PositionCollectModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order and spelling as the options table, so fromJson can
        // read back what this writes.
        writer.beginObject()
        writer.name("admin_info")
        adminInfoAdapter.toJson(writer, value_.adminInfo)
        writer.name("attraction")
        listAdapter.toJson(writer, value_.attraction)
        writer.name("city")
        adminInfoAdapter.toJson(writer, value_.city)
        writer.name("company_name")
        adminInfoAdapter.toJson(writer, value_.companyName)
        writer.name("company_status")
        adminInfoAdapter.toJson(writer, value_.companyStatus)
        writer.name("company_type")
        adminInfoAdapter.toJson(writer, value_.companyType)
        writer.name("company_uuid")
        adminInfoAdapter.toJson(writer, value_.companyUuid)
        writer.name("day")
        // Int and boolean properties are boxed into the child adapter calls here.
        intAdapter.toJson(writer, value_.day)
        writer.name("degree")
        adminInfoAdapter.toJson(writer, value_.degree)
        writer.name("hope_you")
        listAdapter.toJson(writer, value_.hopeYou)
        writer.name("industry")
        adminInfoAdapter.toJson(writer, value_.industry)
        writer.name("info")
        adminInfoAdapter.toJson(writer, value_.info)
        writer.name("intern_type")
        intAdapter.toJson(writer, value_.internType)
        writer.name("is_deliver")
        booleanAdapter.toJson(writer, value_.isDeliver)
        writer.name("is_financing")
        adminInfoAdapter.toJson(writer, value_.isFinancing)
        writer.name("job_label")
        // jobLabel may be null here; how a null is written is left to jobLabelAdapter and the
        // writer.
        jobLabelAdapter.toJson(writer, value_.jobLabel)
        writer.name("linkedin_num")
        intAdapter.toJson(writer, value_.linkedinNum)
        writer.name("maxsal")
        intAdapter.toJson(writer, value_.maxsal)
        writer.name("minsal")
        intAdapter.toJson(writer, value_.minsal)
        writer.name("month_num")
        intAdapter.toJson(writer, value_.monthNum)
        writer.name("name")
        adminInfoAdapter.toJson(writer, value_.name)
        writer.name("refresh_time")
        adminInfoAdapter.toJson(writer, value_.refreshTime)
        writer.name("salary_desc")
        adminInfoAdapter.toJson(writer, value_.salaryDesc)
        writer.name("scale")
        adminInfoAdapter.toJson(writer, value_.scale)
        writer.name("status")
        adminInfoAdapter.toJson(writer, value_.status)
        writer.name("tag")
        adminInfoAdapter.toJson(writer, value_.tag)
        writer.name("url")
        adminInfoAdapter.toJson(writer, value_.url)
        writer.name("uuid")
        adminInfoAdapter.toJson(writer, value_.uuid)
        writer.name("uuid_build_time")
        adminInfoAdapter.toJson(writer, value_.uuidBuildTime)
        // Closes the object that beginObject opened. Every property above is written between the
        // two calls.
        writer.endObject()
    }

    /**
     * Capacity 42 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 20
     * for the class name and 1 for ')'.
     */
    override fun toString(): String =
        buildString(42) {
            append("GeneratedJsonAdapter(")
                .append("PositionCollectModel")
                .append(')')
        }
}
