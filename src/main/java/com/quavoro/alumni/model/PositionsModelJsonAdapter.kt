/*
 * Converts PositionsModel to and from a JSON object with 17 keys. Every key is required on read,
 * and none has a default. Reading fills nullable locals while scanning the object. It then checks
 * that each local is set before calling the constructor by name. Writing emits all 17 keys in a
 * fixed order.
 */
package com.quavoro.alumni.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * This adapter has no reflective path. A missing key is always an error instead of falling back to
 * a constructor default.
 */
class PositionsModelJsonAdapter(moshi: Moshi) : JsonAdapter<PositionsModel>() {

    /**
     * Indices here must match the branches in fromJson. The trailing comma allows reordering
     * without editing other lines.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "c_tags",
        "city",
        "company",
        "company_uuid",
        "date",
        "dayPerWeek",
        "degree",
        "hope_you",
        "industry",
        "ipo",
        "job",
        "logo",
        "month_num",
        "salary_desc",
        "scale",
        "uuid",
        "xiaozhao_type",
    )

    /**
     * The same list adapter handles both c_tags and hope_you.
     */
    private val cTagsAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "cTags",
    )

    /**
     * This single adapter serves every String property.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "city",
    )

    /**
     * This adapter is built from the primitive int class and used for both dayPerWeek and
     * month_num.
     */
    private val dayPerWeekAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "dayPerWeek",
    )

    /**
     * There are two different failures. A key present with a JSON null fails at once through
     * unexpectedNull. A key never seen fails only after the whole object has been consumed,
     * through missingProperty.
     */
    override fun fromJson(reader: JsonReader): PositionsModel {
        reader.beginObject()

        // null in these locals means the key has not been read yet. This works because every
        // property rejects JSON null, so a read value is never null.
        var cTags: List<String>? = null
        var city: String? = null
        var company: String? = null
        var companyUuid: String? = null
        var date: String? = null
        var dayPerWeek: Int? = null
        var degree: String? = null
        var hopeYou: List<String>? = null
        var industry: String? = null
        var ipo: String? = null
        var job: String? = null
        var logo: String? = null
        var monthNum: Int? = null
        var salaryDesc: String? = null
        var scale: String? = null
        var uuid: String? = null
        var xiaozhaoType: String? = null

        // The loop runs until the object's closing brace, so the keys may arrive in any order.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null is rejected here rather than being treated as missing. A later
                // duplicate of the same key overwrites the earlier value.
                0 -> cTags = cTagsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("cTags", "c_tags", reader)
                1 -> city = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("city", "city", reader)
                2 -> company = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("company", "company", reader)
                3 -> companyUuid = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("companyUuid", "company_uuid", reader)
                4 -> date = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("date", "date", reader)
                5 -> dayPerWeek = dayPerWeekAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("dayPerWeek", "dayPerWeek", reader)
                6 -> degree = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("degree", "degree", reader)
                7 -> hopeYou = cTagsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("hopeYou", "hope_you", reader)
                8 -> industry = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("industry", "industry", reader)
                9 -> ipo = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("ipo", "ipo", reader)
                10 -> job = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("job", "job", reader)
                11 -> logo = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("logo", "logo", reader)
                12 -> monthNum = dayPerWeekAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("monthNum", "month_num", reader)
                13 -> salaryDesc = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("salaryDesc", "salary_desc", reader)
                14 -> scale = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("scale", "scale", reader)
                15 -> uuid = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("uuid", "uuid", reader)
                16 -> xiaozhaoType = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("xiaozhaoType", "xiaozhao_type", reader)
            }
        }

        // endObject must come before the missing-key checks, so an error still leaves the reader
        // past this object.
        reader.endObject()

        // Checks run in options order, so when several keys are absent only the first one, c_tags
        // before city and so on, is reported.
        if (cTags == null) throw Util.missingProperty("cTags", "c_tags", reader)
        if (city == null) throw Util.missingProperty("city", "city", reader)
        if (company == null) throw Util.missingProperty("company", "company", reader)
        if (companyUuid == null) throw Util.missingProperty("companyUuid", "company_uuid", reader)
        if (date == null) throw Util.missingProperty("date", "date", reader)
        if (dayPerWeek == null) throw Util.missingProperty("dayPerWeek", "dayPerWeek", reader)
        if (degree == null) throw Util.missingProperty("degree", "degree", reader)
        if (hopeYou == null) throw Util.missingProperty("hopeYou", "hope_you", reader)
        if (industry == null) throw Util.missingProperty("industry", "industry", reader)
        if (ipo == null) throw Util.missingProperty("ipo", "ipo", reader)
        if (job == null) throw Util.missingProperty("job", "job", reader)
        if (logo == null) throw Util.missingProperty("logo", "logo", reader)
        if (monthNum == null) throw Util.missingProperty("monthNum", "month_num", reader)
        if (salaryDesc == null) throw Util.missingProperty("salaryDesc", "salary_desc", reader)
        if (scale == null) throw Util.missingProperty("scale", "scale", reader)
        if (uuid == null) throw Util.missingProperty("uuid", "uuid", reader)
        if (xiaozhaoType == null) throw Util.missingProperty("xiaozhaoType", "xiaozhao_type", reader)

        // Smart casts after the null checks let every argument pass as non-null. Named arguments
        // keep the mapping correct regardless of the parameter order in the constructor.
        return PositionsModel(
            cTags = cTags,
            city = city,
            company = company,
            companyUuid = companyUuid,
            date = date,
            dayPerWeek = dayPerWeek,
            degree = degree,
            hopeYou = hopeYou,
            industry = industry,
            ipo = ipo,
            job = job,
            logo = logo,
            monthNum = monthNum,
            salaryDesc = salaryDesc,
            scale = scale,
            uuid = uuid,
            xiaozhaoType = xiaozhaoType,
        )
    }

    /**
     * Null input throws rather than writing a JSON null, and the message points to nullSafe as the
     * way to accept null.
     */
    override fun toJson(writer: JsonWriter, value_: PositionsModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written unconditionally, in options order, so output always has all 17
        // keys.
        writer.beginObject()

        writer.name("c_tags")
        cTagsAdapter.toJson(writer, value_.cTags)
        writer.name("city")
        stringAdapter.toJson(writer, value_.city)
        writer.name("company")
        stringAdapter.toJson(writer, value_.company)
        writer.name("company_uuid")
        stringAdapter.toJson(writer, value_.companyUuid)
        writer.name("date")
        stringAdapter.toJson(writer, value_.date)
        writer.name("dayPerWeek")
        dayPerWeekAdapter.toJson(writer, value_.dayPerWeek)
        writer.name("degree")
        stringAdapter.toJson(writer, value_.degree)
        writer.name("hope_you")
        cTagsAdapter.toJson(writer, value_.hopeYou)
        writer.name("industry")
        stringAdapter.toJson(writer, value_.industry)
        writer.name("ipo")
        stringAdapter.toJson(writer, value_.ipo)
        writer.name("job")
        stringAdapter.toJson(writer, value_.job)
        writer.name("logo")
        stringAdapter.toJson(writer, value_.logo)
        writer.name("month_num")
        dayPerWeekAdapter.toJson(writer, value_.monthNum)
        writer.name("salary_desc")
        stringAdapter.toJson(writer, value_.salaryDesc)
        writer.name("scale")
        stringAdapter.toJson(writer, value_.scale)
        writer.name("uuid")
        stringAdapter.toJson(writer, value_.uuid)
        writer.name("xiaozhao_type")
        stringAdapter.toJson(writer, value_.xiaozhaoType)
        writer.endObject()
    }

    /**
     * 36 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 14 for the
     * model name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("PositionsModel").append(')')
    }
}
