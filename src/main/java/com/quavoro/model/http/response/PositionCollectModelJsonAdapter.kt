/*
 * Converts between JSON objects with snake_case keys and PositionCollectModel instances using
 * Moshi. fromJson matches each key against the options table and decodes its value with one of
 * five delegate adapters. It rejects explicit nulls for every property except job_label and clears
 * that property's bit in a 32-bit mask. After the closing brace, a mask with all 30 property bits
 * cleared leads to a plain constructor call. Any other mask goes to a reflected defaults
 * constructor, which is looked up once and cached in constructorRef. toJson writes the properties
 * back under the same keys in the same order.
 */
package com.quavoro.model.http.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Delegate adapters are resolved from the supplied Moshi once, when this adapter is constructed,
 * so every fromJson and toJson call reuses them.
 */
class PositionCollectModelJsonAdapter(moshi: Moshi) : JsonAdapter<PositionCollectModel>() {
    /**
     * Key order here is the contract for selectName: position n is when-branch n in fromJson and
     * bit n (1 shl n) in the mask, so inserting or reordering a key means renumbering both.
     * Example: "day" sits at index 7 and its branch clears 0xffffff7f, that is, bit 7 with value
     * 128.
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
            "effective_time",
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
            "uuid_build_time"
        )

    /**
     * The name argument mentions adminInfo only, yet this single adapter decodes and encodes all
     * 19 String properties, is_financing included.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "adminInfo")

    /**
     * Requested as List<String> through Types.newParameterizedType so Moshi resolves an
     * element-typed list adapter; it serves both attraction and hope_you.
     */
    private val stringListAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "attraction")

    /**
     * Looked up with the primitive int class; it serves the seven Int properties day,
     * effective_time, intern_type, linkedin_num, maxsal, minsal and month_num.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "day")

    /**
     * Only is_deliver uses this Boolean adapter.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "isDeliver")

    /**
     * The nested job_label object is handed to whatever adapter Moshi provides for
     * PositionCollectModel.JobLabel.
     */
    private val jobLabelAdapter: JsonAdapter<PositionCollectModel.JobLabel> =
        moshi.adapter(PositionCollectModel.JobLabel::class.java, emptySet(), "jobLabel")

    /**
     * Holds the reflected defaults constructor after the first partial object; volatile makes one
     * thread's write visible to others, and a race only causes a repeated, equivalent lookup.
     */
    @Volatile
    private var constructorRef: Constructor<PositionCollectModel>? = null

    /**
     * Reads exactly one JSON object; the reader must be positioned at its opening brace, since
     * beginObject fails otherwise.
     */
    override fun fromJson(reader: JsonReader): PositionCollectModel? {
        var adminInfo: String? = null
        var attraction: List<String>? = null
        var city: String? = null
        var companyName: String? = null
        var companyStatus: String? = null
        var companyType: String? = null
        var companyUuid: String? = null
        // Primitive-typed locals start at 0 or false rather than null because newInstance unboxes
        // them into int and boolean parameters, where a null would be rejected; when the key is
        // absent the defaults constructor ignores this placeholder.
        var day: Int? = 0
        var degree: String? = null
        var effectiveTime: Int? = 0
        var hopeYou: List<String>? = null
        var industry: String? = null
        var info: String? = null
        var internType: Int? = 0
        var isDeliver: Boolean? = false
        var isFinancing: String? = null
        // jobLabel alone may stay null: its branch below has no null check, so a null returned by
        // jobLabelAdapter is kept and handed to the constructor.
        var jobLabel: PositionCollectModel.JobLabel? = null
        var linkedinNum: Int? = 0
        var maxsal: Int? = 0
        var minsal: Int? = 0
        var monthNum: Int? = 0
        var name: String? = null
        var refreshTime: String? = null
        var salaryDesc: String? = null
        var scale: String? = null
        var status: String? = null
        var tag: String? = null
        var url: String? = null
        var uuid: String? = null
        var uuidBuildTime: String? = null
        // -1 sets all 32 bits; each property read clears its own bit, so bits still set mark
        // properties that never appeared. Bits 30 and 31 are never cleared, which is why a
        // complete read ends at 0xc0000000.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName yields the key's index in options, or -1 for any key not listed there.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is skipped together with its whole value, nested objects and
                    // arrays included, so extra keys do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    adminInfo = stringAdapter.fromJson(reader)
                    // An explicit JSON null for a non-nullable property throws a JsonDataException
                    // naming both the Kotlin property and the JSON key; the same pattern repeats
                    // in every branch except job_label.
                    if (adminInfo == null) {
                        throw Util.unexpectedNull("adminInfo", "admin_info", reader)
                    }
                    // A duplicate key overwrites the earlier value, and clearing an
                    // already-cleared bit changes nothing.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    attraction = stringListAdapter.fromJson(reader)
                    if (attraction == null) {
                        throw Util.unexpectedNull("attraction", "attraction", reader)
                    }
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    city = stringAdapter.fromJson(reader)
                    if (city == null) {
                        throw Util.unexpectedNull("city", "city", reader)
                    }
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    companyName = stringAdapter.fromJson(reader)
                    if (companyName == null) {
                        throw Util.unexpectedNull("companyName", "company_name", reader)
                    }
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    companyStatus = stringAdapter.fromJson(reader)
                    if (companyStatus == null) {
                        throw Util.unexpectedNull("companyStatus", "company_status", reader)
                    }
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    companyType = stringAdapter.fromJson(reader)
                    if (companyType == null) {
                        throw Util.unexpectedNull("companyType", "company_type", reader)
                    }
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    companyUuid = stringAdapter.fromJson(reader)
                    if (companyUuid == null) {
                        throw Util.unexpectedNull("companyUuid", "company_uuid", reader)
                    }
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    day = intAdapter.fromJson(reader)
                    if (day == null) {
                        throw Util.unexpectedNull("day", "day", reader)
                    }
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    degree = stringAdapter.fromJson(reader)
                    if (degree == null) {
                        throw Util.unexpectedNull("degree", "degree", reader)
                    }
                    mask = mask and 0xfffffeff.toInt()
                }
                9 -> {
                    effectiveTime = intAdapter.fromJson(reader)
                    if (effectiveTime == null) {
                        throw Util.unexpectedNull("effectiveTime", "effective_time", reader)
                    }
                    mask = mask and 0xfffffdff.toInt()
                }
                10 -> {
                    hopeYou = stringListAdapter.fromJson(reader)
                    if (hopeYou == null) {
                        throw Util.unexpectedNull("hopeYou", "hope_you", reader)
                    }
                    mask = mask and 0xfffffbff.toInt()
                }
                11 -> {
                    industry = stringAdapter.fromJson(reader)
                    if (industry == null) {
                        throw Util.unexpectedNull("industry", "industry", reader)
                    }
                    mask = mask and 0xfffff7ff.toInt()
                }
                12 -> {
                    info = stringAdapter.fromJson(reader)
                    if (info == null) {
                        throw Util.unexpectedNull("info", "info", reader)
                    }
                    mask = mask and 0xffffefff.toInt()
                }
                13 -> {
                    internType = intAdapter.fromJson(reader)
                    if (internType == null) {
                        throw Util.unexpectedNull("internType", "intern_type", reader)
                    }
                    mask = mask and 0xffffdfff.toInt()
                }
                14 -> {
                    isDeliver = booleanAdapter.fromJson(reader)
                    if (isDeliver == null) {
                        throw Util.unexpectedNull("isDeliver", "is_deliver", reader)
                    }
                    mask = mask and 0xffffbfff.toInt()
                }
                15 -> {
                    isFinancing = stringAdapter.fromJson(reader)
                    if (isFinancing == null) {
                        throw Util.unexpectedNull("isFinancing", "is_financing", reader)
                    }
                    mask = mask and 0xffff7fff.toInt()
                }
                16 -> {
                    jobLabel = jobLabelAdapter.fromJson(reader)
                    // The bit is cleared even when the value is null, so a JSON null counts as
                    // present and replaces any default for job_label.
                    mask = mask and 0xfffeffff.toInt()
                }
                17 -> {
                    linkedinNum = intAdapter.fromJson(reader)
                    if (linkedinNum == null) {
                        throw Util.unexpectedNull("linkedinNum", "linkedin_num", reader)
                    }
                    mask = mask and 0xfffdffff.toInt()
                }
                18 -> {
                    maxsal = intAdapter.fromJson(reader)
                    if (maxsal == null) {
                        throw Util.unexpectedNull("maxsal", "maxsal", reader)
                    }
                    mask = mask and 0xfffbffff.toInt()
                }
                19 -> {
                    minsal = intAdapter.fromJson(reader)
                    if (minsal == null) {
                        throw Util.unexpectedNull("minsal", "minsal", reader)
                    }
                    mask = mask and 0xfff7ffff.toInt()
                }
                20 -> {
                    monthNum = intAdapter.fromJson(reader)
                    if (monthNum == null) {
                        throw Util.unexpectedNull("monthNum", "month_num", reader)
                    }
                    mask = mask and 0xffefffff.toInt()
                }
                21 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                    mask = mask and 0xffdfffff.toInt()
                }
                22 -> {
                    refreshTime = stringAdapter.fromJson(reader)
                    if (refreshTime == null) {
                        throw Util.unexpectedNull("refreshTime", "refresh_time", reader)
                    }
                    mask = mask and 0xffbfffff.toInt()
                }
                23 -> {
                    salaryDesc = stringAdapter.fromJson(reader)
                    if (salaryDesc == null) {
                        throw Util.unexpectedNull("salaryDesc", "salary_desc", reader)
                    }
                    mask = mask and 0xff7fffff.toInt()
                }
                24 -> {
                    scale = stringAdapter.fromJson(reader)
                    if (scale == null) {
                        throw Util.unexpectedNull("scale", "scale", reader)
                    }
                    mask = mask and 0xfeffffff.toInt()
                }
                25 -> {
                    status = stringAdapter.fromJson(reader)
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader)
                    }
                    mask = mask and 0xfdffffff.toInt()
                }
                26 -> {
                    tag = stringAdapter.fromJson(reader)
                    if (tag == null) {
                        throw Util.unexpectedNull("tag", "tag", reader)
                    }
                    mask = mask and 0xfbffffff.toInt()
                }
                27 -> {
                    url = stringAdapter.fromJson(reader)
                    if (url == null) {
                        throw Util.unexpectedNull("url", "url", reader)
                    }
                    mask = mask and 0xf7ffffff.toInt()
                }
                28 -> {
                    uuid = stringAdapter.fromJson(reader)
                    if (uuid == null) {
                        throw Util.unexpectedNull("uuid", "uuid", reader)
                    }
                    mask = mask and 0xefffffff.toInt()
                }
                29 -> {
                    uuidBuildTime = stringAdapter.fromJson(reader)
                    if (uuidBuildTime == null) {
                        throw Util.unexpectedNull("uuidBuildTime", "uuid_build_time", reader)
                    }
                    mask = mask and 0xdfffffff.toInt()
                }
            }
        }
        // endObject consumes the closing brace, leaving the reader positioned after this object
        // for the caller.
        reader.endObject()
        // Every property was read: call the constructor directly; otherwise the
        // synthetic defaults constructor fills in the bits still set in the mask.
        return if (mask == 0xc0000000.toInt()) {
            // Worked example: a payload carrying all 30 keys clears bits 0 to 29, leaving
            // 0xc0000000. The casts below cannot fail because each non-nullable local was
            // null-checked when it was read.
            @Suppress("UNCHECKED_CAST")
            PositionCollectModel(
                adminInfo = adminInfo as String,
                attraction = attraction as List<String>,
                city = city as String,
                companyName = companyName as String,
                companyStatus = companyStatus as String,
                companyType = companyType as String,
                companyUuid = companyUuid as String,
                day = day as Int,
                degree = degree as String,
                effectiveTime = effectiveTime as Int,
                hopeYou = hopeYou as List<String>,
                industry = industry as String,
                info = info as String,
                internType = internType as Int,
                isDeliver = isDeliver as Boolean,
                isFinancing = isFinancing as String,
                jobLabel = jobLabel,
                linkedinNum = linkedinNum as Int,
                maxsal = maxsal as Int,
                minsal = minsal as Int,
                monthNum = monthNum as Int,
                name = name as String,
                refreshTime = refreshTime as String,
                salaryDesc = salaryDesc as String,
                scale = scale as String,
                status = status as String,
                tag = tag as String,
                url = url as String,
                uuid = uuid as String,
                uuidBuildTime = uuidBuildTime as String,
            )
        } else {
            // Parameter types mirror the model's constructor: the 30 property types in options
            // order, then an int for the mask and the DEFAULT_CONSTRUCTOR_MARKER type. Any change
            // to the model's constructor must be mirrored here, or getDeclaredConstructor throws
            // NoSuchMethodException. Example: a payload with only city and day yields mask
            // 0xffffff7b, so the other 28 parameters take their defaults.
            val localConstructor: Constructor<PositionCollectModel> = this.constructorRef ?: PositionCollectModel::class.java.getDeclaredConstructor(String::class.java, List::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, List::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, String::class.java, PositionCollectModel.JobLabel::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // Arguments follow the same order as the parameter types above, and the final null
            // fills the marker slot. Exceptions thrown inside the constructor arrive wrapped in
            // InvocationTargetException.
            localConstructor.newInstance(
                adminInfo,
                attraction,
                city,
                companyName,
                companyStatus,
                companyType,
                companyUuid,
                day,
                degree,
                effectiveTime,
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
     * Writes a key for each of the 30 properties in options order, without comparing values
     * against defaults.
     */
    override fun toJson(writer: JsonWriter, value: PositionCollectModel?) {
        // A null model is rejected with an exception rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("admin_info")
        stringAdapter.toJson(writer, value.adminInfo)
        writer.name("attraction")
        stringListAdapter.toJson(writer, value.attraction)
        writer.name("city")
        stringAdapter.toJson(writer, value.city)
        writer.name("company_name")
        stringAdapter.toJson(writer, value.companyName)
        writer.name("company_status")
        stringAdapter.toJson(writer, value.companyStatus)
        writer.name("company_type")
        stringAdapter.toJson(writer, value.companyType)
        writer.name("company_uuid")
        stringAdapter.toJson(writer, value.companyUuid)
        writer.name("day")
        intAdapter.toJson(writer, value.day)
        writer.name("degree")
        stringAdapter.toJson(writer, value.degree)
        writer.name("effective_time")
        intAdapter.toJson(writer, value.effectiveTime)
        writer.name("hope_you")
        stringListAdapter.toJson(writer, value.hopeYou)
        writer.name("industry")
        stringAdapter.toJson(writer, value.industry)
        writer.name("info")
        stringAdapter.toJson(writer, value.info)
        writer.name("intern_type")
        intAdapter.toJson(writer, value.internType)
        writer.name("is_deliver")
        booleanAdapter.toJson(writer, value.isDeliver)
        writer.name("is_financing")
        stringAdapter.toJson(writer, value.isFinancing)
        writer.name("job_label")
        // value.jobLabel can be null; how that is written depends on jobLabelAdapter, since this
        // method adds no null check of its own.
        jobLabelAdapter.toJson(writer, value.jobLabel)
        writer.name("linkedin_num")
        intAdapter.toJson(writer, value.linkedinNum)
        writer.name("maxsal")
        intAdapter.toJson(writer, value.maxsal)
        writer.name("minsal")
        intAdapter.toJson(writer, value.minsal)
        writer.name("month_num")
        intAdapter.toJson(writer, value.monthNum)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("refresh_time")
        stringAdapter.toJson(writer, value.refreshTime)
        writer.name("salary_desc")
        stringAdapter.toJson(writer, value.salaryDesc)
        writer.name("scale")
        stringAdapter.toJson(writer, value.scale)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("tag")
        stringAdapter.toJson(writer, value.tag)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("uuid")
        stringAdapter.toJson(writer, value.uuid)
        writer.name("uuid_build_time")
        stringAdapter.toJson(writer, value.uuidBuildTime)
        writer.endObject()
    }

    /**
     * Capacity 42 is the exact output length: 21 characters for "GeneratedJsonAdapter(", 20 for
     * the model name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("PositionCollectModel").append(')')
    }
}
